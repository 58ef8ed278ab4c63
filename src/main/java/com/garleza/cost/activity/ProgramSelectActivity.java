/*
 * Lets the user search and pick one company project, returning its name and id to the caller. The
 * base search list drives loading. getAdapter supplies a single cached adapter built with the
 * caller's current project id. onLoad asks the presenter for projects that match the current
 * search text. onItemClick sends back the chosen row's name and id and closes the screen.
 */
package com.garleza.cost.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseSearchListActivity;
import com.garleza.cost.R;
import com.garleza.cost.adapter.ProgramSelectAdapter;
import com.garleza.cost.contract.ProgramSelectContract;
import com.garleza.cost.presenter.ProgramSelectPresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;

/**
 * 项目列表
 */
@Deprecated
@Router("cost_act_project_select")
public class ProgramSelectActivity extends BaseSearchListActivity<ProgramSelectPresenter> implements ProgramSelectContract.View, BaseQuickAdapter.OnItemClickListener {

    private String projectId;
    private ProgramSelectAdapter mProgramSelectAdapter;

    @Override
    protected void initData() {
        super.initData();
        mTitleView.setMiddleTextRes(R.string.cost_base_program_list);
        mSearchView.setHint("按项目名称搜索");
    }

    @Override
    protected ProgramSelectPresenter createPresenter() {
        return new ProgramSelectPresenter();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // The extra is read on every call, but it reaches the adapter only when the adapter is
        // first created, so later values are ignored.
        projectId = getIntent().getStringExtra("projectId");
        if (mProgramSelectAdapter == null) {
            mProgramSelectAdapter = new ProgramSelectAdapter(projectId);
            mProgramSelectAdapter.setOnItemClickListener(this);
        }
        return mProgramSelectAdapter;
    }

    @Override
    protected void onLoad(int page) {
        // The query uses only the search text mSearchName. The page argument is not passed to the
        // presenter.
        mPresenter.queryCompanyProject(mSearchName);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // Both result values come from the adapter's data at the clicked position and are returned
        // under the "projectName" and "projectId" keys.
        intent.putExtra("projectName", mProgramSelectAdapter.getData().get(position).projectName);
        intent.putExtra("projectId", mProgramSelectAdapter.getData().get(position).projectId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public final static void startActivity(Activity activity, String projectId, int requestCode) {
        Intent intent = new Intent(activity, ProgramSelectActivity.class);
        // An empty or null id is not put in the intent, so getAdapter then reads null.
        if (!TextUtils.isEmpty(projectId)) {
            intent.putExtra("projectId", projectId);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
