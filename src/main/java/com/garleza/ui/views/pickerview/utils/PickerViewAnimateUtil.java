/*
 * Maps a gravity value to a slide-in or slide-out animation resource, returning -1 when no
 * animation exists for it.
 */
package com.garleza.ui.views.pickerview.utils;

import android.view.Gravity;

import com.garleza.ui.R;

/**
 * pickerView 进出场动画
 */
public class PickerViewAnimateUtil {
    private static final int INVALID = -1;

    /***
     * 获取平移动画的资源ID，无对应动画时返回 -1
     */
    public static int getAnimationResource(int gravity, boolean isInAnim) {
        // The match is exact, so only plain BOTTOM matches; a combined value such as BOTTOM |
        // CENTER_HORIZONTAL returns INVALID.
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnim ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
        }
        return INVALID;
    }
}
