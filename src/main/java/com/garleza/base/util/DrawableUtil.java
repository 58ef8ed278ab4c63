/*
 * Builds two-state StateListDrawables from drawable resources, one keyed on the selected state and
 * one on the checked state. Each is sized to its minimum bounds so it can be set without further
 * sizing.
 */
package com.garleza.base.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.DrawableRes;

/**
 * 背景选择器集合
 */

public class DrawableUtil {

    /**
     * 选择状态图
     */
    public final static Drawable getSelectedStateListDrawable(@DrawableRes int selectedRes,
                                                   @DrawableRes int unSelectedRes){
        StateListDrawable drawable = new StateListDrawable();
        Drawable selected = UIUtil.getDrawable(selectedRes);
        Drawable unSelected = UIUtil.getDrawable(unSelectedRes);
        // The negated attribute matches when the state is absent, so the unselected image shows
        // whenever the view is not selected.
        drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        drawable.addState(new int[]{-android.R.attr.state_selected},unSelected);
        // Bounds are needed when the drawable is set with setCompoundDrawables, which does not
        // size drawables itself.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        return drawable;
    }
    /**
     * 检测状态图
     */
    public final static Drawable getCheckedStateListDrawable(@DrawableRes int checkRes,
                                                  @DrawableRes int unCheckRes){
        StateListDrawable drawable = new StateListDrawable();
        Drawable selected = UIUtil.getDrawable(checkRes);
        Drawable unSelected = UIUtil.getDrawable(unCheckRes);
        drawable.addState(new int[]{android.R.attr.state_checked}, selected);
        drawable.addState(new int[]{-android.R.attr.state_checked},unSelected);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        return drawable;
    }
}
