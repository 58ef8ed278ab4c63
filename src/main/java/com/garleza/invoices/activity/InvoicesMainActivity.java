/*
 * Invoice home screen: a paged list below a summary header of sales, cost and tax totals, switched
 * between sales and cost invoices by two tabs. The header is inflated in initData and placed on
 * the adapter made by getAdapter. onLoad fetches the totals on page 1 and the list on every page,
 * and the presenter answers through onInvoiceAmount and the list callbacks. queryBean holds the
 * current filter: the tabs replace it, the selector screen returns a new one, and each change
 * reloads from page 1. The title's add button opens a dialog whose add screens return with request
 * code 2, which reloads everything.
 */
package com.garleza.invoices.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.annotation.Router;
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

@Router("invoicesMain")
public class InvoicesMainActivity extends BaseListActivity<InvoicesMainPresenter>
        implements InvoicesMainContract.View, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Current list filter, shared by the tabs, the selector screen and every page request.
     */
    private InvoiceQueryBean queryBean = new InvoiceQueryBean();
    /**
     * Inflated once, on the first empty result, and then reused, so adding and removing always act
     * on the same view.
     */
    private View emptyView;

    LinearLayout mCompany;

    TextView mTvProject;

    TextView mTvSale;

    TextView mTvSaleTax;

    TextView mTvCost;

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
     * Requires adapter to have been created by getAdapter already, since the header is attached to
     * it. The views live in the header layout, so they are found through the inflated view rather
     * than the activity. The final onLoad(1) loads both the totals and the first page.
     */
    @Override
    protected void initData() {
        View view = View.inflate(this, R.layout.invoices_activity_main_header, null);
        mCompany = (LinearLayout) view.findViewById(R.id.ll_company);
        mTvProject = (TextView) view.findViewById(R.id.ll_project);
        mTvSale = (TextView) view.findViewById(R.id.tv_sale);
        mTvCost = (TextView) view.findViewById(R.id.tv_cost);
        mTvSaleTax = (TextView) view.findViewById(R.id.tv_sale_tax);
        mTvCostTax = (TextView) view.findViewById(R.id.tv_cost_tax);
        mTvTaxAmount = (TextView) view.findViewById(R.id.tv_tax_amount);
        mTvSaleTab = (TextView) view.findViewById(R.id.tv_sale_tab);
        mTvCostTab = (TextView) view.findViewById(R.id.tv_cost_tab);
        mSaleBar = view.findViewById(R.id.tv_sale_bar);
        mCostBar = view.findViewById(R.id.tv_cost_bar);
        mTvLabel = (TextView) view.findViewById(R.id.tv_label);
        mTvAction = (TextView) view.findViewById(R.id.tv_invoice_action);
        mIbSelector = (ImageButton) view.findViewById(R.id.ib_selector);

        adapter.setHeaderView(view);

        initListener();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        onLoad(1);
    }

    private void queryInvoiceAmount() {
        // Totals are requested with a fresh, empty InvoiceQueryBean, so they do not follow the tab
        // or selector filter held in queryBean.
        InvoiceQueryBean bean = new InvoiceQueryBean();
        mPresenter.queryInvoiceAmount(bean);
    }

    private void initListener() {
        mTvSaleTab.setOnClickListener(this);
        mTvCostTab.setOnClickListener(this);
        mTvProject.setOnClickListener(this);
        mTitleView.setRightViewEnabled(true);
        mIbSelector.setOnClickListener(this);
        mTvAction.setOnClickListener(this);

        mTitleView.setRightImageViewRes(com.garleza.ui.R.mipmap.ui_ic_added);
        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenuDialog();
            }
        });
    }

    private void showMenuDialog() {
        InvoicesMenuDialog baseDialog = new InvoicesMenuDialog();
        baseDialog.show(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.tv_sale_tab == i) {
            // Each tab starts a new query bean holding only docType (1 sales, 2 cost), so any
            // filters chosen in the selector are dropped. Only the list reloads; the totals do
            // not.
            queryBean = new InvoiceQueryBean();
            queryBean.docType = 1;
            updateTabViewColor();
            queryList(1);
        } else if (R.id.tv_cost_tab == i) {
            queryBean = new InvoiceQueryBean();
            queryBean.docType = 2;
            updateTabViewColor();
            queryList(1);
        } else if (R.id.ll_project == i) {
            Intent intent = new Intent(this, InvoicesProjectChooseActivity.class);
            startActivity(intent);
        } else if (R.id.ib_selector == i) {
            // Hands the current filter to the selector with request code 1; onActivityResult
            // replaces queryBean with the bean it returns.
            InvoicesQuerySelectorActivity.startActivityForResult(this, queryBean, 1);
        } else if (R.id.tv_invoice_action == i) {
            startActivity(new Intent(this, InvoicesMyListActivity.class));
        }
    }

    /**
     * Only docType 1 highlights the sales tab; any other value highlights the cost tab and
     * switches the label.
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
    public void onInvoiceAmount(InvoiceAmountBean bean) {
        // Each figure is passed through FormatUtil.fmtMicrometer, and the three tax lines are
        // embedded in fixed labels with String.format.
        mTvSale.setText(FormatUtil.fmtMicrometer(bean.salesMoney));
        mTvSaleTax.setText(String.format("销项税额(元)：%s", FormatUtil.fmtMicrometer(bean.outputTax)));
        mTvCost.setText(FormatUtil.fmtMicrometer(bean.costMoney));
        mTvCostTax.setText(String.format("进项税额(元)：%s", FormatUtil.fmtMicrometer(bean.inputTax)));
        mTvTaxAmount.setText(String.format("应纳税额(元)：%s", FormatUtil.fmtMicrometer(bean.taxPayable)));
    }

    @Override
    protected InvoicesMainPresenter createPresenter() {
        return new InvoicesMainPresenter();
    }

    /**
     * Kept in a field because initData, showEmpty and onDataNotEmptyCallBack all add or remove
     * header views on it.
     */
    @Override
    public BaseLoadAdapter getAdapter() {
        adapter = new InvoicesMainAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        InvoiceBean bean = (InvoiceBean) baseQuickAdapter.getItem(i);
        // Opens the detail screen with the default flag that permits the void action, and not for
        // a result.
        InvoicesDetailsActivity.startActivity(this, bean.invoiceId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the selector, whose data must carry a Serializable "bean". Request
        // code 2 comes from the add screens started by InvoicesMenuDialog through getActivity(),
        // and it reloads both the totals and the list.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                queryBean = (InvoiceQueryBean) data.getSerializableExtra("bean");
                queryList(1);
            } else if (requestCode == 2) {
                onLoad(1);
            }
        }
    }

    @Override
    protected void onLoad(int pageNo) {
        if (pageNo == 1) {
            queryInvoiceAmount();
        }
        queryList(pageNo);
    }

    private void queryList(int pageNo) {
        mPresenter.queryList(queryBean, pageNo);
    }

    @Override
    public void showEmpty() {
        // Removes any earlier copy first so the empty view is never added twice. It is then
        // inserted at header index 1, just below the summary header at index 0.
        onDataNotEmptyCallBack();
        if (emptyView == null) {
            emptyView = View.inflate(this, R.layout.invoices_item_empty, null);
        }
        adapter.addHeaderView(emptyView, 1);
    }

    @Override
    public void onDataNotEmptyCallBack() {
        // Also called from showEmpty; it does nothing until the empty view has been inflated once.
        if (emptyView != null) {
            adapter.removeHeaderView(emptyView);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.invoices_activity_main_layout;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
