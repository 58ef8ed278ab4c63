/*
 * Wires a RecyclerView to a BaseLoadAdapter and forwards list-view callbacks (refresh, loadMore,
 * error and empty states) to that adapter. The constructor installs the scroll listeners, the
 * layout manager and the adapter binding. Every later callback is a null-guarded pass-through to
 * the same adapter, so a delegate built with a null adapter ignores all of them. refresh turns
 * load-more back on before handing the data on, so paging resumes after a reload.
 */
package com.garleza.base.delegate;

import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.contract.BaseErrorView;
import com.garleza.base.contract.BaseRefreshLoadMoreView;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.InputMethodUtil;
import com.garleza.ui.views.glide.OnRecyclerPauseListen;

import java.util.List;

public class BaseLoadMoreDelegate<T> implements BaseRefreshLoadMoreView<T>, BaseErrorView {

    /**
     * May be null; each callback tests it before use.
     */
    private final BaseLoadAdapter mBaseAdapter;

    public BaseLoadMoreDelegate(RecyclerView recycler, boolean isGlidePause, RecyclerView.LayoutManager layoutManager, BaseLoadAdapter adapter, BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener) {
        this.mBaseAdapter = adapter;

        //是否设置图片加载状态监听
        if (isGlidePause)
            recycler.addOnScrollListener(new OnRecyclerPauseListen(true, true));
        // Hiding the soft keyboard only on the transition into dragging means it runs once per
        // drag, not on every scroll frame.
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //滚动时隐藏软键盘
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    InputMethodUtil.hideSoftInputMethod(recyclerView);
            }
        });

        recycler.setLayoutManager(layoutManager);
        if (adapter != null) {
            mBaseAdapter.bindToRecyclerView(recycler);
            // The load-more listener is attached only when one is given and the adapter does not
            // report load-more as disabled.
            if (requestLoadMoreListener != null && !adapter.isLoadMoreDisabled())//是否禁用加载更多数据
                adapter.setOnLoadMoreListener(requestLoadMoreListener, recycler);
        }
        recycler.setHasFixedSize(true);
    }

    @Override
    public void initLoadData() {

    }

    @Override
    public void showError(int type) {
        if (mBaseAdapter != null) {
            // isUseEmpty(true) comes first so that the state view chosen below is shown. Type 2
            // gives the empty view, 3 the loading view, and any other value the error view.
            mBaseAdapter.isUseEmpty(true);
            if (type == 2)
                showEmpty();
            else if (type == 3)
                mBaseAdapter.showLoading();
            else
                mBaseAdapter.showErrorView();
        }
    }

    @Override
    public void hideErrorLayout() {
        // Turns the empty-view mechanism off again, undoing what showError switched on.
        if (mBaseAdapter != null)
            mBaseAdapter.isUseEmpty(false);
    }

    @Override
    public void showEmpty() {
        if (mBaseAdapter != null)
            mBaseAdapter.showEmptyView();
    }

    @Override
    public void showEmpty(String tipStr, @DrawableRes int resId) {
        if (mBaseAdapter != null)
            mBaseAdapter.setEmptyView(tipStr, resId);
    }

    @Override
    public void loadError() {
    }

    @Override
    public void refresh(List<T> data, boolean hasmore) {
        /* 刷新时如果加载更多被禁用，则重新启用，
         * 这样刷新后可以继续加载更多数据
         */
        if (mBaseAdapter == null)
            return;
        if (mBaseAdapter.isLoadMoreDisabled())
            mBaseAdapter.setEnableLoadMore(true);
        mBaseAdapter.refresh(data, hasmore);
    }

    @Override
    public void loadMore(List<T> data, int total) {
        if (mBaseAdapter != null)
            mBaseAdapter.loadMore(data, total);
    }

}
