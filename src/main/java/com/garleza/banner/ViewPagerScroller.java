/*
 * A Scroller whose startScroll overloads both ignore the requested duration and use
 * mScrollDuration instead, so a ViewPager driven by it pages at one fixed speed.
 */
package com.garleza.banner;

import android.content.Context;
import android.widget.Scroller;

/**
 * 控制 ViewPager 翻页动画时长
 */
public class ViewPagerScroller extends Scroller {

    /**
     * In milliseconds, 600 by default; setScrollDuration affects only scrolls started afterwards.
     */
    private int mScrollDuration = 600;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    public int getScrollDuration() {
        return mScrollDuration;
    }

    public void setScrollDuration(int scrollDuration) {
        this.mScrollDuration = scrollDuration;
    }
}
