/*
 * Collects a busy-until date and submits it as a work-state update. newInstance stores the work
 * state in the arguments. init reads that state, reads goodsId and skipType from the host
 * activity's intent, and restyles the submit button. submitClicked checks the date from the date
 * row, builds the upload bean and sends it through StoreSetDatePresenter. That presenter's success
 * callback reaches changeSuccess, which closes the activity with RESULT_OK.
 */
package com.garleza.store.shop.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.base.util.UIUtil;
import com.garleza.store.R;
import com.garleza.store.R2;
import com.garleza.store.shop.bean.StoreChangeStateUploadBean;
import com.garleza.store.shop.contract.StoreSetDateContract;
import com.garleza.store.shop.presenter.StoreSetDatePresenter;
import com.garleza.ui.views.TableLinearLayout;

public class StoreSetDateFragment extends BaseLoadFragment<StoreSetDatePresenter> implements StoreSetDateContract.View {

    @BindView(R2.id.tll_date)
    TableLinearLayout mTllDate;
    @BindView(R2.id.tv_submit)
    TextView mTvSubmit;

    private String mGoodsId;
    private int mSkipType;
    private int mWorkSate;

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        // All fields are set only when arguments exist, and newInstance always provides them.
        if (bundle != null) {
            // A missing workState falls back to -1; StoreChangeStateFragment passes 1 for busy.
            mWorkSate = bundle.getInt("workState", -1);
            mGoodsId = mActivity.getIntent().getStringExtra("goodsId");
            mSkipType = mActivity.getIntent().getIntExtra("skipType", 0);

            mTvSubmit.setText("保存");
            mTvSubmit.setTextColor(UIUtil.getColor(R.color.ui_black_3f));
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_fragment_set_date;
    }

    @Override
    protected StoreSetDatePresenter createPresenter() {
        return new StoreSetDatePresenter();
    }

    @OnClick(R2.id.tv_submit)
    void submitClicked() {
        String workEndDate = mTllDate.getRightText();
        // An empty date, whether null or "", stops here with a prompt and no request is sent.
        if (TextUtils.isEmpty(workEndDate)) {
            showErrorInfo("请选择忙至日期");
        } else {
            StoreChangeStateUploadBean uploadBean = new StoreChangeStateUploadBean();
            uploadBean.goodsId = mGoodsId;
            uploadBean.skipType = mSkipType;
            uploadBean.workState = mWorkSate;
            uploadBean.workEndDate = workEndDate;
            mPresenter.updateWorkState(uploadBean);
        }
    }

    /**
     * Use this instead of the constructor; without the arguments bundle, init leaves every field
     * at its default and keeps the button unchanged.
     */
    public static StoreSetDateFragment newInstance(int state) {
        StoreSetDateFragment fragment = new StoreSetDateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("workState", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void changeSuccess() {
        showErrorInfo("修改成功");
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }
}
