/*
 * Gives the activity a presenter from createPresenter, attaches it with this activity as its view
 * in initPresenter, detaches it on destroy and clears its subscriptions on low memory; each step
 * is skipped when the presenter is null.
 */
package com.garleza.base.activity;

import com.garleza.base.contract.IPresenter;
import com.garleza.base.contract.ShowLoadView;

/**
 * 带 Presenter 和加载框的 Activity 基类
 */
public abstract class BaseLoadActivity<P extends IPresenter> extends BaseActivity implements ShowLoadView {

    protected P mPresenter;

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attach(this);
        }
    }

    /**
     * 获取 Presenter 对象
     */
    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
            // Clearing the field makes the null checks skip a presenter that is already detached.
            mPresenter = null;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mPresenter != null) {
            mPresenter.compositeSubClear();
        }
    }
}
