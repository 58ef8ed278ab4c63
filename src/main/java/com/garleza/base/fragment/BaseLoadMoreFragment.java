/*
 * Paging list fragment: init picks the RecyclerView, sets up the adapter and hands both to a
 * BaseLoadMoreDelegate, which handles refreshes, appended pages, and the empty and error states. A
 * page counter starting at 1 is reset by initLoadData and raised by load-more requests. Each
 * change calls the subclass's onLoad with the page, but only while a presenter exists. Results
 * come back through refresh and loadMore, which pass them on to the delegate.
 */
package com.garleza.base.fragment;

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

/**
 * @描述：ListDataView
 */
public abstract class BaseLoadMoreFragment<P extends IPresenter> extends BaseLoadFragment<P> implements ListDataView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created in init. showError, hideErrorLayout, refresh and loadMore need init to have run,
     * while showEmpty skips its call when this is still null.
     */
    private BaseLoadMoreDelegate mBaseLoadMoreDelegate;


    /**
     * 列表控件
     */
    private RecyclerView mRecycler;

    /**
     * 第一页数据
     */
    private static final int FIRST_PAGE = 1;

    /**
     * 加载第几页数据
     */
    private int mPage = FIRST_PAGE;

    /**
     * 适配器
     */
    private BaseLoadAdapter mAdapter;

    @Override
    protected void init() {
        // Subclasses may supply a RecyclerView. In this class getRecyclerView returns mRecycler,
        // which is still null on the first init, so the view with id R.id.recycler is used.
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            mRecycler = findViewById(R.id.recycler);
        } else {
            mRecycler = recyclerView;
        }

        mAdapter = getAdapter();
        if (mAdapter != null) {
            // A tap on the adapter's state view retries from the first page.
            mAdapter.setOnClickStateViewListener(new BaseLoadAdapter.OnClickStateViewListener() {
                @Override
                public void onClick(int state) {
                    initLoadData();
                }
            });
        }
        // The delegate gets this fragment as its load-more listener, so end-of-list events arrive
        // at onLoadMoreRequested.
        mBaseLoadMoreDelegate = new BaseLoadMoreDelegate<>(mRecycler, isGlidePauseListen(), getlayoutManager(), mAdapter, this);
        initData();
    }


    @Override
    public void refresh(List data, boolean hasmore) {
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
        // Example: after pages 1 to 3 have loaded, a refresh sets mPage back to 1 and calls
        // onLoad(1).
        mPage = FIRST_PAGE;
        if (mPresenter != null) {
            onLoad(mPage);
        }
    }

    @Override
    public void hideErrorLayout() {
        mBaseLoadMoreDelegate.hideErrorLayout();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_loadmore_recyclerview;
    }

    /**
     * True by default; the value is read once, in init, and passed to the delegate.
     */
    protected boolean isGlidePauseListen() {
        return true;
    }

    public abstract BaseLoadAdapter getAdapter();

    protected abstract void initData();

    @Override
    public void onLoadMoreRequested() {
        // Raised before loading, so the request after the first page is onLoad(2).
        mPage++;
        if (mPresenter != null) {
            onLoad(mPage);
        }
    }

    /**
     * 滑动到底部加载更多
     *
     * @param pager 开始加载页数
     */
    protected abstract void onLoad(int pager);

    @Override
    public void showError(int type) {
        mBaseLoadMoreDelegate.showError(type);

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
            mBaseLoadMoreDelegate.showEmpty(tipStr, resId);
        }
    }

    @Override
    public void loadError() {
        // mPage takes whatever value ViewUtil.loadError returns for the adapter and the current
        // page.
        mPage = ViewUtil.loadError(mAdapter, mPage, null);
    }


    protected RecyclerView getRecyclerView() {
        return mRecycler;
    }

}
