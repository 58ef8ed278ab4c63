/*
 * List dialog that pages data from its presenter into a RecyclerView through a
 * BaseLoadMoreDelegate. init resolves the RecyclerView, fetches the subclass adapter and builds
 * the delegate with this dialog as the load-more listener. Only then does it call initData, so
 * subclass start-up runs with the list already wired. The current page lives in mPage:
 * initLoadData resets it to 1, onLoadMoreRequested advances it, and both pass it to onLoad only
 * while a presenter exists. loadError lets ViewUtil recompute the page after a failed request.
 */
package com.garleza.base.dialog;

import android.support.annotation.DrawableRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.R;
import com.garleza.base.contract.IPresenter;
import com.garleza.base.contract.ListDataView;
import com.garleza.base.delegate.BaseLoadMoreDelegate;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ViewUtil;

import java.util.List;

public abstract class BaseLoadMoreDialog<P extends IPresenter> extends BaseLoadDialog<P> implements ListDataView, BaseQuickAdapter.RequestLoadMoreListener {
    private BaseLoadAdapter mAdapter;
    private BaseLoadMoreDelegate mBaseLoadMoreDelegate;
    private RecyclerView mRecycler;
    /**
     * 1-based page index; for example, after initLoadData and two load-more requests, onLoad has
     * received 1, then 2, then 3.
     */
    private int mPage = 1;

    @Override
    protected void init() {
        // super.init runs first so that mPresenter exists before initData and onLoad rely on it.
        super.init();
        // By default getRecyclerView returns mRecycler, which is still null at this point, so the
        // layout's R.id.recycler is used unless a subclass overrides it.
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null)
            mRecycler = (RecyclerView) findViewById(R.id.recycler);
        else
            mRecycler = recyclerView;


        mAdapter = getAdapter();
        if (mAdapter != null) {
            // Tapping the adapter's state view restarts loading from page 1, whatever state it
            // shows.
            mAdapter.setOnClickStateViewListener(new BaseLoadAdapter.OnClickStateViewListener() {
                @Override
                public void onClick(int state) {
                    BaseLoadMoreDialog.this.initLoadData();
                }
            });
        }
        // Passing this as the listener routes the adapter's load-more requests to
        // onLoadMoreRequested.
        mBaseLoadMoreDelegate = new BaseLoadMoreDelegate<>(mRecycler,
                isGlidePauseListen(),
                getlayoutManager(),
                mAdapter,
                this);
        initData();
    }

    @Override
    public void refresh(List data, boolean hasmore) {
        // This call and the other unguarded pass-throughs need init to have run first, because the
        // delegate is created there.
        mBaseLoadMoreDelegate.refresh(data, hasmore);
    }

    @Override
    public void loadMore(List data, int total) {
        mBaseLoadMoreDelegate.loadMore(data, total);
    }

    protected RecyclerView.LayoutManager getlayoutManager() {
        return new LinearLayoutManager(mActivity);
    }

    @Override
    public void initLoadData() {
        mPage = 1;
        if (mPresenter != null)
            onLoad(mPage);
    }

    @Override
    public void hideErrorLayout() {
        mBaseLoadMoreDelegate.hideErrorLayout();
    }

    protected boolean isGlidePauseListen() {
        return true;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before onLoad, so the request asks for the next page.
        mPage++;
        if (mPresenter != null)
            onLoad(mPage);
    }

    @Override
    public void showError(int type) {
        mBaseLoadMoreDelegate.showError(type);
    }

    @Override
    public void showEmpty() {
        if (mBaseLoadMoreDelegate != null)
            mBaseLoadMoreDelegate.showEmpty();
    }

    @Override
    public void showEmpty(String tipStr, @DrawableRes int resId) {
        if (mBaseLoadMoreDelegate != null)
            mBaseLoadMoreDelegate.showEmpty(tipStr,resId);
    }

    @Override
    public void loadError() {
        // ViewUtil.loadError receives the adapter and the current page, and its return value
        // becomes the new mPage.
        mPage = ViewUtil.loadError(mAdapter, mPage, null);
    }

    /**
     * 如需自定义RecyclerView请重写，否则使用布局中的R.id.recycler
     */
    protected RecyclerView getRecyclerView() {
        return mRecycler;
    }

    public abstract BaseLoadAdapter getAdapter();

    protected abstract void initData();

    protected abstract void onLoad(int mPage);
}
