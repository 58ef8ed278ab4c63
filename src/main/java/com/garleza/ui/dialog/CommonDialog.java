/*
 * Wraps a platform dialog around a fixed layout with a title, a message, an optional container for
 * caller views, and two text buttons split by a divider. onCreate binds the views and then init
 * sizes the window and gives both buttons dismiss-on-click handlers. The public setters change
 * those bound views directly, so they work only once onCreate has run, for example after show or
 * create. Before that, the view fields are still null.
 */
package com.garleza.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garleza.ui.R;

/**
 * 对话框
 */
public class CommonDialog extends Dialog {

    /**
     * Bound in onCreate from the dialog_common layout; null until then.
     */
    TextView titletextTv;
    TextView contentTv;
    TextView giveupTv;
    View centerVw;
    TextView thinkTv;
    RelativeLayout contentView;

    public CommonDialog(Context context) {
        super(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        titletextTv = (TextView) findViewById(R.id.titletext_tv);
        contentTv = (TextView) findViewById(R.id.content_tv);
        giveupTv = (TextView) findViewById(R.id.giveup_tv);
        centerVw = findViewById(R.id.center_vw);
        thinkTv = (TextView) findViewById(R.id.think_tv);
        contentView = (RelativeLayout) findViewById(R.id.dialog_content);

        init();
    }

    @Override
    public void create() {
        super.create();
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // Hiding is one-way here: a later non-empty title sets the text but does not make the view
        // visible again.
        if (TextUtils.isEmpty(title)) {
            titletextTv.setVisibility(View.GONE);
        } else {
            titletextTv.setText(title);
        }
    }

    public void setContent(String content) {
        // Empty or null content keeps whatever text the layout or an earlier call already put
        // there.
        if (!TextUtils.isEmpty(content))
            contentTv.setText(content);
    }

    /**
     * 设置左边按钮文字
     */
    public void setLefttext(String text) {
        if (TextUtils.isEmpty(text)) {
            // The divider goes with either button, so clearing only one side still removes it.
            centerVw.setVisibility(View.GONE);
            giveupTv.setVisibility(View.GONE);
        } else {
            giveupTv.setText(text);
        }
    }

    /**
     * 设置右边按钮文字
     */
    public void setRighttext(String text) {
        if (TextUtils.isEmpty(text)) {
            centerVw.setVisibility(View.GONE);
            thinkTv.setVisibility(View.GONE);
        } else {
            thinkTv.setText(text);
        }
    }

    /**
     * 添加自定义布局
     *
     * @param view
     */
    public void setMyContentView(@NonNull View view) {
        // Each call appends to the container, so calling twice leaves both views in it rather than
        // replacing the first.
        contentView.setVisibility(View.VISIBLE);
        contentTv.setVisibility(View.GONE);
        contentView.addView(view);
    }

    /**
     * 添加自定义布局
     *
     * @param layoutId
     */
    public void setMyContentView(@LayoutRes int layoutId) {
        // Inflating with a null parent means the root layout parameters in the resource file are
        // not applied; the container gives the view its own defaults when it is added.
        View contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
        this.contentView.setVisibility(View.VISIBLE);
        contentTv.setVisibility(View.GONE);
        this.contentView.addView(contentView);
    }

    /**
     * 设置左边按钮监听事件
     */
    public void setOnleftClickListener(View.OnClickListener leftonClickListener) {
        // A null listener restores the default, which only dismisses. A non-null one replaces it
        // and must dismiss the dialog itself if that is wanted.
        if (leftonClickListener == null) {
            giveupTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        } else {
            giveupTv.setOnClickListener(leftonClickListener);
        }
    }

    /**
     * 设置右边按钮监听事件
     */
    public void setOnrightClickListener(View.OnClickListener rightonClickListener) {
        if (rightonClickListener == null) {
            thinkTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        } else {
            thinkTv.setOnClickListener(rightonClickListener);
        }
    }


    private void init() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        // Base width used if reading the display size throws.
        int mm = 480;// 默认480
        try { // 获取宽高
            WindowManager m = getWindow().getWindowManager();
            int h = m.getDefaultDisplay().getHeight();
            int w = m.getDefaultDisplay().getWidth();
            mm = Math.min(w, h);
        } catch (Exception exception) {
        }
        // The width is 65% of the shorter screen side and the height follows the content. On a
        // 1080 by 1920 display that is 1080 * .65 = 702 px; with the fallback 480 it is 312 px.
        getWindow().setLayout((int) (mm * .65), LinearLayout.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);

        // 代码辅助性提示,初始化保证点击监听不为NULL
        setOnleftClickListener(null);
        setOnrightClickListener(null);
    }
}
