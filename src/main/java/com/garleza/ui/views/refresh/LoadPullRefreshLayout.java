/*
 * Pull-to-refresh layout that creates its own RecyclerView, adds it as a full-size child, and
 * forwards the adapter and layout-manager calls to it.
 */
package com.garleza.ui.views.refresh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.garleza.ui.adapter.BaseLoadAdapter;

/**
 * 下拉刷新布局，内含一个纵向列表的 RecyclerView
 */
public class LoadPullRefreshLayout extends MyPullRefreshLayout implements ILoadLayout {

    private final RecyclerView mRecyclerView;

    public LoadPullRefreshLayout(Context context) {
        this(context, null);
    }

    public LoadPullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        // Vertical list by default; setLayoutManager replaces it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void setAdapter(BaseLoadAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }
}
