/*
 * Builds two-state drawables from two resource ids, loading each image through
 * ViewUtil.getDrawable. One builder switches on the selected state and the other on the checked
 * state. Each pairs the active state with its negation, so exactly one image applies at any time.
 */
package com.garleza.ui.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.DrawableRes;

/**
 * Drawable的api级别的操作类
 */

public class DrawableUtil {

    public static final Drawable getSelectedStateListDrawable(@DrawableRes int selectedRes,
                                                              @DrawableRes int unSelectedRes) {
        //获取状态选择器Drawable
        StateListDrawable drawable = new StateListDrawable();
        //获取选中及非选中状态下各自的Drawable
        Drawable hasChecked = ViewUtil.getDrawable(selectedRes);
        Drawable unChecked = ViewUtil.getDrawable(unSelectedRes);
        //分别加入drawable对应的状态中
        drawable.addState(new int[]{android.R.attr.state_selected}, hasChecked);
        // A negated attribute matches whenever that state is absent, so this entry covers every
        // unselected state.
        drawable.addState(new int[]{-android.R.attr.state_selected}, unChecked);
        //设置Drawable显示边界以及显示大小
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // Bounds are already set to the minimum size, so the result can be used where a drawable
        // needs explicit bounds.
        return drawable;
    }

    public static final Drawable getCheckedStateListDrawable(@DrawableRes int checkRes, @DrawableRes int unCheckRes) {
        //获取状态选择器Drawable
        StateListDrawable drawable = new StateListDrawable();
        //获取选中及非选中状态下各自的Drawable
        Drawable hasChecked = ViewUtil.getDrawable(checkRes);
        Drawable unChecked = ViewUtil.getDrawable(unCheckRes);
        //分别加入drawable对应的状态中
        drawable.addState(new int[]{android.R.attr.state_checked}, hasChecked);
        // Same pairing as the selected variant, but for state_checked on checkable views.
        drawable.addState(new int[]{-android.R.attr.state_checked}, unChecked);
        //设置Drawable显示边界以及显示大小
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        return drawable;
    }
}
