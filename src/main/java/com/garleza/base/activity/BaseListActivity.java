/*
 * Adds pull-to-refresh to the paged list. init finds the title view and the LoadPullRefreshLayout,
 * then hands over to the parent init, which takes its RecyclerView from the refresh layout. The
 * refresh spinner is shown when a reload starts and hidden when results or errors arrive.
 * Pull-to-refresh is disabled while a next page loads and enabled again on success or failure.
 */
package com.garleza.base.activity;

import android.support.v7.widget.RecyclerView;

import com.baoyz.widget.PullRefreshLayout;
import com.garleza.base.R;
import com.garleza.base.contract.IPresenter;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.refresh.LoadPullRefreshLayout;

import java.util.List;

/**
 * @description: 加载列表数据 activity 基类
 */

public abstract class BaseListActivity<P extends IPresenter> extends BaseLoadMoreActivity<P> implements PullRefreshLayout.OnRefreshListener {

    protected LoadPullRefreshLayout mPullRefreshLayout;
    protected TitleView mTitleView;

    @Override
    protected void init() {
        mTitleView = (TitleView) findViewById(R.id.titleView);
        mPullRefreshLayout = (LoadPullRefreshLayout) findViewById(R.id.refresh);
        mPullRefreshLayout.setOnRefreshListener(this);
        super.init();
    }

    /**
     * 获取 recyclerView
     */
    @Override
    protected RecyclerView getRecyclerView() {
        return mPullRefreshLayout.getRecyclerView();
    }

    /**
     * 重新载入数据
     *
     * @param data
     */
    @Override
    public void refresh(List data, boolean hasmore) {
        // onDestroy clears the refresh layout, so results that arrive after destruction return
        // here without touching the list.
        if (mPullRefreshLayout == null) {
            return;
        }
        mPullRefreshLayout.hide();
        super.refresh(data, hasmore);
    }

    /**
     * 加载数据
     *
     * @param data
     */
    @Override
    public void loadMore(List data, int total) {
        if (mPullRefreshLayout == null) {
            return;
        }
        mPullRefreshLayout.setEnabled(true);
        super.loadMore(data, total);
    }

    /**
     * 下拉刷新时调用的方法
     */
    @Override
    public void onRefresh() {
        initLoadData();
    }

    /**
     * 当滚动到底部自动加载数据时调用的方法
     */
    @Override
    public void onLoadMoreRequested() {
        // Disables pull-to-refresh while the next page loads; loadMore and loadError enable it
        // again.
        mPullRefreshLayout.setEnabled(false);
        super.onLoadMoreRequested();
    }

    /**
     * 加载数据失败
     */
    @Override
    public void loadError() {
        if (mPullRefreshLayout == null) {
            return;
        }
        mPullRefreshLayout.hide();
        mPullRefreshLayout.setEnabled(true);
        super.loadError();
    }

    /**
     * Keeps the refresh spinner visible during every reload, including reloads from search or
     * state-view clicks, until refresh, loadError or showError hides it.
     */
    @Override
    public void initLoadData() {
        //控制下拉刷新一直显示
        mPullRefreshLayout.show();
        super.initLoadData();
    }

    @Override
    public void showError(int type) {
        if (mPullRefreshLayout == null) {
            return;
        }
        mPullRefreshLayout.hide();
        super.showError(type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPullRefreshLayout = null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ui_base_load_list;
    }
}
