/*
 * Shows a searchable list of a company's projects and returns the one the user taps to the calling
 * activity. initData reads the search flag, company id, project id and title from the launching
 * intent, may inflate a search box, and posts this activity as a Runnable whose run starts
 * loading. Loads query projects by the stored search term and company id. A tap sets RESULT_OK
 * with the project's name and id, then finishes.
 */
package com.garleza.compact.paymentcompact.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.base.util.HandlerUtil;
import com.garleza.compact.paymentcompact.contract.CompactAddContractContract;
import com.garleza.compact.paymentcompact.presenter.CompactAddContractPresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.SearchView;
import com.qdtect.project.ProjectChooseAdapter;
import com.qdtect.project.ProjectListBean;
import com.qdtect.project.R;

import java.util.List;

public class ChooseProjectActivity extends BaseListActivity<CompactAddContractPresenter> implements CompactAddContractContract.View, BaseQuickAdapter.OnItemClickListener,
        SearchView.OnSearchValueListener, Runnable {

    private ProjectChooseAdapter baseLoadAdapter;
    private String mCompanyId;
    protected String mSearchName;
    /**
     * Read from the intent and handed only to ProjectChooseAdapter. The project query itself does
     * not use it.
     */
    private String projectId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.project_activity_main;
    }


    @Override
    protected void initData() {
        Intent intent = getIntent();
        boolean isSearch = intent.getBooleanExtra("search", false);
        mCompanyId = intent.getStringExtra("companyId");
        projectId=getIntent().getStringExtra("projectId");
        // Without search=true the search box is never inflated, and mSearchName stays null for
        // every load.
        if (isSearch) {
            ViewStub stub = (ViewStub) findViewById(R.id.vs_search);
            View view = stub.inflate();

            SearchView searchView = (SearchView) view.findViewById(R.id.query);
            searchView.setHint("按项目名称搜索");
            searchView.setOnSearchValueListener(new SearchView.OnSearchValueListener() {
                @Override
                public void onSearchClick(String search_name) {
                    mSearchName = search_name;
                    initLoadData();
                }
            });
        }
        String title=intent.getStringExtra("title");
        mTitleView.setMiddleText(TextUtils.isEmpty(title)?"选择项目":title);
        HandlerUtil.postDelayed(this);
    }

    @Override
    protected CompactAddContractPresenter createPresenter() {
        return new CompactAddContractPresenter();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        if (baseLoadAdapter == null) {
            // Built once, on the first call. Because the adapter is the typed
            // ProjectChooseAdapter, onItemClick reads ProjectListBean items without a cast.
            baseLoadAdapter = new ProjectChooseAdapter(projectId);
            baseLoadAdapter.setOnItemClickListener(this);
        }
        return baseLoadAdapter;
    }

    @Override
    protected void onLoad(int page) {
            // Filters on the search term and company id only; the page number is not passed on.
            mPresenter.queryCompanyProject(mSearchName, mCompanyId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProjectListBean bean = baseLoadAdapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("projectName", bean.projectName);
        intent.putExtra("projectId", bean.projectId);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void uploadSuccess(Object o) {

    }

    @Override
    public void uploadError() {

    }

    @Override
    public void uploadFileSuccess(SparseArray<Integer> integerSparseArray, List... lists) {

    }

    @Override
    public void onS1() {

    }

    @Override
    public void onSearchClick(String search_name) {
        mSearchName = search_name;
        initLoadData();
    }

    @Override
    public void run() {
        initLoadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Takes the Runnable posted in initData back off the handler as the activity is destroyed.
        HandlerUtil.remove(this);
    }
}
