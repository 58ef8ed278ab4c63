/*
 * Asks for a company identification code and checks it through the presenter. Tapping the title's
 * right action hides the keyboard and rejects an empty field with a message; otherwise the
 * presenter is asked for the company. When initCompanyInfo receives the result, it stores the bean
 * on the activity's intent as "bean" and opens the company info screen, which reads it from there.
 */
package com.garleza.supervise.apply.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.qdbb.R;
import com.garleza.supervise.apply.bean.SuperviseCompanyInfoBean;
import com.garleza.supervise.apply.contract.SuperviseCompanyInfoContract;
import com.garleza.supervise.apply.presenter.SuperviseCompanyInfoPresenter;
import com.garleza.ui.util.InputMethodUtil;
import com.garleza.ui.views.TitleView;

/**
 * 校验企业是否存在
 */

public class SuperviseCheckCompanyFragment extends BaseLoadFragment<SuperviseCompanyInfoPresenter> implements SuperviseCompanyInfoContract.View {

    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.et_content)
    EditText mEtContent;

    @Override
    protected SuperviseCompanyInfoPresenter createPresenter() {
        return new SuperviseCompanyInfoPresenter();
    }

    @Override
    protected void init() {
        // The check is started from the title bar's right action rather than from a button in the
        // layout.
        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtil.hideSoftInputMethod(v);
                String code = mEtContent.getText().toString();
                // Only an empty string is rejected; whitespace is sent to the presenter unchanged.
                if (TextUtils.isEmpty(code)) {
                    showErrorInfo("请输入监管对象的企业识别码");
                } else {
                    mPresenter.initRegulateCompanyInfo(code);
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.supervise.R.layout.supervise_fragment_check_company;
    }

    @Override
    public void initCompanyInfo(SuperviseCompanyInfoBean data) {
        // The intent extra is how the result reaches the next fragment, which reads it with
        // getParcelableExtra in its init.
        mActivity.getIntent().putExtra("bean", data);
        mActivity.startFragment(new SuperviseCompanyInfoFragment());
    }
}
