/*
 * Shows one project's invoices as a header with summary totals and sale/cost tabs, above a paged
 * list that InvoicesMainPresenter fills through the InvoicesMainContract.View callbacks. A single
 * InvoiceQueryBean holds the current tab, the filters and the projectId, and every reload sends it
 * to the presenter's queryList. Tab switches, selector results and add-form results each replace
 * or reuse that bean and then call onLoad(1). Summary totals are requested once, in initData, with
 * the bean as it stands then, and they arrive in onInvoiceAmount. An empty-state view goes into
 * the header list and is removed whenever data returns.
 */
package com.garleza.invoices.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.invoices.R;
import com.garleza.invoices.adapter.InvoicesMainAdapter;
import com.garleza.invoices.beans.InvoiceAmountBean;
import com.garleza.invoices.beans.InvoiceBean;
import com.garleza.invoices.beans.InvoiceQueryBean;
import com.garleza.invoices.contract.InvoicesMainContract;
import com.garleza.invoices.presenter.InvoicesMainPresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.StatusBarUtil;

public class InvoicesProjectMainActivity extends BaseListActivity<InvoicesMainPresenter> implements InvoicesMainContract.View,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    TextView mTvSale;
    TextView mTvCost;
    TextView mTvSaleTax;
    TextView mTvCostTax;
    TextView mTvTaxAmount;
    TextView mTvSaleTab;
    TextView mTvCostTab;
    View mSaleBar;
    View mCostBar;
    TextView mTvLabel;
    TextView mTvAction;
    ImageButton mIbSelector;

    InvoicesMainAdapter adapter;

    /**
     * Current filter state; tab switches and selector results replace it wholesale, so projectId
     * must be reassigned after each replacement.
     */
    private InvoiceQueryBean queryBean = new InvoiceQueryBean(); //筛选条件JavaBean
    private String projectId;
    private String projectName;


    /**
     * initData reads both extras back: projectName becomes the title and projectId the scope that
     * every query carries.
     */
    public static void startActivity(Context context, String projectId, String projectName) {
        Intent intent = new Intent(context, InvoicesProjectMainActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        context.startActivity(intent);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.invoices_activity_project_main_layout;
    }

    @Override
    protected void initData() {
        projectId = getIntent().getStringExtra("projectId");
        projectName = getIntent().getStringExtra("projectName");
        mTitleView.setMiddleText(projectName);
        // The header is attached to the adapter field, which only getAdapter assigns, so
        // getAdapter must have run before initData or this throws.
        View header = View.inflate(this, R.layout.invoices_activity_project_main_header, null);
        mTvSale = (TextView) header.findViewById(R.id.tv_sale);
        mTvCost = (TextView) header.findViewById(R.id.tv_cost);
        mTvSaleTax = (TextView) header.findViewById(R.id.tv_sale_tax);
        mTvCostTax = (TextView) header.findViewById(R.id.tv_cost_tax);
        mTvTaxAmount = (TextView) header.findViewById(R.id.tv_tax_amount);
        mTvSaleTab = (TextView) header.findViewById(R.id.tv_sale_tab);
        mTvCostTab = (TextView) header.findViewById(R.id.tv_cost_tab);
        mSaleBar = header.findViewById(R.id.tv_sale_bar);
        mCostBar = header.findViewById(R.id.tv_cost_bar);
        mTvLabel = (TextView) header.findViewById(R.id.tv_label);
        mTvAction = (TextView) header.findViewById(R.id.tv_invoice_action);
        mIbSelector = (ImageButton) header.findViewById(R.id.ib_selector);
        adapter.setHeaderView(header);
        initListener();

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // projectId is set before the first amount query and list load so that both are scoped to
        // this project.
        queryBean.projectId = projectId;
        mPresenter.queryInvoiceAmount(queryBean);
        onLoad(1);
    }

    private void initListener() {
        mTvSaleTab.setOnClickListener(this);
        mTvCostTab.setOnClickListener(this);
        mTitleView.setRightViewEnabled(true);
        mIbSelector.setOnClickListener(this);
        mTvAction.setOnClickListener(this);
        mTitleView.setRightImageViewRes(com.garleza.ui.R.mipmap.ui_ic_added);
        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加菜单
                showMenuDialog();
            }
        });

    }

    private void showMenuDialog() {
        InvoicesMenuDialog dialog = new InvoicesMenuDialog();
        dialog.show(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_sale_tab == id) {
            // A fresh bean drops any filters picked in the selector, and only docType and
            // projectId carry over to the new tab; 1 selects sales invoices and 2 cost invoices,
            // matching updateTabViewColor.
            queryBean = new InvoiceQueryBean();
            queryBean.docType = 1;
            queryBean.projectId = projectId;
            updateTabViewColor();
            onLoad(1);

        } else if (R.id.tv_cost_tab == id) {
            queryBean = new InvoiceQueryBean();
            queryBean.docType = 2;
            queryBean.projectId = projectId;

            updateTabViewColor();
            onLoad(1);

        } else if (R.id.ib_selector == id) {
            //筛选
            InvoicesQuerySelectorActivity.startActivityForResult(this, queryBean, 1);

        } else if (R.id.tv_invoice_action == id) {
            InvoicesContractListActivity.startInvoicesContractListActivity(this, projectId);

        }

    }

    /**
     * Fills the header totals; mTvTaxAmount gets a labelled string with the formatted payable tax
     * embedded in it.
     */
    @Override
    public void onInvoiceAmount(InvoiceAmountBean invoiceAmountBean) {
        mTvSale.setText(FormatUtil.fmtMicrometer(invoiceAmountBean.salesMoney));
        mTvSaleTax.setText(FormatUtil.fmtMicrometer(invoiceAmountBean.outputTax));
        mTvCost.setText(FormatUtil.fmtMicrometer(invoiceAmountBean.costMoney));
        mTvCostTax.setText(FormatUtil.fmtMicrometer(invoiceAmountBean.inputTax));
        mTvTaxAmount.setText(String.format("应纳税额(元)：%s", FormatUtil.fmtMicrometer(invoiceAmountBean.taxPayable)));

    }

    /**
     * docType 1 highlights the sales tab, and any other value highlights the cost tab.
     */
    private void updateTabViewColor() {
        if (queryBean.docType == 1) {
            mTvSaleTab.setTextColor(UIUtil.getColor(R.color.invoices_blue));
            mSaleBar.setVisibility(View.VISIBLE);
            mTvCostTab.setTextColor(UIUtil.getColor(R.color.ui_black_3f));
            mCostBar.setVisibility(View.INVISIBLE);
            mTvLabel.setText("销售发票夹");

        } else {
            mTvSaleTab.setTextColor(UIUtil.getColor(R.color.ui_black_3f));
            mSaleBar.setVisibility(View.INVISIBLE);
            mTvCostTab.setTextColor(UIUtil.getColor(R.color.invoices_blue));
            mCostBar.setVisibility(View.VISIBLE);
            mTvLabel.setText("成本发票夹");
        }
    }

    @Override
    protected InvoicesMainPresenter createPresenter() {
        return new InvoicesMainPresenter();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // The created adapter is kept in the field so that initData and the empty-view methods can
        // add and remove headers on it.
        adapter = new InvoicesMainAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //查看详情
        InvoiceBean bean = (InvoiceBean) adapter.getItem(position);
        // The clicked row's invoiceId is all the details screen receives.
        InvoicesDetailsActivity.startActivity(this, bean.invoiceId);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the selector: its RESULT_OK always carries a "bean" extra. Code 2 is the add
        // form from InvoicesMenuDialog: its RESULT_OK carries no data and reloads the list.
        if (resultCode == RESULT_OK && requestCode == 1) {
            //筛选后请求数据
            queryBean = (InvoiceQueryBean) data.getSerializableExtra("bean");
            // The selector returns a newly built bean without projectId, so projectId is restored
            // here before reloading from page 1.
            queryBean.projectId = projectId;
            onLoad(1);
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            onLoad(1);
        }

    }

    @Override
    protected void onLoad(int page) {
        // Every load, first page or later, uses the current queryBean, so paging continues under
        // whichever tab and filters are active.
        mPresenter.queryList(queryBean, page);
    }

    @Override
    public void showEmpty() {
        // Removing first keeps a repeated showEmpty from adding the same view twice; the view is
        // inflated once and reused, and index 1 places it after the first header.
        onDataNotEmptyCallBack();
        if (emptyView == null) {
            emptyView = View.inflate(this, R.layout.invoices_item_empty, null);
        }
        adapter.addHeaderView(emptyView, 1);
    }

    private View emptyView;

    @Override
    public void onDataNotEmptyCallBack() {
        // Does nothing before showEmpty has inflated the view.
        if (emptyView != null) {
            adapter.removeHeaderView(emptyView);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
