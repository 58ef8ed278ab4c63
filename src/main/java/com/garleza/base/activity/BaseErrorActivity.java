/*
 * Shows error, empty and loading states on a MultiStateView with id R.id.multiStateView. The view
 * is looked up lazily on the first state call. A click on any state view calls initLoadData to
 * reload, and hideErrorLayout switches back to the content.
 */
package com.garleza.base.activity;

import android.support.annotation.DrawableRes;

import com.garleza.base.R;
import com.garleza.base.contract.ShowErrorView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.ui.views.MultiStateView;

/**
 * @description: 如果不需要加载对话框加载数据，使用这个 activity
 */

public abstract class BaseErrorActivity<P extends BasePresenter> extends BaseLoadActivity<P>
        implements ShowErrorView {

    private MultiStateView multiStateView;

    @Override
    public void showError(int type) {
        // Precondition: the layout must contain R.id.multiStateView, or the lazy lookup returns
        // null and the state calls throw.
        initStateView();
        // 2：空数据，3：加载中，其余：错误
        if (type == 2) {
            showEmpty();
        } else if (type == 3) {
            multiStateView.showLoading();
        } else {
            multiStateView.showErrorView();
        }
    }

    /**
     * 初始化状态界面
     */
    private void initStateView() {
        // Looks up the view and sets its click listener only once; later calls reuse the cached
        // view.
        if (multiStateView == null) {
            multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
            multiStateView.setOnClickStateViewListener(new MultiStateView.OnClickStateViewListener() {
                @Override
                public void onClick(int state) {
                    initLoadData();
                }
            });
        }
    }

    @Override
    public void hideErrorLayout() {
        // Does nothing if no state has been shown yet, because the view has not been looked up.
        if (multiStateView != null) {
            multiStateView.showContentView();
        }
    }

    @Override
    public void showEmpty() {
        initStateView();
        multiStateView.showEmptyView();
    }

    @Override
    public void showEmpty(String tipStr, @DrawableRes int resId) {
        initStateView();
        // State 2 is the same empty code that showError routes to showEmpty, but here with a
        // custom tip text and image.
        multiStateView.setViewState(2, tipStr, resId);
    }
}
