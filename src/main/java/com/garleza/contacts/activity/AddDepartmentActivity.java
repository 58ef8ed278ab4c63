/*
 * Screen that creates a department under a parent department. init shows the parent's name from
 * the launch extras. The user may pick a head through ChargeChooseActivity. Saving passes the
 * entered name, the parent id and the optional head to the presenter, and addDepartmentSuccess
 * returns RESULT_OK to the launching fragment and closes the screen.
 */
package com.garleza.contacts.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.UIUtil;
import com.garleza.contacts.contract.AddDepartmentContract;
import com.garleza.contacts.presenter.AddDepartmentPresenter;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.qdbb.R;

/**
 * 功能：添加部门
 */
public class AddDepartmentActivity extends BaseLoadActivity<AddDepartmentPresenter> implements AddDepartmentContract.View {

    @BindView(R.id.et_org_name)
    EditText mEtOrgName;
    @BindView(com.garleza.contacts.R.id.tv_org_name)
    TextView mTvOrgName;//上级部门名称
    @BindView(com.garleza.cost.R.id.tv_charge_name)
    TextView mTvChargeName;

    /**
     * Parent department id, or -1 when the "orgId" extra is missing.
     */
    private long mOrgId;//当前部门ID
    /**
     * Null until a head is chosen, and passed to the presenter as null if none ever is.
     */
    private ContactsPersonBean mPersonBean;//负责人
    /**
     * Request code for the head picker; onActivityResult only accepts this code.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    public void addDepartmentSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected AddDepartmentPresenter createPresenter() {
        return new AddDepartmentPresenter();
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        mOrgId = intent.getLongExtra("orgId", -1);
        String orgName = intent.getStringExtra("orgName");
        mTvOrgName.setText(orgName);
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.contacts.R.layout.contacts_activity_add_department;
    }

    @OnClick(R.id.tv_save)
    void addCompanyOrg() {
        String orgName = UIUtil.getTextViewStr(mEtOrgName);
        // Unlike editing, there is no hint fallback here: an empty name only shows an error and
        // nothing is sent.
        if (TextUtils.isEmpty(orgName)) {
            showErrorInfo(com.garleza.contacts.R.string.contacts_department_no_empty);
        } else {
            mPresenter.addDepartment(orgName,mOrgId,mPersonBean);
        }
    }

    /**
     * The extra keys written here are the ones init reads back.
     */
    public static void startActivity(Fragment fragment, long orgID, String mOrgName, int requestCode){
        Intent intent = new Intent(fragment.getContext(), AddDepartmentActivity.class);
        intent.putExtra("orgId",orgID);
        intent.putExtra("orgName",mOrgName);
        fragment.startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.ll_sel_charge)
    void chooseCharge() {
        // Passes the current head's id, or null before any pick has been made.
        ChargeChooseActivity.startActivity(this, mPersonBean != null ? mPersonBean.getUserId() : null, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed pick replaces the head and its shown name; the person arrives under the
        // "bean" extra.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            ContactsPersonBean bean = (ContactsPersonBean) data.getSerializableExtra("bean");
            mPersonBean = bean;
            mTvChargeName.setText(bean.getUserName());
        }
    }
}
