/*
 * Full-width drop-down popup holding a plain RecyclerView list, sized from an anchor view's bottom
 * to the bottom of the activity's content area; tapping the backdrop dismisses it and notifies a
 * listener, which must be set before any dismissal. Unlike ListRefreshWindow, setAdapter just
 * attaches a linear layout manager and the adapter, without load-more.
 */
package com.garleza.overview.window;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.garleza.cost.R;
import com.garleza.ui.adapter.BaseLoadAdapter;

/**
 * 通用的Window
 */
public class ListWindow {

    public interface OnWindowDismiss {
        void onDismiss();
    }

    private Activity context;

    private PopupWindow popupWindow;
    private RecyclerView recyclerView;

    private OnWindowDismiss onWindowDismiss;

    public ListWindow(Activity context) {
        this.context = context;

        popupWindow = new PopupWindow(-1, -2);

        popupWindow.setContentView(initLayout());
        // Not focusable, so the back key and keyboard input stay with the activity rather than the
        // popup.
        popupWindow.setFocusable(false);//设置焦点
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x88000000));
    }

    public void showAsDropDown(View view) {

        Rect rect = new Rect();

        //原点到自己底部的距离
        view.getGlobalVisibleRect(rect);
        int y = rect.bottom;

        //内容区底部减去自身底部，得到弹窗高度
        context.findViewById(android.R.id.content).getGlobalVisibleRect(rect);
        // Popup height is the gap between anchor bottom and content bottom, e.g. 1800 − 300 = 1500
        // pixels.
        int height = rect.bottom - y;

        popupWindow.setHeight(height);
        popupWindow.showAsDropDown(view);

    }

    public void setAdapter(BaseLoadAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    private View initLayout() {
        View view = LayoutInflater.from(context).inflate(R.layout.cost_layout_list, null);
        recyclerView = view.findViewById(R.id.recycler);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }

    public void dismiss() {
        popupWindow.dismiss();
        // onDismiss runs on every dismissal, including backdrop taps, so the listener must be set
        // beforehand.
        onWindowDismiss.onDismiss();
    }

    public void setOnWindowDismiss(OnWindowDismiss onWindowDismiss) {
        this.onWindowDismiss = onWindowDismiss;
    }

    public boolean isShow() {
        return popupWindow.isShowing();
    }
}
