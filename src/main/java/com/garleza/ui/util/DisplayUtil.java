/*
 * Converts dp and sp to pixels and reports screen sizes from the metrics of UIApp.sContext, which
 * must be set before any call.
 */
package com.garleza.ui.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.garleza.ui.UIApp;

/**
 * 屏幕尺寸与单位换算
 */
public class DisplayUtil {

    private static DisplayMetrics getMetrics() {
        return UIApp.sContext.getResources().getDisplayMetrics();
    }

    public static int dip2px(float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 15dp at density 1.5 is 22.5,
        // giving 23.
        return (int) (dpValue * getMetrics().density + 0.5f);
    }

    public static int sp2px(float spValue) {
        return (int) (spValue * getMetrics().scaledDensity + 0.5f);
    }

    public static int getWindowWidth() {
        return getMetrics().widthPixels;
    }

    public static int getWindowHeight() {
        return getMetrics().heightPixels;
    }

    /**
     * 对话框、弹窗的默认宽度：屏幕宽度的 4/5
     */
    public static int getPopWindowWidth() {
        // A 1080px-wide screen gives 864.
        return getWindowWidth() * 4 / 5;
    }

    /**
     * 按系统的屏幕密度把 dp 换算为 px
     */
    public static int getRawDpSize(int dp) {
        // Uses the system metrics rather than UIApp's, and truncates instead of rounding.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
