/*
 * A paged, searchable project list that is opened for a result. The caller's projectId marks the
 * current choice, and each search restarts loading through the presenter. Tapping a row returns
 * that row's name and id with RESULT_OK and closes the screen.
 */
package com.qdtect.project;

import android.content.Intent;
import android.view.View;
import android.view.ViewStub;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.base.contract.BaseProjectListContract;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.SearchView;

/**
 * 选择项目，返回 projectName、projectId
 */
public class ProjectChooseActivity extends BaseListActivity<ProjectChoosePresenter> implements BaseProjectListContract.View, BaseQuickAdapter.OnItemClickListener {

    private ProjectChooseAdapter mAdapter;
    private String mSearchName;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.project_activity_main;
    }

    @Override
    protected ProjectChoosePresenter createPresenter() {
        return new ProjectChoosePresenter();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // The preselected id comes from the projectId extra that ProjectUtil.start puts in; the
        // adapter keeps it so it can mark the matching row.
        mAdapter = new ProjectChooseAdapter(getIntent().getStringExtra("projectId"));
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    protected void initData() {
        mTitleView.setMiddleText("选择项目");
        // The search bar lives in a ViewStub that is inflated here. A stub can be inflated only
        // once, so this setup must not run twice.
        ViewStub stub = (ViewStub) findViewById(R.id.vs_search);
        SearchView searchView = (SearchView) stub.inflate().findViewById(R.id.query);
        searchView.setHint("按项目名称搜索");
        searchView.setOnSearchValueListener(new SearchView.OnSearchValueListener() {
            @Override
            public void onSearchClick(String text) {
                // Stored so that every later page request, not just the first, uses the same
                // filter.
                mSearchName = text;
                initLoadData();
            }
        });
        initLoadData();
    }

    @Override
    protected void onLoad(int page) {
        mPresenter.queryMcProjectListPage(page, mSearchName);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProjectListBean bean = mAdapter.getItem(position);
        Intent intent = new Intent();
        // The result extras use the keys that ProjectUtil documents for its callers.
        intent.putExtra("projectName", bean.projectName);
        intent.putExtra("projectId", bean.projectId);
        setResult(RESULT_OK, intent);
        finish();
    }
}
