/*
 * Shows one contract's invoices in a paged list under a summary header of amounts, progress and
 * labels. The launching intent supplies the contract id, its name, the project id and a 0-based
 * docType; initData inflates the header, fills queryBean with these values, then requests the
 * summary and the first page. Every page load sends queryBean, which the filter screen can replace
 * through onActivityResult before a reload. An empty result inserts an extra header below the
 * summary, and the title's right button opens the contract's workflow detail.
 */
package com.garleza.invoices.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.invoices.R;
import com.garleza.invoices.adapter.InvoicesMainAdapter;
import com.garleza.invoices.beans.InvoiceAmountBean;
import com.garleza.invoices.beans.InvoiceBean;
import com.garleza.invoices.beans.InvoiceQueryBean;
import com.garleza.invoices.contract.InvoicesMainContract;
import com.garleza.invoices.presenter.InvoicesMainPresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.StatusBarUtil;

public class InvoicesContractMainActivity extends BaseListActivity<InvoicesMainPresenter>
        implements InvoicesMainContract.View, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * The extra keys do not match the values: the contract id goes under "projectId", its name
     * under "projectName" and the project id under "ID"; initData reads them back with the same
     * keys.
     */
    public static void startActivity(Context context, String contractId, String contractName, String projectId, int docType) {
        Intent intent = new Intent(context, InvoicesContractMainActivity.class);
        intent.putExtra("projectId", contractId);
        intent.putExtra("projectName", contractName);
        intent.putExtra("ID", projectId);
        intent.putExtra("type", docType);
        context.startActivity(intent);
    }


    private String projectId;
    private String contractId;
    private String contractName;

    TextView mTvSale;
    TextView mTvCost;
    ProgressBar mProgressBar;
    TextView mTvProgress;
    TextView mTvLabel;
    ImageButton mIbSelector;
    TextView mTvLabel1;
    TextView mTvLabel2;
    TextView mTvLabel3;
    TextView mTvCostMoney;

    private InvoiceQueryBean queryBean = new InvoiceQueryBean();
    InvoicesMainAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.invoices_activity_project_main_layout;
    }

    @Override
    protected void initData() {
        contractId = getIntent().getStringExtra("projectId");
        contractName = getIntent().getStringExtra("projectName");
        projectId = getIntent().getStringExtra("ID");
        // Without a type extra the default 1 becomes docType 2 after the shift below.
        int docType = getIntent().getIntExtra("type", 1);
        mTitleView.setMiddleText(contractName);
        View headerView = View.inflate(this, R.layout.invoices_activity_contract_main_header, null);
        mTvSale = ((TextView) headerView.findViewById(R.id.tv_sale));
        mTvCost = ((TextView) headerView.findViewById(R.id.tv_cost));
        mProgressBar = ((ProgressBar) headerView.findViewById(R.id.invoices_progressbar));
        mTvProgress = ((TextView) headerView.findViewById(R.id.tv_progress_num));
        mTvLabel = headerView.findViewById(R.id.tv_label);
        mIbSelector = headerView.findViewById(R.id.ib_selector);
        mTvLabel1 = headerView.findViewById(R.id.tv_label_1);
        mTvLabel2 = headerView.findViewById(R.id.tv_label_2);
        mTvLabel3 = headerView.findViewById(R.id.tv_label_3);
        mTvCostMoney = headerView.findViewById(R.id.tv_cost_money);
        // adapter is assigned in getAdapter, which must have run before this line or the header
        // cannot be attached.
        adapter.setHeaderView(headerView);
        initListener();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        queryBean.contractId = contractId;
        queryBean.projectId = projectId;
        // the passed type is a 0-based tab position, the query expects 1-based
        queryBean.docType = docType + 1;
        // Summary and list are requested separately; the summary fills the header through
        // onInvoiceAmount.
        mPresenter.queryInvoiceAmount(queryBean);
        onRefresh();
        updateViewLabel();
    }

    private void initListener() {
        mTitleView.setRightViewEnabled(true);
        mIbSelector.setOnClickListener(this);
        mTitleView.setRightText("详情");
        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetailActivity();
            }
        });
    }

    private void startDetailActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("ID", contractId);
        // The detail screen is reached through the router by the "workContractDetail" name, with
        // the contract id passed as ID.
        bundle.putInt("menuId", 2030200);
        bundle.putBoolean("isRemoveWorkFlow", false);
        RouterUtil.startActivity(this, "workContractDetail", bundle);
    }

    @Override
    protected InvoicesMainPresenter createPresenter() {
        return new InvoicesMainPresenter();
    }


    @Override
    public BaseLoadAdapter getAdapter() {
        adapter = new InvoicesMainAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }


    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        InvoiceBean bean = (InvoiceBean) baseQuickAdapter.getItem(i);
        InvoicesDetailsActivity.startActivity(this, bean.invoiceId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result replaces the filter. The returned bean takes over every filter
        // field, then contract and project are set again so the list stays scoped to this
        // contract, and the list reloads from the start.
        if (resultCode == RESULT_OK) {
            queryBean = (InvoiceQueryBean) data.getSerializableExtra("bean");
            queryBean.contractId = contractId;
            queryBean.projectId = projectId;
            onRefresh();
        }
    }

    @Override
    protected void onLoad(int page) {
        mPresenter.queryList(queryBean, page);
    }

    @Override
    public void onClick(View v) {
        if (R.id.ib_selector == v.getId()) {
            // The current filter goes to the selector with request code 1, and its result comes
            // back in onActivityResult.
            InvoicesQuerySelectorActivity.startActivityForResult(this, queryBean, 1);
        }
    }

    @Override
    public void showEmpty() {
        // Removing any earlier empty view first keeps it from being added twice when empty results
        // repeat; index 1 places it right below the summary header.
        onDataNotEmptyCallBack();
        if (emptyView == null) {
            emptyView = View.inflate(this, R.layout.invoices_item_empty, null);
        }
        adapter.addHeaderView(emptyView, 1);
    }

    private View emptyView;

    @Override
    public void onDataNotEmptyCallBack() {
        // Does nothing until showEmpty has created the empty view.
        if (emptyView != null) {
            adapter.removeHeaderView(emptyView);
        }
    }

    @Override
    public void onInvoiceAmount(InvoiceAmountBean invoiceAmount) {
        mTvSale.setText(FormatUtil.fmtMicrometer(invoiceAmount.sumTotal));
        mTvCost.setText(FormatUtil.fmtMicrometer(invoiceAmount.invoiceAmount));
        mTvCostMoney.setText(FormatUtil.fmtMicrometer(invoiceAmount.payTotal));
        // The "%%" escape prints a literal percent sign after the formatted progress value.
        mTvProgress.setText(String.format("%s%%", FormatUtil.fmtMicrometer(invoiceAmount.scheduleInvoice)));
        int progress = 0;
        // The bar needs a whole number, so a decimal such as "45.5" is truncated. An empty value or
        // null fails to parse and leaves the bar at 0, while the text still shows the value.
        try {
            progress = (int) Double.parseDouble(invoiceAmount.scheduleInvoice);
        } catch (Exception e) {
        }
        mProgressBar.setProgress(progress);
    }

    private void updateViewLabel() {
        // docType 1 uses the sales labels for issued amount, issuing progress and amount received;
        // every other value uses the cost labels for received invoices and amount paid.
        if (queryBean.docType == 1) {
            mTvLabel.setText("销售发票夹");
            mTvLabel1.setText("开票金额：");
            mTvLabel2.setText("开票进度：");
            mTvLabel3.setText("已收金额：");
        } else {
            mTvLabel1.setText("收票金额：");
            mTvLabel2.setText("收票进度：");
            mTvLabel.setText("成本发票夹");
            mTvLabel3.setText("已付金额：");
        }
    }
}
