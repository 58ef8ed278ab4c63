/*
 * Lets the user name a new role for a list of menu ids given by the caller. The presenter submits
 * the name and the ids together. When it reports completion, the screen posts a role refresh event
 * and closes with RESULT_OK.
 */
package com.garleza.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.contacts.contract.CreateRoleContract;
import com.garleza.contacts.model.bean.ContactsCreateRoleBean;
import com.garleza.contacts.model.bean.ContactsRefreshRoleBean;
import com.garleza.contacts.presenter.CreateRolePresenter;
import com.garleza.qdbb.R;
import com.garleza.ui.views.text.ContainsEmojiEditText;

import java.util.ArrayList;

/**
 * 生成角色页面
 **/

public class CreateRoleActivity extends BaseLoadActivity<CreateRolePresenter> implements CreateRoleContract.View {
    @BindView(R.id.et_role)
    TextView mTvSubmit;
    @BindView(R.id.tv_login_web)
    ContainsEmojiEditText containsEmojiEditText;
    /**
     * Read from the "bean" extra that startActivityForResult writes. It is passed to the presenter
     * as it is and can be null if the screen was started another way.
     */
    private ArrayList<String> menuIdList;

    @Override
    protected CreateRolePresenter createPresenter() {
        return new CreateRolePresenter();
    }

    @Override
    protected void init() {
        mTvSubmit.setText("完成");
        // The key must match the one written in startActivityForResult.
        menuIdList = getIntent().getStringArrayListExtra("bean");
        containsEmojiEditText.setFocusable(true);
        containsEmojiEditText.setFocusableInTouchMode(true);
        containsEmojiEditText.requestFocus();
        // Keeps the soft keyboard open so the user can type the name right away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.contacts_activity_create_role;
    }

    public static void startActivityForResult(Activity activity, ArrayList<String> data) {
        Intent intent = new Intent(activity, CreateRoleActivity.class);
        intent.putStringArrayListExtra("bean", data);
        // The request code is always 1, so callers must check for 1 in onActivityResult.
        activity.startActivityForResult(intent, 1);
    }

    @OnClick(R.id.et_type)
    public void submit() {
        String roleString = containsEmojiEditText.getText().toString();
        // An empty name shows an error and sends nothing, so the presenter never receives a blank
        // role.
        if (TextUtils.isEmpty(roleString)) {
            showErrorInfo("请输入角色名称");
        } else {
            ContactsCreateRoleBean roleBean = new ContactsCreateRoleBean();
            roleBean.menuIds = menuIdList;
            roleBean.roleName = roleString;
            mPresenter.submitData(roleBean);
        }

    }

    @Override
    public void submitFinish() {
        // The event is posted before the result is set and the screen closes, so listeners can
        // refresh whether or not the caller handles the result.
        EventBusUtil.post(new ContactsRefreshRoleBean());
        setResult(RESULT_OK);
        finish();
    }
}
