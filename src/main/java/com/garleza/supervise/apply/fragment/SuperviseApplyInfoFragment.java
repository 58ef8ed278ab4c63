/*
 * Shows a supervision application that has been loaded by the ID held in the host activity's
 * intent, or leaves this screen when the application is no longer pending. init asks the presenter
 * for the details, and the presenter answers through initDetails. A pending application
 * (applyState 0) is cached and shown as the applicant, the note, the project scope, and the
 * checked office and control menu names joined with "、". Any other state sets RESULT_OK and swaps
 * in the tip fragment. The next button passes the cached bean to the modify fragment, so the
 * button does nothing until a pending application has loaded.
 */
package com.garleza.supervise.apply.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.base.util.UIUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.qdbb.R;
import com.garleza.supervise.apply.contract.SuperviseApplyInfoContract;
import com.garleza.supervise.apply.presenter.SuperviseApplyInfoPresenter;
import com.garleza.supervise.info.bean.SuperviseBusinessRegulateDetailBean;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.text.MySpannable;

/**
 * 查看申请信息
 */

public class SuperviseApplyInfoFragment extends BaseLoadFragment<SuperviseApplyInfoPresenter> implements SuperviseApplyInfoContract.View {


    @BindView(com.garleza.my.R.id.tv_applyUserName)
    TextView mTvName;
    @BindView(R.id.tv_applyDesc)
    TextView mTvContent;
    @BindView(R.id.tll_project)
    TableLinearLayout mTllProject;
    @BindView(R.id.tll_office)
    TableLinearLayout mTllOffice;
    @BindView(R.id.tll_control)
    TableLinearLayout mTllControl;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * 缓存bean
     */
    private SuperviseBusinessRegulateDetailBean mBean;

    @Override
    protected void init() {
        mTvSubmit.setText("下一步");
        // The same "ID" extra is read again by the modify fragment, so both screens work on the
        // same application.
        String regulateId = mActivity.getIntent().getStringExtra("ID");
        mPresenter.queryBusinessRegulateDetail(regulateId);
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.supervise.R.layout.supervise_activity_apply_info;
    }

    @Override
    protected SuperviseApplyInfoPresenter createPresenter() {
        return new SuperviseApplyInfoPresenter();
    }

    @Override
    public void initDetails(SuperviseBusinessRegulateDetailBean bean) {
        // Only a pending application is cached and displayed; any other state never sets mBean,
        // which keeps the next button inactive.
        if (bean.applyState == 0) {
            mBean = bean;
            mTvName.setText(new MySpannable("申请者：  ")
                    .append(bean.applyUserName, new ForegroundColorSpan(UIUtil.getColor(com.garleza.supervise.R.color.ui_gray_9a))));
            mTvContent.setText("申请备注：" + bean.applyDesc);
            // applyType 0 means every project; any other value shows the own-projects-only text.
            mTllProject.setRightText(bean.applyType == 0 ? "全部项目" : "仅开放我方管理的项目");

            // The separator is added only once the builder already holds text, so checked items A
            // and C with B unchecked give "A、C". If the first checked name is empty, no separator
            // goes before the next name.
            StringBuilder officeName = new StringBuilder();
            for (SuperviseBusinessRegulateDetailBean.SuperviseApplyMenuBean item : bean.officeApplyMenu) {
                if (item.isChecked == 1) {
                    if (!TextUtils.isEmpty(officeName.toString())) {
                        officeName.append("、");
                    }
                    officeName.append(item.menuName);
                }
            }
            mTllOffice.setRightText(StringUtil.getNotNullString(officeName));

            StringBuilder controlName = new StringBuilder();
            for (SuperviseBusinessRegulateDetailBean.SuperviseApplyMenuBean item : bean.mcApplyMenu) {
                if (item.isChecked == 1) {
                    if (!TextUtils.isEmpty(controlName.toString())) {
                        controlName.append("、");
                    }
                    controlName.append(item.menuName);
                }
            }
            mTllControl.setRightText(StringUtil.getNotNullString(controlName));
        } else {
            // The result is set before the fragment is replaced so the caller sees RESULT_OK even
            // though this screen goes away; the tip receives true only for state 1 and false for
            // any other non-zero state.
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.replaceFragment(SuperviseTipFragment.newInstance(bean.applyState == 1));
        }
    }

    @OnClick(R.id.tv_submit)
    void setNextClick() {
        // mBean is non-null only after a pending application has loaded, so earlier taps are
        // ignored.
        if (mBean != null) {
            SuperviseApplyInfoModifyFragment fragment = new SuperviseApplyInfoModifyFragment();
            Bundle bundle = new Bundle();
            // The modify fragment reads this argument back under the same "bean" key in its init.
            bundle.putSerializable("bean", mBean);
            fragment.setArguments(bundle);
            mActivity.startFragment(fragment);
        }
    }
}
