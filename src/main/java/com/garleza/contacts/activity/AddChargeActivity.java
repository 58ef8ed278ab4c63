/*
 * Screen for editing an existing department's name and head. init reads the extras that
 * startActivity put in the Intent, shows the current head if one was passed, and posts this
 * Runnable so that run asks the presenter for the organisation's user list, which comes back
 * through setOrgUserList. The user can pick a new head through ChargeChooseActivity, whose result
 * is stored in mPersonBean. saveCharge sends the org id, the chosen or original head and the name
 * to the presenter. updateMainUserSuccess then returns RESULT_OK to the launching fragment and
 * closes the screen.
 */
package com.garleza.contacts.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.contacts.adapter.AddChargeAdapter;
import com.garleza.contacts.contract.AddChargeContract;
import com.garleza.contacts.presenter.AddChargePresenter;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.qdbb.R;
import com.garleza.ui.views.TitleView;

import java.util.List;

/**
 * 功能：添加负责人
 */
public class AddChargeActivity extends BaseLoadActivity<AddChargePresenter> implements AddChargeContract.View, Runnable {

    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleText;
    @BindView(R.id.et_org_name)
    EditText mEtOrgName;
    @BindView(R.id.iv_tip)
    View mIvtip;//空白提示
    @BindView(com.garleza.cost.R.id.tv_charge_name)
    TextView mTvChargeName;
    @BindView(com.garleza.mq.R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Department id from the "orgId" extra, or 0 when that extra is absent.
     */
    private long mOrgId;
    private String mOrgName, mMainUserId;
    private String mChargeName;
    private AddChargeAdapter mAddChargeAdapter;
    /**
     * Head picked in ChargeChooseActivity. It stays null until a pick returns, and while it is
     * null saveCharge falls back to mMainUserId and mChargeName.
     */
    private ContactsPersonBean mPersonBean;
    /**
     * Request code for the head picker; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    protected AddChargePresenter createPresenter() {
        return new AddChargePresenter();
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        mOrgId = intent.getLongExtra("orgId", 0);
        mOrgName = intent.getStringExtra("userName");
        mChargeName = intent.getStringExtra("mainUserName");
        mMainUserId = intent.getStringExtra("mainUserId");
        mTitleText.setMiddleText(mOrgName);
        // The current name is set as a hint rather than as text, so a field the user never touches
        // still saves the old name (see saveCharge).
        mEtOrgName.setHint(mOrgName);
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // mIvtip is the blank marker, shown when no head name came with the launch.
        if (TextUtils.isEmpty(mChargeName)) {
            mIvtip.setVisibility(View.VISIBLE);
        } else {
            mIvtip.setVisibility(View.GONE);
            mTvChargeName.setText(mChargeName);
        }
        // The user list is not queried inside init; it is loaded later, when run executes.
        HandlerUtil.post(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.contacts.R.layout.contacts_activity_add_charge;
    }

    @Override
    public void setOrgUserList(List<ContactsPersonBean> data) {
        // The first result creates the adapter around that list. Later calls only tell the
        // existing adapter to redraw.
        if (mAddChargeAdapter == null) {
            mAddChargeAdapter = new AddChargeAdapter(com.garleza.contacts.R.layout.contacts_item_contacts_person2, data);
            mRecycler.setAdapter(mAddChargeAdapter);
        } else {
            mAddChargeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateMainUserSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.tv_save)
    void saveCharge() {
        String orgName;
        // An empty field means the name is unchanged, so the hint is used instead; for example,
        // hint "Sales" with blank input saves "Sales".
        if (TextUtils.isEmpty(UIUtil.getTextViewStr(mEtOrgName))) {
            orgName = mEtOrgName.getHint().toString();
        } else {
            orgName = UIUtil.getTextViewStr(mEtOrgName);
        }
        // orgName can still be empty only when the launch name was empty too; then an error is
        // shown and nothing is sent.
        if (TextUtils.isEmpty(orgName)) {
            showErrorInfo(com.garleza.contacts.R.string.contacts_dept_name_no_empty);
        } else {
            String userId;
            String userName;
            // A freshly picked head wins; otherwise the head passed at launch is sent again
            // unchanged.
            if (mPersonBean != null) {
                userId = mPersonBean.getUserId();
                userName = mPersonBean.getUserName();
            } else {
                userId = mMainUserId;
                userName = mChargeName;
            }
            mPresenter.updateMainUser(mOrgId, userId, userName, orgName);
        }
    }

    /**
     * Launches this screen for a result. The head name extra is added only when it is non-empty,
     * so otherwise init reads null and shows the blank marker.
     */
    public static void startActivity(Fragment fragment, String userName, long orgId, String chargeName, String mainUserId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), AddChargeActivity.class);
        intent.putExtra("userName", userName);
        intent.putExtra("orgId", orgId);
        intent.putExtra("mainUserId", mainUserId);
        if (!TextUtils.isEmpty(chargeName)) {
            intent.putExtra("mainUserName", chargeName);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void run() {
        if (mPresenter != null) {
            mPresenter.queryOrgList(mOrgId);
        }
    }

    @OnClick(R.id.ll_sel_charge)
    void chooseCharge() {
        ChargeChooseActivity.startActivity(this, mMainUserId, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick for this request replaces the head; the chosen person comes back
        // under the "bean" extra.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            ContactsPersonBean bean = (ContactsPersonBean) data.getSerializableExtra("bean");
            mPersonBean = bean;
            mTvChargeName.setText(bean.getUserName());

        }
    }
}
