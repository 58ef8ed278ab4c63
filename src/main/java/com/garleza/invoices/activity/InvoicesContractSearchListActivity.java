/*
 * Searches a project's contracts by keyword and opens the chosen contract's invoice list. onCreate
 * hides the title bar and shows a cancel button that closes the keyboard and finishes the screen.
 * initData binds the search box and shows the keyboard at once, and each search stores the keyword
 * in mSearchName and reloads. Page loads always send type 2 with that keyword and the project id
 * from the intent.
 */
package com.garleza.invoices.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseSearchListActivity;
import com.garleza.invoices.R;
import com.garleza.invoices.adapter.InvoicesContractAdapter;
import com.garleza.invoices.beans.InvoicesContractBean;
import com.garleza.invoices.contract.InvoicesContractListContract;
import com.garleza.invoices.presenter.InvoicesContractListPresenter;
import com.garleza.ui.util.InputMethodUtil;
import com.garleza.ui.views.SearchView;

/**
 *  @合同搜索页面
 */

public class InvoicesContractSearchListActivity extends BaseSearchListActivity<InvoicesContractListPresenter>
        implements InvoicesContractListContract.View,BaseQuickAdapter.OnItemClickListener {

    public static void startActivity(Context context, String projectId) {
        Intent intent = new Intent(context, InvoicesContractSearchListActivity.class);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    private String projectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        projectId = getIntent().getStringExtra("projectId");
        mTitleView.setVisibility(View.GONE);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtil.hideSoftInputMethod(InvoicesContractSearchListActivity.this);
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        // The search box is looked up by the base module's query id, not this module's.
        mSearchView = (SearchView) findViewById(com.garleza.base.R.id.query);
        mSearchView.setOnSearchValueListener(new SearchView.OnSearchValueListener() {
            @Override
            public void onSearchClick(String searchKey) {
                // The keyword is stored before initLoadData so that onLoad reads the new value for
                // every page it requests.
                mSearchName = searchKey;
                initLoadData();
            }
        });
        InputMethodUtil.showSoftInputFromWindow(getWindow(), mSearchView);
    }

    @Override
    public InvoicesContractAdapter getAdapter() {
        InvoicesContractAdapter adapter = new InvoicesContractAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected InvoicesContractListPresenter createPresenter() {
        return new InvoicesContractListPresenter();
    }

    @Override
    protected void onLoad(int page) {
        // Unlike the tabbed list, the type here is fixed at 2 instead of coming from a selected
        // tab.
        mPresenter.queryList(2, mSearchName, page,projectId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        InvoicesContractBean bean = (InvoicesContractBean) baseQuickAdapter.getItem(i);
        // Each result passes its own contractType as docType; InvoicesContractMainActivity adds 1
        // to it, so it is read there as 0-based.
        InvoicesContractMainActivity.startActivity(this, bean.contractId, bean.contractName,projectId,bean.contractType);
    }
}
