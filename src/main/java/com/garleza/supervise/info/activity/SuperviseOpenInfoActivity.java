/*
 * Shows one supervision relation read-only. init asks the presenter for the detail by the intent's
 * regulateId, and initDetails fills the status, applicant, note and three rows. The title's right
 * button opens SuperviseOpenChangeActivity with the loaded bean; when that screen returns
 * RESULT_OK, onActivityResult fetches the detail again so the rows show the edit. The submit
 * button, after a confirm dialog, asks the presenter to cancel the relation, and cancelSuccess
 * closes this screen with RESULT_OK.
 */
package com.garleza.supervise.info.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.UIUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.mq.R;
import com.garleza.supervise.info.bean.SuperviseBusinessRegulateDetailBean;
import com.garleza.supervise.info.contract.SuperviseOpenInfoContract;
import com.garleza.supervise.info.presenter.SuperviseOpenInfoPresenter;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.text.MySpannable;

/**
 * 开放信息
 */
public class SuperviseOpenInfoActivity extends BaseLoadActivity<SuperviseOpenInfoPresenter> implements SuperviseOpenInfoContract.View {
    @BindView(R.id.titleView)
    TitleView mTitleView;

    @BindView(com.garleza.qdbb.R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(com.garleza.qdbb.R.id.tv_applyUserName)
    TextView mTvApplyUserName;
    @BindView(com.garleza.qdbb.R.id.tv_applyDesc)
    TextView mTvApplyDesc;
    @BindView(com.garleza.qdbb.R.id.tv_status)
    TextView mTvStatus;
    @BindView(com.garleza.qdbb.R.id.tll_project)
    TableLinearLayout mTllProject;
    @BindView(com.garleza.qdbb.R.id.tll_office)
    TableLinearLayout mTllOffice;
    @BindView(com.garleza.qdbb.R.id.tll_control)
    TableLinearLayout mTllControl;

    private SuperviseBusinessRegulateDetailBean mBean;
    private String mRegulateId;
    /**
     * Request code used only to match results coming back from SuperviseOpenChangeActivity.
     */
    private int REQUEST_CODE = 1;

    @Override
    protected void init() {
        mTvSubmit.setText("关闭开放");
        mRegulateId = getIntent().getStringExtra("regulateId");
        mPresenter.queryBusinessRegulateDetail(mRegulateId);

        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the detail has loaded do nothing, since the edit screen needs the
                // bean.
                if (mBean != null) {
                    SuperviseOpenChangeActivity.startActivity(SuperviseOpenInfoActivity.this, mBean,
                            mRegulateId, REQUEST_CODE);
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.supervise.R.layout.supervise_activity_open_info;
    }

    @Override
    protected SuperviseOpenInfoPresenter createPresenter() {
        return new SuperviseOpenInfoPresenter();
    }

    @Override
    public void initDetails(SuperviseBusinessRegulateDetailBean bean) {
        mBean = bean;
        String tvStatus = "";
        // applyState 0, 1 and 2 map to three status labels; any other value leaves the label empty
        // after the prefix.
        switch (bean.applyState) {
            case 0:
                tvStatus = "申请中";
                break;
            case 1:
                tvStatus = "监管中";
                break;
            case 2:
                tvStatus = "已拒绝";
                break;
        }
        mTvStatus.setText(new MySpannable("监管状态：  ")
                .append(tvStatus, new ForegroundColorSpan(UIUtil.getColor(com.garleza.supervise.R.color.ui_blue)))
        );
        mTvApplyUserName.setText(new MySpannable("申请者：  ")
                .append(bean.applyUserName, new ForegroundColorSpan(UIUtil.getColor(com.garleza.supervise.R.color.ui_gray_9a))));
        mTvApplyDesc.setText("申请备注：" + bean.applyDesc);
        String projectName = "";
        // Only applyType 0 shows the all-projects text; every other value shows the
        // only-our-managed-projects text.
        if (bean.applyType == 0) {
            projectName = "全部项目";
        } else {
            projectName = "仅开放我方管理的项目";
        }
        mTllProject.setRightText(projectName);
        // The menu rows join the names of items with isChecked 1 using 、, the same way
        // SuperviseOpenChangeActivity fills its rows, so both screens show matching text.
        StringBuilder officeName = new StringBuilder();
        for (SuperviseBusinessRegulateDetailBean.SuperviseApplyMenuBean item : bean.officeApplyMenu) {
            if (item.isChecked == 1) {
                if (!TextUtils.isEmpty(officeName.toString())) officeName.append("、");
                officeName.append(item.menuName);
            }
        }
        mTllOffice.setRightText(StringUtil.getNotNullString(officeName));
        StringBuilder controlName = new StringBuilder();
        for (SuperviseBusinessRegulateDetailBean.SuperviseApplyMenuBean item : bean.mcApplyMenu) {
            if (item.isChecked == 1) {
                if (!TextUtils.isEmpty(controlName.toString())) controlName.append("、");
                controlName.append(item.menuName);
            }
        }
        mTllControl.setRightText(StringUtil.getNotNullString(controlName));
    }

    @Override
    public void cancelSuccess() {
        // RESULT_OK lets a caller that started this screen for a result see that the relation was
        // closed.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(com.garleza.supervise.R.id.tv_submit)
    public void setCancelClick() {
        showCancelDialog();
    }

    private void showCancelDialog() {
        DialogBuilder.create(this)
                .setMessage("关闭后将删除监管关系，数据将不对外开放，是否确定？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The cancel request is sent only from the positive button.
                        dialog.dismiss();
                        mPresenter.cancelRegulate(mRegulateId);
                    }
                }).build().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as leaving the edit screen without saving, leaves the shown data
        // unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            mPresenter.queryBusinessRegulateDetail(mRegulateId);
        }
    }
}
