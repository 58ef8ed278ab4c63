/*
 * Shows the company that was found in the previous step and offers to continue to the
 * authorization screen. The bean is taken from the activity intent's "bean" extra, which the check
 * fragment puts there, and passed straight to initCompanyInfo, which fills the name, staff count,
 * industry and manager rows. The submit button is relabelled and starts
 * SuperviseApplyAuthFragment.
 */
package com.garleza.supervise.apply.fragment;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.qdbb.R;
import com.garleza.supervise.apply.bean.SuperviseCompanyInfoBean;
import com.garleza.supervise.apply.contract.SuperviseCompanyInfoContract;
import com.garleza.supervise.apply.presenter.SuperviseCompanyInfoPresenter;
import com.garleza.ui.views.TableLinearLayout;

/**
 * 展示公司信息
 */

public class SuperviseCompanyInfoFragment extends BaseLoadFragment<SuperviseCompanyInfoPresenter> implements SuperviseCompanyInfoContract.View {


    @BindView(com.garleza.supervise.R.id.tll_name)
    TableLinearLayout mTllName;
    @BindView(R.id.tll_number)
    TableLinearLayout mTllNumber;
    @BindView(R.id.tll_industry)
    TableLinearLayout mTllIndustry;
    @BindView(R.id.tll_admin)
    TableLinearLayout mTllAdmin;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @Override
    protected SuperviseCompanyInfoPresenter createPresenter() {
        return new SuperviseCompanyInfoPresenter();
    }

    @Override
    protected void init() {
        // The data comes from the intent rather than from the presenter, so this screen only shows
        // what the check screen stored under "bean".
        SuperviseCompanyInfoBean bean = mActivity.getIntent().getParcelableExtra("bean");
        mTvSubmit.setText("添加");
        // The contract callback is reused to fill the rows; it reads the bean's fields without a
        // null check, so the extra must be present.
        initCompanyInfo(bean);
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.supervise.R.layout.supervise_fragment_company_info;
    }

    @OnClick(R.id.tv_submit)
    void setAddClick() {
        // 进行下一个界面的跳转
        mActivity.startFragment(new SuperviseApplyAuthFragment());
    }

    @Override
    public void initCompanyInfo(SuperviseCompanyInfoBean data) {
        mTllName.setRightText(data.companyName);
        // %s accepts any value type; a count of 12 is shown as "12人".
        mTllNumber.setRightText(String.format("%s人", data.companyUserNum));
        mTllIndustry.setRightText(data.businessName);
        mTllAdmin.setRightText(data.managerName);
    }
}
