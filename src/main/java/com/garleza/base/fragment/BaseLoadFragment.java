/*
 * Adds a presenter to BaseFragment: it is created and attached in initLoad, before init runs, and
 * detached and dropped when the view is destroyed. Loading indicators and the network error dialog
 * are handed to the host BaseActivity.
 */
package com.garleza.base.fragment;

import com.garleza.base.contract.IPresenter;
import com.garleza.base.contract.ShowLoadView;

/**
 * 带Presenter和加载框的Fragment基类
 */

public abstract class BaseLoadFragment<P extends IPresenter> extends BaseFragment implements ShowLoadView {


    protected P mPresenter;


    @Override
    protected void initLoad() {
        super.initLoad();
        // createPresenter may return null, so every presenter call here is null-checked.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attach(this);
        }
    }


    @Override
    public void onDestroyView() {
        // The loading indicator belongs to the activity and would outlive this view, so it is
        // hidden first.
        hideLoading();
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }

    }

    /**
     * 获取 Presenter 对象
     */
    protected abstract P createPresenter();


    @Override
    public void showLoading() {
        mActivity.showLoading();
    }

    @Override
    public void hideLoading() {
        mActivity.hideLoading();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mPresenter != null) {
            mPresenter.compositeSubClear();
        }
    }

    @Override
    public void showNetErrorDialog(boolean isNetworkConnected) {
        mActivity.showNetErrorDialog(isNetworkConnected);
    }

}
