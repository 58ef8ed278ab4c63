/*
 * Screen for reviewing one join application. init registers for events, reads the application id
 * from the "ID" extra and posts this Runnable, whose run asks the presenter for that application.
 * setTsaasUserApply fills in the applicant, inviter, department and role. Only when the
 * application is pending does it add the agree and refuse bar and enable the department and role
 * pickers. Department changes arrive as events, role changes through onActivityResult, and the
 * checkbox sets isCfgCharge; all of these feed operatorConfirm, whose success closes the screen
 * with RESULT_OK.
 */
package com.garleza.contacts.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.contacts.contract.ApproveContract;
import com.garleza.contacts.model.bean.ApplyPersonInfoBean;
import com.garleza.contacts.model.bean.ContactsDepartmentBean;
import com.garleza.contacts.presenter.ApprovePresenter;
import com.garleza.cost.R;
import com.garleza.ui.dialog.DialogBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：申请加入页面
 */
@Router("contactsApprove")
public class ApproveActivity extends BaseLoadActivity<ApprovePresenter> implements ApproveContract.View, Runnable, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_person_name)
    TextView mTvPersonName;
    @BindView(R.id.tv_dept_name)
    TextView mTvDeptName;
    @BindView(R.id.tv_add_role)
    TextView mTvRoleName;
    @BindView(R.id.tv_invite_name)
    TextView mTvInviteName;
    @BindView(R.id.cb_chrage)
    CheckBox mCbChrage;

    /**
     * True only while the loaded application has state 1, meaning pending. It gates the bottom bar
     * and both pickers.
     */
    private boolean isApprove;
    /**
     * Mirrors the checkbox and is sent to operatorConfirm as 1 or 0.
     */
    private boolean isCfgCharge;
    private String mApplyId, mRoleId, mRoleName, mCompanyName;
    private String mUserName, mOrgName;
    private long mOrgId;
    private View mApproveBottomView;
    private static final int CONFIG_REQUEST_CODE = 1;
    /**
     * Decision codes passed to operatorConfirm.
     */
    private static final int REFUSE=2;
    private static final int AGREE=1;

    @Override
    protected ApprovePresenter createPresenter() {
        return new ApprovePresenter();
    }

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so onEventChooseCharge receives events
        // only while this screen exists.
        EventBusUtil.register(this);
        mApplyId = getIntent().getStringExtra("ID");
        HandlerUtil.post(this);
        mCbChrage.setOnCheckedChangeListener(this);
    }

    /**
     * May run after each load. The stub is inflated once and the view reused, while the click
     * listeners are set again each time.
     */
    private void initApproveBottom() {
        // The agree/refuse bar exists only while the application is pending (state 1).
        if (isApprove) {
            if (mApproveBottomView == null) {
                ViewStub vs = (ViewStub) findViewById(com.garleza.contacts.R.id.vs_approve_bottom);
                mApproveBottomView = vs.inflate();
            }
            mApproveBottomView.findViewById(com.garleza.contacts.R.id.tv_refuse).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refusing asks for confirmation naming the applicant, and does nothing while
                    // that name is still empty.
                    if (!TextUtils.isEmpty(mUserName)) {
                        DialogBuilder.create(ApproveActivity.this)
                                .setMessage(String.format("确认拒绝%s的加入申请？", mUserName))
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        mPresenter.operatorConfirm(mApplyId, mOrgId, mOrgName, isCfgCharge ? 1 : 0, REFUSE, mRoleId, mRoleName);
                                    }
                                }).build().show();
                    }
                }
            });
            //同意加入
            mApproveBottomView.findViewById(com.garleza.contacts.R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agreeing needs both a role and a department name, whether loaded or picked;
                    // if either is empty an error is shown and nothing is sent.
                    if (TextUtils.isEmpty(mRoleName)) {
                        showErrorInfo("请选择分配的角色");
                        return;
                    }
                    if (TextUtils.isEmpty(mOrgName)) {
                        showErrorInfo("请选择分配的部门");
                        return;
                    }
                    mPresenter.operatorConfirm(mApplyId, mOrgId, mOrgName, isCfgCharge ? 1 : 0, AGREE, mRoleId, mRoleName);
                }
            });
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.contacts.R.layout.contacts_activity_approve;
    }

    @OnClick(R.id.ll_sel_dept)
    void seletedDept() {
        if (isApprove) {
            // onActivityResult reads only request code 2, so nothing returned for
            // CONFIG_REQUEST_CODE is read there; the shown department changes only in
            // onEventChooseCharge.
            DepartmentConfigActivity.startActivity(this, mCompanyName,true, CONFIG_REQUEST_CODE);
        }
    }

    @OnClick(R.id.ll_sel_role)
    void selectdRole() {
        if (isApprove) {
            // Request code 2 is the one onActivityResult uses to read the role id and name from
            // "projectId" and "projectName".
            SelectRoleActivity.startActivityForResult(this,2,mRoleId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 2) {
            mRoleId = data.getStringExtra("projectId");
            mRoleName = data.getStringExtra("projectName");
            mTvRoleName.setText(mRoleName);
        }
    }

    @Override
    public void operatorConfirmSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setTsaasUserApply(ApplyPersonInfoBean bean) {
        // The loaded role and department become the defaults that agree and refuse send unless a
        // picker replaces them.
        mRoleName = bean.roleName;
        mRoleId = bean.roleId;
        mOrgId = bean.orgId;
        mCompanyName = bean.companyName;
        mTvPersonName.setText(bean.userName);
        mTvInviteName.setText(bean.inviterName);
        mUserName = bean.userName;
        mOrgName = bean.orgName;
        mTvDeptName.setText(bean.orgName);
        mTvRoleName.setText(bean.roleName);
        // A non-pending application is already settled, so RESULT_OK is set at once and leaving
        // with back still reports a result.
        isApprove = bean.state == 1;  //1-待处理
        if (!isApprove) {
            setResult(RESULT_OK);
        }
        initApproveBottom();
    }

    @Override
    public void addNumber(String msg) {
        DialogBuilder.create(this)
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("增购", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        RouterUtil.startActivity(ApproveActivity.this, "addMineServiceBuy");
                    }
                }).build().show();
    }

    @Override
    public void run() {
        mPresenter.queryTsaasUserApplyById(mApplyId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the posted load if it is still queued, then stops event delivery.
        HandlerUtil.remove(this);
        EventBusUtil.unregister(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        isCfgCharge = isChecked;
    }

    /**
     * Runs on the main thread and replaces the department id and name that agree and refuse send,
     * along with the shown label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChooseCharge(ContactsDepartmentBean bean){
        mOrgId = bean.getOrgId();
        mOrgName = bean.getOrgName();
        mTvDeptName.setText(mOrgName);
    }
}
