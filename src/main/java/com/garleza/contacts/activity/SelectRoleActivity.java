/*
 * Shows a loadable role list for single choice and returns the picked role to the caller. The
 * adapter is created lazily with the caller's current roleId as its initial selection. Each load
 * ignores the page number and calls the presenter's queryRoleList(). The title bar's right action
 * checks that a role is chosen and then finishes with RESULT_OK.
 */
package com.garleza.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garleza.base.activity.BaseLoadMoreActivity;
import com.garleza.contacts.R;
import com.garleza.contacts.adapter.SelectRoleAdapter;
import com.garleza.contacts.contract.SelectRoleContract;
import com.garleza.contacts.presenter.SelectRolePresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.TitleView;

/**
 * 选择角色：单选，完成后以 projectId/projectName 返回角色Id和名称
 */
public class SelectRoleActivity extends BaseLoadMoreActivity<SelectRolePresenter> implements SelectRoleContract.View {

    private SelectRoleAdapter mAdapter;

    @Override
    protected void initData() {
        TitleView titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setMiddleText("选择角色");
        titleView.setBackListener();
        titleView.setRightText("完成");
        titleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFinish();
            }
        });
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // Built once and reused. The roleId extra is null when the caller passed none, and it is
        // handed to the adapter as the preselected role.
        if (mAdapter == null) {
            mAdapter = new SelectRoleAdapter(getIntent().getStringExtra("roleId"));
        }
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        mPresenter.queryRoleList();
    }

    @Override
    protected SelectRolePresenter createPresenter() {
        return new SelectRolePresenter();
    }

    @Override
    public void submitFinish() {
        // A null checked id means nothing was chosen, so the screen stays open and shows an error.
        if (mAdapter.getCheckRoleId() == null) {
            showErrorInfo("请选择角色");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("projectId", mAdapter.getCheckRoleId());
        intent.putExtra("projectName", mAdapter.getCheckRoleName());
        // RESULT_OK together with this intent lets the caller's onActivityResult read the chosen
        // id and name.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Starts this screen for a result. roleId, which may be null, becomes the adapter's initial
     * selection.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String roleId) {
        Intent intent = new Intent(activity, SelectRoleActivity.class);
        intent.putExtra("roleId", roleId);
        activity.startActivityForResult(intent, requestCode);
    }
}
