/*
 * Switches a MultiStateView in the fragment's layout between content, empty, loading and error
 * states, as the ShowErrorView calls direct. The view is looked up by id on first use and cached,
 * and a tap on any of its state views reruns initLoadData so the user can retry.
 */
package com.garleza.base.fragment;

import android.support.annotation.DrawableRes;

import com.garleza.base.R;
import com.garleza.base.contract.IPresenter;
import com.garleza.base.contract.ShowErrorView;
import com.garleza.ui.views.MultiStateView;

/**
 * @描述：带错误/空/加载状态视图的Fragment
 */
public abstract class BaseErrorFragment<P extends IPresenter> extends BaseLoadFragment<P> implements ShowErrorView {


    /**
     * 状态布局
     */
    private MultiStateView multiStateView;


    @Override
    public void showError(int type) {
        // The state view is looked up lazily, so the layout must contain R.id.multiStateView
        // before any of these calls.
        initErrorView();
        // Type 2 goes to the empty view and 3 to loading; any other value, including 0 or a
        // negative one, shows the error view.
        if (type == 2) {
            showEmpty();
        } else if (type == 3) {
            multiStateView.showLoading();
        } else {
            multiStateView.showErrorView();
        }

    }

    private void initErrorView() {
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
        // Still null when no state was ever shown, and then there is nothing to hide.
        if (multiStateView != null) {
            multiStateView.showContentView();
        }
    }

    @Override
    public void showEmpty() {
        initErrorView();
        multiStateView.showEmptyView();
    }

    @Override
    public void showEmpty(String tipStr, @DrawableRes int resId) {
        initErrorView();
        // State 2 is the value that showError also maps to the empty view, here shown with a
        // custom tip and image.
        multiStateView.setViewState(2, tipStr, resId);
    }


}
