/*
 * List fragment with pull-to-refresh, built on the paging fragment. A LoadPullRefreshLayout from
 * R.layout.layout_load_list supplies the RecyclerView, and a pull reloads the first page.
 * Pull-to-refresh is turned off while a further page loads and back on when that page arrives or
 * fails.
 */
package com.garleza.base.fragment;

import android.support.v7.widget.RecyclerView;

import com.baoyz.widget.PullRefreshLayout;
import com.garleza.base.R;
import com.garleza.base.contract.IPresenter;
import com.garleza.ui.views.refresh.LoadPullRefreshLayout;

import java.util.List;

/**
 * @描述：下拉刷新 分页
 * Fragment列表
 */
public abstract class BaseListFragment<P extends IPresenter> extends BaseLoadMoreFragment<P> implements PullRefreshLayout.OnRefreshListener {

    protected LoadPullRefreshLayout mPullRefreshLayout;

    @Override
    protected void init() {
        // Must be set before super.init, which calls getRecyclerView and so reads this field.
        mPullRefreshLayout = findViewById(R.id.refresh);
        mPullRefreshLayout.setOnRefreshListener(this);
        super.init();
    }


    @Override
    protected RecyclerView getRecyclerView() {
        return mPullRefreshLayout.getRecyclerView();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_load_list;
    }

    @Override
    public void hideLoading() {
        // Null-checked because BaseLoadFragment.onDestroyView calls hideLoading, which can happen
        // before init has set the layout.
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.hide();
        }
        super.hideLoading();
    }

    @Override
    public void refresh(List data, boolean hasmore) {
        super.refresh(data, hasmore);

    }

    @Override
    public void loadMore(List data, int total) {
        // Turned back on once the next page has arrived.
        mPullRefreshLayout.setEnabled(true);
        super.loadMore(data, total);
    }

    @Override
    public void onRefresh() {
        initLoadData();
    }


    @Override
    public void onLoadMoreRequested() {
        // Turned off so that a pull cannot start a first-page reload while a further page is still
        // loading.
        mPullRefreshLayout.setEnabled(false);
        super.onLoadMoreRequested();
    }

    @Override
    public void loadError() {
        mPullRefreshLayout.hide();
        mPullRefreshLayout.setEnabled(true);
        super.loadError();
    }

    @Override
    public void initLoadData() {
        // Shows the refresh indicator for every first-page load, whether a pull or a retry tap
        // started it.
        mPullRefreshLayout.show();
        super.initLoadData();
    }
}
