/*
 * A ViewPager that shows adapter pages either looping or flat, with two position systems: the
 * virtual index the base ViewPager tracks, and the real data index from mAdapter.toRealPosition.
 * Its public getters and setters use real indexes and translate them by the virtual-real
 * difference, while setAdapter places the start page. A GestureDetector turns single taps into
 * item clicks with the real index. isCanScroll blocks both touch handling and intercepts.
 */
package com.garleza.banner.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.garleza.banner.adapter.BannerPageAdapter;
import com.garleza.banner.listen.OnItemClickListener;

/**
 * 可循环的 ViewPager。循环时页码为虚拟位置，对外的 getCurrentItem/setCurrentItem 均为数据中的真实位置
 */
public class BannerLoopViewPager extends ViewPager {

    private BannerPageAdapter mAdapter;
    private boolean isCanScroll = true;
    private boolean isLoop = true;
    private OnItemClickListener mOnItemClickListener;
    private GestureDetector mGestureDetector;

    public BannerLoopViewPager(Context context) {
        super(context);
        // Tap detection is set up only in this constructor. onSingleTapUp returning false has no
        // effect, because onTouchEvent ignores the detector's result.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mOnItemClickListener != null && mAdapter != null) {
                    int realItem = getRealItem();
                    mOnItemClickListener.onItemClick(mAdapter.getItem(realItem), realItem);
                }
                return false;
            }
        });
    }

    public void setAdapter(BannerPageAdapter adapter, boolean isLoop) {
        mAdapter = adapter;
        this.isLoop = isLoop;
        adapter.setCanLoop(isLoop);
        super.setAdapter(adapter);
        // 循环时从中间开始，两边都可滑动
        int first = 0;
        if (isLoop && adapter.getRealCount() > 1) {
            // Example: a count of 300 and a real count of 4 give 150, trimmed to 148, a multiple
            // of 4. The start page is then real item 0, with room to swipe either way.
            first = adapter.getCount() / 2;
            first -= first % adapter.getRealCount();
        }
        // Calls super directly, because the override would treat first as a real index.
        super.setCurrentItem(first, false);
    }

    /**
     * 当前页在数据中的位置
     */
    public int getRealItem() {
        return mAdapter != null ? mAdapter.toRealPosition(super.getCurrentItem()) : 0;
    }

    @Override
    public int getCurrentItem() {
        return getRealItem();
    }

    @Override
    public void setCurrentItem(int item) {
        // Shifts the virtual index by the real difference; for example, virtual 148 at real 0 with
        // item 2 moves to 150.
        super.setCurrentItem(super.getCurrentItem() + item - getRealItem());
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(super.getCurrentItem() + item - getRealItem(), smoothScroll);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isCanScroll) {
            return false;
        }
        mGestureDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    public boolean isCanScroll() {
        return isCanScroll;
    }

    public void setCanScroll(boolean canScroll) {
        isCanScroll = canScroll;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public void setLoop(boolean loop) {
        isLoop = loop;
        if (mAdapter != null) {
            // The real item is saved before setAdapter resets to the start page, then restored.
            int realItem = getRealItem();
            setAdapter(mAdapter, loop);
            setCurrentItem(realItem, false);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
