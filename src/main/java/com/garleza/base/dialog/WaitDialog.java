/*
 * Plain dialog showing the shared ui_empty_view layout in its loading state: transparent window,
 * no title, no cancel on outside taps, and the spinner and loading text visible.
 */
package com.garleza.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garleza.base.R;

/**
 * 显示加载状态的等待对话框
 */
public class WaitDialog extends Dialog {

    public WaitDialog(Context context) {
        super(context, R.style.dialog_style);
        getWindow().setBackgroundDrawableResource(R.color.ui_color_transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.ui_empty_view);
        // Clearing the root background leaves only the spinner and text over the transparent
        // window.
        findViewById(R.id.ui_ll_empty).setBackground(null);
        findViewById(R.id.loadView).setVisibility(View.VISIBLE);
        TextView tvText = (TextView) findViewById(R.id.error_text);
        tvText.setVisibility(View.VISIBLE);
        tvText.setText(R.string.loading);
    }
}
