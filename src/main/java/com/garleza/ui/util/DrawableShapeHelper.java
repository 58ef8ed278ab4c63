/*
 * Each helper wraps one GradientDrawable that every setter changes in place; build returns that
 * same instance, so later setter calls still alter a drawable already handed out, and two builds
 * share it.
 */
package com.garleza.ui.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorRes;

/**
 * 代码构建 shape 背景：new DrawableShapeHelper().solid("#12b1f5").radius(8).build()
 */
public class DrawableShapeHelper {

    private final GradientDrawable mDrawable = new GradientDrawable();

    /**
     * 填充色，如 "#dadada"
     */
    public DrawableShapeHelper solid(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        mDrawable.setColor(Color.parseColor(color));
        return this;
    }

    /**
     * 填充色资源
     */
    public DrawableShapeHelper solid(@ColorRes int colorRes) {
        mDrawable.setColor(ViewUtil.getColor(colorRes));
        return this;
    }

    /**
     * 圆角半径（px）
     */
    public DrawableShapeHelper radius(int radius) {
        // The radius is in pixels, so a dp value such as 8dp goes through DisplayUtil.dip2px
        // first.
        mDrawable.setCornerRadius(radius);
        return this;
    }

    /**
     * 大小（px），同时设为边界，可直接用于 setCompoundDrawables
     */
    public DrawableShapeHelper setSize(int width, int height) {
        mDrawable.setSize(width, height);
        mDrawable.setBounds(0, 0, width, height);
        return this;
    }

    public Drawable build() {
        return mDrawable;
    }
}
