/*
 * Lets the user pick one approver from a paged list and returns it as the activity result. The
 * mode is fixed in onCreate from the intent extras. In role mode there is no search box and the
 * presenter is told to list a role's members. Otherwise a search box is shown, and each submitted
 * query reloads the list through initLoadData, which reaches onLoad with mSearchValue. A tap on a
 * row either shows an error for a duplicate or sends the bean back with RESULT_OK and closes.
 */
package com.garleza.workflow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.SearchView;
import com.garleza.workflow.R;
import com.garleza.workflow.adapter.ApproverChooseAdapter;
import com.garleza.workflow.bean.ApproverChangeItemBean;
import com.garleza.workflow.contract.ApproverChangeContract;
import com.garleza.workflow.presenter.ApproverChangePresenter;

import java.util.ArrayList;

public class ApproverChangeActivity extends BaseListActivity<ApproverChangePresenter> implements ApproverChangeContract.View,BaseQuickAdapter.OnItemClickListener {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.workflow_activity_approvalchange;
    }

    @Override
    protected ApproverChangePresenter createPresenter() {
        return new ApproverChangePresenter();
    }

    private String mRoleId;
    private ApproverChooseAdapter mAdapter;
    /**
     * Ids of approvers already picked by the caller. It is null when the "ID" extra is absent, and
     * it is used both to decide role mode and to reject duplicates.
     */
    private ArrayList<String> mChooseIds;
    private boolean mIsChooseRole;
    /**
     * Null until the first search is submitted. It is then passed unchanged with every page
     * request.
     */
    private String mSearchValue;
    private boolean filterFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so these fields already hold their values
        // while the base class's onCreate runs.
        Intent intent = getIntent();
        mRoleId = intent.getStringExtra("roleId");
        mChooseIds = intent.getStringArrayListExtra("ID");
        filterFlag = intent.getBooleanExtra("filterFlag",false);
        // For example, roleId "r1" with no "ID" list gives role mode; "r1" with a list, or an
        // empty roleId, gives normal mode.
        mIsChooseRole = !TextUtils.isEmpty(mRoleId) && mChooseIds == null;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        //如果是选择角色不显示搜索框
        if (!mIsChooseRole){
            // ViewStub.inflate may run only once per stub, so this relies on initData being called
            // a single time.
            initSearch();
        }
        initLoadData();
    }

    private void initSearch() {
        ViewStub viewStub = findViewById(R.id.vs_search);
        View view = viewStub.inflate();
        SearchView searchView = view.findViewById(R.id.query);
        searchView.setOnSearchValueListener(new SearchView.OnSearchValueListener() {
            @Override
            public void onSearchClick(String text) {
                // The new text replaces any earlier query before the list is loaded again.
                mSearchValue = text;
                initLoadData();
            }
        });
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // Carries the id of the approver currently chosen, which the adapter compares with each
        // row's userId to place the check mark.
        final String approveChoose = getIntent().getStringExtra("approveChoose");
        mAdapter = new ApproverChooseAdapter(approveChoose, mIsChooseRole);
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        mPresenter.getApproverList(mRoleId, page, mIsChooseRole, mSearchValue,filterFlag);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ApproverChangeItemBean itemBean = mAdapter.getItem(position);
        // Duplicates are matched by userId. When mChooseIds is null, as in role mode, every row is
        // accepted.
        if (mChooseIds != null && mChooseIds.contains(itemBean.userId)){
            showErrorInfo("审批人重复，请重新选择");
        }else{
            Intent intent = new Intent();
            intent.putExtra("bean", itemBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
