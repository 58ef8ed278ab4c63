/*
 * Shows a list in one of two modes and returns the tapped entry to the caller. The isQy intent
 * extra picks the mode: "1" lists companies from queryMyCompanyList, and any other value lists
 * contracts filtered by search term, project id and company id. initData reads the extras, may
 * inflate a search box, and posts this activity as a Runnable whose run starts loading. onLoad and
 * onItemClick both branch on the same mode. Either way the chosen name and id come back under
 * projectName and projectId.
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
import com.garleza.compact.paymentcompact.adapter.ChooseAdapter;
import com.garleza.compact.paymentcompact.bean.MyCompanyListBean;
import com.garleza.compact.paymentcompact.bean.MyContractListBean;
import com.garleza.compact.paymentcompact.contract.CompactAddContractContract;
import com.garleza.compact.paymentcompact.presenter.CompactAddContractPresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.SearchView;
import com.qdtect.project.R;

import java.util.List;

public class ChooseQYActivity extends BaseListActivity<CompactAddContractPresenter> implements CompactAddContractContract.View, BaseQuickAdapter.OnItemClickListener,
        SearchView.OnSearchValueListener, Runnable {

    private BaseLoadAdapter baseLoadAdapter;
    private String mCompanyId;
    protected String mSearchName;
    private String projectId;
    /**
     * Callers must pass the isQy extra. initData replaces this default with it, and onLoad and
     * onItemClick both call equals on the stored value.
     */
    private String mType="1";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.project_activity_main;
    }


    @Override
    protected void initData() {
        Intent intent = getIntent();
        boolean isSearch = intent.getBooleanExtra("search", false);
        mType=intent.getStringExtra("isQy");
        mCompanyId = intent.getStringExtra("companyId");
        projectId=getIntent().getStringExtra("projectId");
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
            // Created once and cached. One ChooseAdapter serves both modes and gets the projectId
            // held at the first call.
            baseLoadAdapter = new ChooseAdapter(projectId);
            baseLoadAdapter.setOnItemClickListener(this);
        }
        return baseLoadAdapter;
    }

    @Override
    protected void onLoad(int page) {//我的合作单位
        // In mode "1" neither the search term nor the ids are sent, since queryMyCompanyList takes
        // no arguments.
        if (mType.equals("1")){
            mPresenter.queryMyCompanyList();
        }else {//合同
            // In contract mode mSearchName is passed as it is, which means null before any search.
            mPresenter.queryContractListPage(mSearchName, projectId,mCompanyId);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The cast must match the current mode's items: MyCompanyListBean for "1",
        // MyContractListBean otherwise. mType is set only in initData, so loading and tapping see
        // the same mode.
        if (mType.equals("1")){
            MyCompanyListBean bean =(MyCompanyListBean)  baseLoadAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("projectName", bean.companyName);
            intent.putExtra("projectId", bean.companyId);
            setResult(RESULT_OK, intent);
        }else{
            MyContractListBean bean =(MyContractListBean)  baseLoadAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("projectName", bean.contractName);
            intent.putExtra("projectId", bean.contractId);
            setResult(RESULT_OK, intent);
        }

        // finish runs after either branch, so the caller receives RESULT_OK with whichever name
        // and id pair was set.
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
        // Pairs with the postDelayed in initData and takes this Runnable back off the handler.
        HandlerUtil.remove(this);
    }
}
