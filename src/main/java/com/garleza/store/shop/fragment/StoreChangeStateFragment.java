/*
 * Shows a two-choice screen for setting an item's work state. Choosing not busy sends workState 0
 * at once through StoreSetDatePresenter. Choosing busy opens StoreSetDateFragment with state 1, so
 * the user picks an end date first. Either successful update returns RESULT_OK and closes the host
 * activity.
 */
package com.garleza.store.shop.fragment;

import android.app.Activity;

import butterknife.OnClick;

import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.store.R;
import com.garleza.store.R2;
import com.garleza.store.shop.bean.StoreChangeStateUploadBean;
import com.garleza.store.shop.contract.StoreSetDateContract;
import com.garleza.store.shop.presenter.StoreSetDatePresenter;

/**
 * 修改状态(空闲/繁忙)
 */
public class StoreChangeStateFragment extends BaseLoadFragment<StoreSetDatePresenter> implements StoreSetDateContract.View {

    private String mGoodsId;
    private int mSkipType;

    @Override
    protected void init() {
        // goodsId and skipType come from the host activity's intent, not from fragment arguments;
        // a missing skipType becomes 0.
        mGoodsId = mActivity.getIntent().getStringExtra("goodsId");
        mSkipType = mActivity.getIntent().getIntExtra("skipType", 0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_fragment_change_state;
    }

    @OnClick(R2.id.ll_busy)
    void busyClick() {
        mActivity.startFragment(StoreSetDateFragment.newInstance(1));
    }

    @OnClick(R2.id.ll_not_busy)
    void notBusyClick() {
        StoreChangeStateUploadBean uploadBean = new StoreChangeStateUploadBean();
        uploadBean.goodsId = mGoodsId;
        uploadBean.skipType = mSkipType;
        // Not busy needs no end date, so workEndDate is left unset on the bean.
        uploadBean.workState = 0;
        mPresenter.updateWorkState(uploadBean);
    }

    @Override
    protected StoreSetDatePresenter createPresenter() {
        return new StoreSetDatePresenter();
    }

    @Override
    public void changeSuccess() {
        showErrorInfo("修改成功");
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }
}
