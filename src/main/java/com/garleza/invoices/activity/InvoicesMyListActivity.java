/*
 * Lists the user's invoice management records under five status tabs; each tab reloads the list
 * through the presenter with a state filter held in queryBean. Tapping a record opens the matching
 * approval screen with request code 1, and a RESULT_OK from it refreshes the list.
 */
package com.garleza.invoices.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.base.util.UIUtil;
import com.garleza.invoices.adapter.InvoicesMyListAdapter;
import com.garleza.invoices.beans.InvoiceManagerBean;
import com.garleza.invoices.beans.InvoiceQueryBean;
import com.garleza.invoices.contract.InvoicesMyListContract;
import com.garleza.invoices.presenter.InvoicesMyListPresenter;
import com.garleza.qdbb.R;
import com.garleza.workflow.util.WorkflowUtil;

public class InvoicesMyListActivity extends BaseListActivity<InvoicesMyListPresenter>
        implements TabLayout.OnTabSelectedListener, InvoicesMyListContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Tab order matters, because a tab's position becomes its state filter value.
     */
    private static String[] tabType = new String[]{"全部", "待审核", "审核中", "审核通过", "审核拒绝"};

    @BindView(R.id.tab)
    TabLayout mTab;

    private InvoiceQueryBean queryBean = new InvoiceQueryBean();

    @Override
    protected void initData() {
        // The tabs are added before the selection listener is registered, so adding them fires no
        // reloads; onRefresh then loads with the default filter.
        UIUtil.setDefTabLayout(mTab);
        for (String aTabType : tabType) {
            mTab.addTab(mTab.newTab().setText(aTabType));
        }
        mTab.addOnTabSelectedListener(this);
        onRefresh();
    }

    @Override
    protected InvoicesMyListPresenter createPresenter() {
        return new InvoicesMyListPresenter();
    }

    @Override
    public InvoicesMyListAdapter getAdapter() {
        InvoicesMyListAdapter adapter = new InvoicesMyListAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void onLoad(int pageNo) {
        mPresenter.queryList(queryBean, pageNo);
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.invoices.R.layout.invoices_activity_my_list;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Position 0 clears the filter with an empty string, and positions 1 to 4 send their
        // number as text: the tab at position 3 sends "3".
        if (position == 0) {
            queryBean.state = "";
        } else {
            queryBean.state = String.valueOf(position);
        }
        onRefresh();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        InvoiceManagerBean bean = (InvoiceManagerBean) baseQuickAdapter.getItem(i);
        // A sort of 1 opens the add-approval screen with code 2040701, and any other sort opens
        // the void-approval screen with 2040702. Both use request code 1, which onActivityResult
        // matches.
        if (bean.sort == 1) {
            WorkflowUtil.startApproveActivity(this, InvoicesAddApproveActivity.class, bean.manageId, 2040701, true, 1);
        } else {
            WorkflowUtil.startApproveActivity(this, InvoicesDelApproveActivity.class, bean.manageId, 2040702, true, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                onRefresh();
            }
        }
    }
}
