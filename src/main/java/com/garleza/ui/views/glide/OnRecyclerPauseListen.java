/*
 * Scroll listener that pauses the Glide requests of the list's context while the list moves and
 * resumes them otherwise. Each scroll state change decides afresh. Dragging pauses only with
 * pauseOnScroll, and settling pauses only with pauseOnFling. Every other case, including idle,
 * resumes.
 */
package com.garleza.ui.views.glide;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * 列表滚动时暂停 Glide 加载图片，停止滚动后恢复
 */
public class OnRecyclerPauseListen extends RecyclerView.OnScrollListener {

    private final boolean mPauseOnScroll;
    private final boolean mPauseOnFling;

    /**
     * @param pauseOnScroll 手指拖动时是否暂停
     * @param pauseOnFling  惯性滑动时是否暂停
     */
    public OnRecyclerPauseListen(boolean pauseOnScroll, boolean pauseOnFling) {
        mPauseOnScroll = pauseOnScroll;
        mPauseOnFling = pauseOnFling;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // A moving state whose flag is false resumes instead. For example, when pauseOnFling is
        // false, a fling after a paused drag resumes loading.
        boolean pause = (newState == RecyclerView.SCROLL_STATE_DRAGGING && mPauseOnScroll)
                || (newState == RecyclerView.SCROLL_STATE_SETTLING && mPauseOnFling);
        if (pause) {
            Glide.with(recyclerView.getContext()).pauseRequests();
        } else {
            Glide.with(recyclerView.getContext()).resumeRequests();
        }
    }
}
