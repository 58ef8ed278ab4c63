/*
 * A ViewPager that ignores all touch input and changes pages only from code, without animation.
 */
package com.garleza.ui.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动切换页面的 ViewPager，只能用 setCurrentItem 切换
 */
public class NoSlideViewPager extends ViewPager {

    public NoSlideViewPager(Context context) {
        super(context);
    }

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so swipes reach the child views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consumes nothing, so the pager itself never drags.
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // 切换时不显示滑动动画
        super.setCurrentItem(item, false);
    }
}
