/*
 * Defers refreshing when the view is not visible: show() records the request in isShow and posts
 * run() after 300 ms, hide() clears the flag so a pending run shows nothing, and detaching stops
 * refreshing and drops the pending run.
 */
package com.garleza.ui.views.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.baoyz.widget.PullRefreshLayout;
import com.garleza.ui.util.ViewUtil;

/**
 * 视图不可见时延迟300ms再显示刷新状态
 */
public class MyPullRefreshLayout extends PullRefreshLayout implements Runnable {
    private boolean isShow;

    public MyPullRefreshLayout(Context context) {
        super(context);
    }

    public MyPullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        isRefreshing();
    }

    public boolean isRefreshing() {
        return isShow;
    }

    public void show() {
        if (ViewUtil.isVisible(this)) {
            setRefreshing(true);
        } else {
            isShow = true;
            postDelayed(this, 300);
        }
    }

    @Override
    public void run() {
        setRefreshing(isShow);
    }

    public void hide() {
        isShow = false;
        setRefreshing(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setRefreshing(false);
        removeCallbacks(this);
    }
}
