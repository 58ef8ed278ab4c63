/*
 * Records at construction whether the popup asked for MATCH_PARENT height. On 7.0 and later it
 * replaces that height before each drop-down show with the space between the anchor's bottom edge
 * and the bottom of the screen.
 */
package com.garleza.ui.views;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 高度为 MATCH_PARENT 的弹窗在 Android 7.0 起 showAsDropDown 会盖住整个屏幕，
 * 这里改为从锚点下方铺满剩余高度
 */
public class BasePopupWindow extends PopupWindow {

    private final boolean mFillHeight;

    public BasePopupWindow(View contentView, int width, int height) {
        this(contentView, width, height, false);
    }

    public BasePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        // This is recorded once, and a later setHeight does not change it, so each show recomputes
        // the height.
        mFillHeight = height == ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && mFillHeight) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // For example, a screen height of 1920 px with the anchor's bottom at 300 gives a
            // height of 1620.
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
