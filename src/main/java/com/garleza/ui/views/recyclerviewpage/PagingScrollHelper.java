/*
 * Snaps a horizontally scrolling RecyclerView to whole pages, one page being its scroll extent.
 * When a drag starts it records the nearest page, and on idle it smooth-scrolls to the nearest
 * page. A fling instead moves one page from the recorded page in the fling's direction.
 * setUpRecycleView must run first, and it installs this object as the fling listener.
 */
package com.garleza.ui.views.recyclerviewpage;

import android.support.v7.widget.RecyclerView;

/**
 * 让横向滚动的 RecyclerView 按整页翻动：松手后停在最近的一页，快速滑动翻到前/后一页
 */
public class PagingScrollHelper extends RecyclerView.OnFlingListener {

    private RecyclerView mRecyclerView;
    private int mStartPage;

    public void setUpRecycleView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setOnFlingListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mStartPage = getPage(0.5f);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollToPage(getPage(0.5f));
                }
            }
        });
    }

    private int getPageWidth() {
        // At least 1 so the divisions below never divide by zero before layout.
        return Math.max(1, mRecyclerView.computeHorizontalScrollExtent());
    }

    /**
     * 当前偏移所在的页，round 决定超过多少算下一页
     */
    private int getPage(float round) {
        // With 0.5 this rounds to the nearest page; e.g. offset 650, width 400 gives 1.625 + 0.5,
        // truncated to 2.
        return (int) (mRecyclerView.computeHorizontalScrollOffset() / (float) getPageWidth() + round);
    }

    private void scrollToPage(int page) {
        int dx = page * getPageWidth() - mRecyclerView.computeHorizontalScrollOffset();
        if (dx != 0) {
            mRecyclerView.smoothScrollBy(dx, 0);
        }
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        int page = mStartPage + (velocityX > 0 ? 1 : velocityX < 0 ? -1 : 0);
        // e.g. range 1200, width 400 gives a last page index of 2.
        int last = mRecyclerView.computeHorizontalScrollRange() / getPageWidth() - 1;
        scrollToPage(Math.max(0, Math.min(last, page)));
        // Returning true consumes the fling, so RecyclerView does not run its own.
        return true;
    }
}
