/*
 * Entry screen for dissolving the current company. It shows the company name from SpUtil, and the
 * dissolve button asks the presenter for company details. initCompanyInfo moves on to the reason
 * screen only when the company has exactly one user. Otherwise a prebuilt dialog says all other
 * employees must be removed first.
 */
package com.garleza.my.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.model.util.SpUtil;
import com.garleza.my.R;
import com.garleza.my.R2;
import com.garleza.my.company.auth.bean.MyCompanyDetailBean;
import com.garleza.my.setting.contract.MyDissolveEnterpriseContract;
import com.garleza.my.setting.presenter.MyDissolveEnterprisePresenter;
import com.garleza.ui.dialog.DialogBuilder;

/**
 * 解散企业
 */

public class MyDissolveEnterpriseActivity extends BaseLoadActivity<MyDissolveEnterprisePresenter> implements MyDissolveEnterpriseContract.View {
    @BindView(R2.id.tvContent)
    TextView mName;

    DialogBuilder dialogBuilder;

    int companyUserNum;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.my_activity_enterprise;
    }

    public static void startActivit(Activity activity) {
        Intent intent = new Intent(activity, MyDissolveEnterpriseActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        // The dialog is built once here and reused after each failed check; onDestroy dismisses it
        // and drops the reference.
        dialogBuilder = DialogBuilder.create(this)
                .setTitle("温馨提示")
                .setMessage("解散企业需要您先移除当前企业的所有员工（不包括您自己）后方可解散，您当前不满足解散条件，请至企点通网页版操作。")
                .setNegativeButton("知道了", null)
                .setDialogType(true)
                .build();
        mName.setText(String.format("当前企业：%s", SpUtil.getCompanyName()));
    }


    @OnClick(R2.id.tv_dissolve)
    public void onCenter() {
        mPresenter.queryCompanyInfo();
    }

    @Override
    protected MyDissolveEnterprisePresenter createPresenter() {
        return new MyDissolveEnterprisePresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dialogBuilder.dismiss();
        dialogBuilder = null;
    }

    @Override
    public void initCompanyInfo(MyCompanyDetailBean bean) {
        // Exactly one user means only the current user remains. A count of 0, or of 2 or more,
        // shows the warning instead.
        if (bean.companyUserNum == 1) {
            startActivity(new Intent(this, MyDissolveCauseActivity.class));
        } else {
            dialogBuilder.show();
        }
    }

}
