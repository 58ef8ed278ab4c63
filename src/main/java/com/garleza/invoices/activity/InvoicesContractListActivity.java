/*
 * Lists a project's contracts in two tabs, with a search entry and a tap-through to each
 * contract's invoices. The selected tab's position is kept as docType, 0 for the first tab and 1
 * for the second, and is sent on every page load with an empty keyword and the project id from the
 * launching intent. Switching tabs changes docType and reloads from the start. Tapping a contract
 * passes its id, name, the project id and that docType to InvoicesContractMainActivity, and
 * tapping the search box opens InvoicesContractSearchListActivity for the same project.
 */
package com.garleza.invoices.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.base.util.UIUtil;
import com.garleza.invoices.adapter.InvoicesContractAdapter;
import com.garleza.invoices.beans.InvoicesContractBean;
import com.garleza.invoices.contract.InvoicesContractListContract;
import com.garleza.invoices.presenter.InvoicesContractListPresenter;
import com.garleza.qdbb.R;

public class InvoicesContractListActivity extends BaseListActivity<InvoicesContractListPresenter> implements InvoicesContractListContract.View,
        BaseQuickAdapter.OnItemClickListener, TabLayout.OnTabSelectedListener, View.OnClickListener {

    private String projectId;

    /**
     * The project id travels under the "projectId" extra, which initData reads back.
     */
    public static void startInvoicesContractListActivity(Context context, String projectId) {
        Intent intent = new Intent(context, InvoicesContractListActivity.class);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.query)
    TextView mSearchView;
    private static String[] tabType = new String[]{"收款合同", "付款合同"};
    private int docType = 0;//合同类型 默认收款合同

    @Override
    protected void initData() {
        projectId = getIntent().getStringExtra("projectId");
        UIUtil.setDefTabLayout(mTab);
        for (String aTabType : tabType) {
            mTab.addTab(mTab.newTab().setText(aTabType));
        }
        // The listener is added after the tabs, so the first tab's automatic selection as it is
        // added does not call onTabSelected; the first load comes only from the explicit onRefresh
        // below.
        mTab.addOnTabSelectedListener(this);
        mSearchView.setOnClickListener(this);
        onRefresh();
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.invoices.R.layout.invoices_activity_contract_list;
    }

    @Override
    protected InvoicesContractListPresenter createPresenter() {
        return new InvoicesContractListPresenter();
    }

    @Override
    public InvoicesContractAdapter getAdapter() {
        InvoicesContractAdapter adapter = new InvoicesContractAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        InvoicesContractBean bean = (InvoicesContractBean) baseQuickAdapter.getItem(i);
        InvoicesContractMainActivity.startActivity(this, bean.contractId, bean.contractName,projectId,docType);
    }

    @Override
    public void onClick(View v) {
        InvoicesContractSearchListActivity.startActivity(this, projectId);
    }

    @Override
    protected void onLoad(int page) {
        mPresenter.queryList(docType, "", page,projectId);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        docType = tab.getPosition();
        onRefresh();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
