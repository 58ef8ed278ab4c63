/*
 * Wraps a PopupWindow that is configured through the nested PopupWindowBuilder. The builder writes
 * the private fields, create() builds the PopupWindow, and only after that may a show method be
 * called. While shown, it can dim the host Activity by lowering its window alpha. As the dismiss
 * listener, it restores full alpha before forwarding to the caller's listener.
 */
package com.garleza.ui.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 构建式的 PopupWindow，显示时可让所在 Activity 变暗
 */
public class CustomPopWindow implements PopupWindow.OnDismissListener {

    /**
     * Dimming only applies when this context is an Activity.
     */
    private Context mContext;
    private View mContentView;
    private int mWidth;
    private int mHeight;
    private boolean mIsBackgroundDark;
    /**
     * The host window's alpha while the popup is shown; 1 means not dimmed.
     */
    private float mBackgroundDarkAlpha = 0.7f;
    private PopupWindow.OnDismissListener mOnDismissListener;
    /**
     * Stays null until build runs.
     */
    private PopupWindow mPopupWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    private CustomPopWindow build() {
        // 尚未测量的 View 宽高为 0，此时按内容大小显示
        mPopupWindow = new PopupWindow(mContentView,
                mWidth > 0 ? mWidth : ViewGroup.LayoutParams.WRAP_CONTENT,
                mHeight > 0 ? mHeight : ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, even a transparent one, lets an outside tap or Back close the
        // focusable popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setOutsideTouchable(true);
        // Registering this object undoes the dimming however the popup closes.
        mPopupWindow.setOnDismissListener(this);
        return this;
    }

    private void setWindowAlpha(float alpha) {
        // Does nothing unless dimming is enabled and the context is an Activity.
        if (mIsBackgroundDark && mContext instanceof Activity) {
            Window window = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = alpha;
            window.setAttributes(lp);
        }
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        // Dims before showing; mPopupWindow must already exist through create(), otherwise this
        // call throws a NullPointerException.
        setWindowAlpha(mBackgroundDarkAlpha);
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        setWindowAlpha(mBackgroundDarkAlpha);
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    /**
     * Does nothing if create() has not run.
     */
    public void dissmiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // Restores the host window however the popup was closed.
        setWindowAlpha(1f);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    /**
     * The only way to get an instance, since the outer constructor is private.
     */
    public static class PopupWindowBuilder {
        private final CustomPopWindow mWindow;

        public PopupWindowBuilder(Context context) {
            mWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mWindow.mWidth = width;
            mWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mWindow.mIsBackgroundDark = isDark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            mWindow.mBackgroundDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            mWindow.mOnDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            // Each builder holds one instance, and create builds its PopupWindow from the values
            // set so far.
            return mWindow.build();
        }
    }
}
