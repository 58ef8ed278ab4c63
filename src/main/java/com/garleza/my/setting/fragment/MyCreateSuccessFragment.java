/*
 * Shows the newly created company's name and identification code, read from the arguments that
 * newInstance packs. Pressing the enter button asks MyCreateSuccessPresenter to switch to the new
 * company by id. When the presenter reports success through changeCompanySuccess, the hosting
 * activity finishes with RESULT_OK.
 */
package com.garleza.my.setting.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.model.bean.UserInfo;
import com.garleza.my.setting.contract.MyCreatSuccessContract;
import com.garleza.my.setting.presenter.MyCreateSuccessPresenter;
import com.garleza.qdbb.R;

public class MyCreateSuccessFragment extends BaseLoadFragment<MyCreateSuccessPresenter> implements MyCreatSuccessContract.View {

    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;

    @BindView(R.id.tv_company_code)
    TextView mTvCompanyCode;

    /**
     * Filled from the arguments in init; mCompanyId is not shown and is used only for the switch
     * request.
     */
    private String mCompanyName, mCompanyId, mCompanyCode;

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.my.R.layout.my_fragment_creat_success;
    }

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        mCompanyName = bundle.getString("companyName");
        mCompanyId = bundle.getString("companyId");
        mCompanyCode = bundle.getString("companyCode");
        mTvCompanyName.setText(mCompanyName);
        // The code is wrapped in full-width brackets after a label; a null code would appear as
        // the text "null".
        mTvCompanyCode.setText("（企业识别码：" + mCompanyCode + "）");
    }

    @Override
    protected MyCreateSuccessPresenter createPresenter() {
        return new MyCreateSuccessPresenter();
    }

    /**
     * 更改公司成功
     *
     * @param userInfo 用户信息
     */
    @Override
    public void changeCompanySuccess(UserInfo userInfo) {
        // Sets RESULT_OK for whatever started the hosting activity and then closes it; userInfo
        // itself is not read here.
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    /**
     * These keys must match the ones init reads: companyName, companyId and companyCode.
     */
    public static MyCreateSuccessFragment newInstance(String companyName, String companyId, String companyCode) {
        MyCreateSuccessFragment myCreateSuccessFragment = new MyCreateSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("companyName", companyName);
        bundle.putString("companyId", companyId);
        bundle.putString("companyCode", companyCode);
        myCreateSuccessFragment.setArguments(bundle);
        return myCreateSuccessFragment;
    }

    @OnClick(com.garleza.my.R.id.btn_enter)
    public void setEnterClick() {
        mPresenter.changeCompany(mCompanyId);
    }
}
