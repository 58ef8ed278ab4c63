/*
 * Drives a paged RecyclerView list. init resolves the RecyclerView, takes the subclass adapter,
 * wires a click on its state view to a reload, and builds a BaseLoadMoreDelegate from the view,
 * layout manager, adapter and this listener before calling initData. mPage tracks the page:
 * initLoadData resets it to 1, each load-more request advances it, and onLoad(page) is called only
 * while the inherited presenter is non-null. Results and state changes are forwarded to the
 * delegate, and each forward is skipped once onDestroy has cleared it.
 */
package com.garleza.base.activity;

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

public abstract class BaseLoadMoreActivity<P extends IPresenter> extends BaseLoadActivity<P> implements ListDataView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * 1-based page number passed to onLoad.
     */
    private int mPage = 1;
    private BaseLoadAdapter mAdapter;
    private RecyclerView mRecycler;
    private BaseLoadMoreDelegate mBaseLoadMoreDelegate;

    @Override
    protected void init() {
        // By default getRecyclerView returns mRecycler, which is still null on this first pass, so
        // the layout's R.id.recycler is used. Subclasses such as BaseListActivity override it to
        // supply their own view.
        RecyclerView _View = getRecyclerView();
        if (_View == null) {
            mRecycler = (RecyclerView) findViewById(R.id.recycler);
        } else {
            mRecycler = _View;
        }
        mAdapter = getAdapter();
        if (mAdapter != null) {
            mAdapter.setOnClickStateViewListener(new BaseLoadAdapter.OnClickStateViewListener() {
                @Override
                public void onClick(int state) {
                    initLoadData();
                }
            });
        }
        // The delegate must exist before initData runs, because the loads that initData starts
        // report back through refresh, loadMore and showError, which forward to it.
        mBaseLoadMoreDelegate = new BaseLoadMoreDelegate(mRecycler, isGlidePauseListen(), getlayoutManager(), mAdapter, BaseLoadMoreActivity.this);
        //启动加载数据
        initData();
    }

    /**
     * 是否启动 Glide 停止和重新开始加载图片功能
     */
    protected boolean isGlidePauseListen() {
        return true;
    }

    /**
     * 获取布局管理器
     */
    protected RecyclerView.LayoutManager getlayoutManager() {
        return new LinearLayoutManager(this);
    }


    /**
     * 获取 recyclerView
     */
    protected RecyclerView getRecyclerView() {
        return mRecycler;
    }


    /**
     * 重新设置内容布局
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ui_base_normal_list;
    }

    /**
     * 加载 adapter
     */
    public abstract BaseLoadAdapter getAdapter();

    /**
     * 加载数据
     */
    protected abstract void initData();

    /**
     * 进行数据加载
     *
     * @param page 页数
     */
    protected abstract void onLoad(int page);

    /**
     * 重新加载数据
     *
     * @param data
     */
    @Override
    public void refresh(List data, boolean hasMore) {
        if (mBaseLoadMoreDelegate != null) {
            mBaseLoadMoreDelegate.refresh(data, hasMore);
        }
    }

    /**
     * 加载数据
     *
     * @param data
     */
    @Override
    public void loadMore(List data, int total) {
        if (mBaseLoadMoreDelegate != null) {
            mBaseLoadMoreDelegate.loadMore(data, total);
        }
    }

    /**
     * 初始化加载载入数据
     */
    @Override
    public void initLoadData() {
        // Example: after a reload at page 1, two load-more requests call onLoad(2) and then
        // onLoad(3); a pull-to-refresh or search resets the page to 1.
        mPage = 1;
        if (mPresenter != null) {
            onLoad(mPage);
        }
    }


    /**
     * 当滚动到底部自动加载数据时调用的方法
     */
    @Override
    public void onLoadMoreRequested() {
        mPage = mPage + 1;
        if (mPresenter != null) {
            onLoad(mPage);
        }
    }

    @Override
    public void showError(int type) {
        if (mBaseLoadMoreDelegate != null) {
            mBaseLoadMoreDelegate.showError(type);
        }
    }

    @Override
    public void loadError() {
        // mPage is replaced by the page number that ViewUtil.loadError returns for the adapter and
        // the current page.
        mPage = ViewUtil.loadError(mAdapter, mPage, null);
    }

    @Override
    public void hideErrorLayout() {
        if (mBaseLoadMoreDelegate != null) {
            mBaseLoadMoreDelegate.hideErrorLayout();
        }
    }

    @Override
    public void showEmpty() {
        if (mBaseLoadMoreDelegate != null) {
            mBaseLoadMoreDelegate.showEmpty();
        }
    }

    @Override
    public void showEmpty(String tipStr, @DrawableRes int resId) {
        if (mBaseLoadMoreDelegate != null) {
            mBaseLoadMoreDelegate.showEmpty(tipStr,resId);
        }
    }

    @Override
    protected void onDestroy() {
        // The adapter gets its onDestroy call, and then all list references are dropped so late
        // callbacks skip the delegate.
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
        mAdapter = null;
        mRecycler = null;
        mBaseLoadMoreDelegate = null;
    }
}
