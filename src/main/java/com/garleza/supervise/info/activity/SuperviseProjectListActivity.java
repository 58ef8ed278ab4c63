/*
 * Lists the projects under one supervision and lets the user open a project or cancel the
 * supervision. initData takes the title, the supervision id (extra "ID") and the company id from
 * the intent, starts loading, and puts a cancel action on the title's right side. Each page load
 * asks the presenter for that page of the supervision's projects. Tapping a project hands the item
 * bean and company id to SuperviseProjectInfoActivity. Confirming the cancel calls the presenter,
 * and its success callback returns RESULT_OK to the caller and closes the screen.
 */
package com.garleza.supervise.info.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseLoadMoreActivity;
import com.garleza.mq.R;
import com.garleza.supervise.info.adapter.SuperviseProjectAdapter;
import com.garleza.supervise.info.bean.SuperviseRegulateProjectListBean;
import com.garleza.supervise.info.contract.SuperviseProjectListContract;
import com.garleza.supervise.info.presenter.SuperviseProjectListPresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.views.TitleView;

/*
 * 项目列表
 * */
public class SuperviseProjectListActivity extends BaseLoadMoreActivity<SuperviseProjectListPresenter>
        implements SuperviseProjectListContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.titleView)
    TitleView mTitleView;

    private String mRegulateId, mCompanyId;

    private SuperviseProjectAdapter mAdapter;

    @Override
    protected SuperviseProjectListPresenter createPresenter() {
        return new SuperviseProjectListPresenter();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mTitleView.setMiddleText(intent.getStringExtra("title"));
        mRegulateId = intent.getStringExtra("ID");
        mCompanyId = intent.getStringExtra("companyId");
        initLoadData();
        mTitleView.setRightText("取消监管");
        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog();
            }
        });
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        mAdapter = new SuperviseProjectAdapter();
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        // This list is paged: the page number goes to the presenter along with the supervision id.
        mPresenter.queryRegulateProjectList(page, mRegulateId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bean is sent under "bean", the key SuperviseProjectInfoActivity.initData reads it
        // back from.
        SuperviseRegulateProjectListBean bean = (SuperviseRegulateProjectListBean) adapter.getItem(position);
        Intent intent = new Intent(this, SuperviseProjectInfoActivity.class);
        intent.putExtra("companyId", mCompanyId);
        intent.putExtra("bean", bean);
        startActivity(intent);
    }

    private void showCancelDialog() {
        // Tapping 否 only closes the dialog; only 是 dismisses it and sends the cancel request.
        DialogBuilder.create(this).setMessage("取消监管后将无法实施查看当前监管对象的数据，是否确定？")
                .setNegativeButton("否", null)
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mPresenter.cancelRegulate(mRegulateId);
                    }
                }).build().show();
    }

    @Override
    public void cancelSuccess() {
        // RESULT_OK tells the screen that started this one that the supervision was cancelled.
        setResult(Activity.RESULT_OK);
        finish();
    }

}
