/*
 * Shows the company's invoice details in read-only text views. The presenter is asked for them in
 * init, and initDetail fills them. When the "isAdmin" extra is true, the title gets an edit
 * action. That action opens MyEditInvoiceInfoActivity with the current bean and waits for its
 * result. A RESULT_OK return reloads the details from the presenter.
 */
package com.garleza.my.invoice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.mq.R;
import com.garleza.my.invoice.bean.MyInvoiceInfoBean;
import com.garleza.my.invoice.contract.MyInvoiceInfoContract;
import com.garleza.my.invoice.presenter.MyInvoiceInfoPresenter;
import com.garleza.ui.views.TitleView;

public class MyInvoiceInfoActivity extends BaseLoadActivity<MyInvoiceInfoPresenter> implements MyInvoiceInfoContract.View {
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(com.garleza.qdbb.R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(com.garleza.qdbb.R.id.tv_duty)
    TextView mTvDuty;
    @BindView(com.garleza.qdbb.R.id.tv_open_bank)
    TextView mTvOpenBank;
    @BindView(com.garleza.qdbb.R.id.tv_bank)
    TextView mTvBank;
    @BindView(com.garleza.qdbb.R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(com.garleza.qdbb.R.id.tv_address)
    TextView mTvAddress;


    /**
     * This is the request code for the edit screen, matched in onActivityResult.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * This stays null until initDetail runs. An edit tapped before then passes null, which sends
     * the edit screen down its add path.
     */
    private MyInvoiceInfoBean myInvoiceInfoBean = null;
    private boolean mIsAdmin;

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.my.R.layout.my_activity_invoice_info;
    }

    @Override
    protected MyInvoiceInfoPresenter createPresenter() {
        return new MyInvoiceInfoPresenter();
    }

    @Override
    protected void init() {
        // A missing extra counts as false, so the edit action shows only when the caller asks for
        // it.
        mIsAdmin = getIntent().getBooleanExtra("isAdmin", false);
        if (mIsAdmin) {
            mTitleView.setRightText("编辑");
            mTitleView.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyInvoiceInfoActivity.this, MyEditInvoiceInfoActivity.class);
                    Bundle bundle = new Bundle();
                    // Whatever bean is current at tap time is sent, so an edit after a reload
                    // carries the newest data.
                    bundle.putParcelable("bean", myInvoiceInfoBean);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_CODE);
                }
            });
        }
        // The query runs for admins and non-admins alike.
        mPresenter.queryCompanyTaxInfo();
    }

    @Override
    public void initDetail(MyInvoiceInfoBean bean) {
        // The bean is kept so the edit action can pass it on.
        myInvoiceInfoBean = bean;
        mTvCompanyName.setText(bean.taxCompanyName);
        mTvDuty.setText(bean.taxCode);
        mTvOpenBank.setText(bean.openingBank);
        mTvBank.setText(bean.bankAccount);
        mTvMobile.setText(bean.mobile);
        mTvAddress.setText(bean.address);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the edit request reloads the details. Backing out of the edit
        // screen leaves the shown data unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            mPresenter.queryCompanyTaxInfo();
        }
    }
}
