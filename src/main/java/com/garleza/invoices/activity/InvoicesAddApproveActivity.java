/*
 * Shows the approval detail of a newly added invoice inside the shared workflow detail screen.
 * initData binds each row of the header layout and starts the load through initLoadData, which
 * asks the presenter for the record named by mId. initDetail then fills the rows from an
 * AddApproveBean and passes the creator, state and flow data to the base class for the workflow
 * part.
 */
package com.garleza.invoices.activity;

import android.view.View;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.invoices.InvoicesValue;
import com.garleza.invoices.R;
import com.garleza.invoices.beans.AddApproveBean;
import com.garleza.invoices.contract.InvoicesAddApproveContract;
import com.garleza.invoices.presenter.InvoicesAddApprovePresenter;
import com.garleza.ui.views.ExpandGridView;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.workflow.activity.BaseWorkFlowDetailActivity;
import com.garleza.workflow.adapter.ApproverDetailPhotoAdapter;

@Router("InvoicesAddApproveActivity")
public class InvoicesAddApproveActivity extends BaseWorkFlowDetailActivity<InvoicesAddApprovePresenter> implements InvoicesAddApproveContract.View {

    /**
     * Each TableLinearLayout is one label and value row; initDetail writes only its right-hand
     * text, and the cost type row is the only one it may hide.
     */
    private TableLinearLayout tllDocType, tllProject, tllContract, tllBuyCompany, tllSaleCompany, tllType, tllCostType, tllCode, tllMoney, tllTaxRate, tllTaxTate, tllSum, tllRemark;
    private ExpandGridView egvPhoto;

    @Override
    protected int getHanderLayoutId() {
        return R.layout.invoices_activity_add_approve;
    }

    @Override
    protected void initData(View view) {
        mIsAutograph = false;
        getTitleView().setMiddleText("新增发票详情");
        tllDocType = (TableLinearLayout) view.findViewById(R.id.tll_doc_type);
        tllProject = (TableLinearLayout) view.findViewById(R.id.tll_project);
        tllContract = (TableLinearLayout) view.findViewById(R.id.tll_contract);
        tllBuyCompany = (TableLinearLayout) view.findViewById(R.id.tll_buy_company);
        tllSaleCompany = (TableLinearLayout) view.findViewById(R.id.tll_sale_company);
        tllType = (TableLinearLayout) view.findViewById(R.id.tll_type);
        tllCostType = (TableLinearLayout) view.findViewById(R.id.tll_cost_type);
        tllCode = (TableLinearLayout) view.findViewById(R.id.tll_code);
        tllMoney = (TableLinearLayout) view.findViewById(R.id.tll_money);
        tllTaxRate = (TableLinearLayout) view.findViewById(R.id.tll_tax_rate);
        tllTaxTate = (TableLinearLayout) view.findViewById(R.id.tll_tax_tate);
        tllSum = (TableLinearLayout) view.findViewById(R.id.tll_sum);
        tllRemark = (TableLinearLayout) view.findViewById(R.id.tll_remark);
        egvPhoto = (ExpandGridView) view.findViewById(R.id.egv_photo);
        initLoadData();
    }

    @Override
    public void initLoadData() {
        // The base load runs before the detail query, so the base class's own loading is kept and
        // the invoice is then requested by mId.
        super.initLoadData();
        mPresenter.queryDetail(mId);
    }

    @Override
    protected InvoicesAddApprovePresenter createPresenter() {
        return new InvoicesAddApprovePresenter();
    }

    @Override
    public void initDetail(AddApproveBean bean) {
        // A docType of 1 reads as a sales invoice; any other value falls to the cost label.
        tllDocType.setRightText(bean.docType == 1 ? "销售发票" : "成本发票");
        tllProject.setRightText(bean.projectName);
        tllContract.setRightText(bean.contractName);
        tllBuyCompany.setRightText(bean.buyCompanyName);
        tllSaleCompany.setRightText(bean.saleCompanyName);
        // Both codes are 1-based, so each is shifted down to index the table: docType 2 with
        // invoiceType 1 reads invoiceType[1][0]. A code of 0 or past the table's size throws.
        tllType.setRightText(InvoicesValue.invoiceType[bean.docType - 1][bean.invoiceType - 1]);
        // Cost type only applies to non-sales documents, so for docType 1 the row is hidden rather
        // than left blank.
        if (bean.docType == 1) {
            tllCostType.setVisibility(View.GONE);
        } else {
            tllCostType.setRightText(bean.costTypeName);
        }
        tllCode.setRightText(bean.invoiceCode);
        // Money and tax get a ￥ prefix and the rate a % suffix, while the sum is shown exactly as
        // received.
        tllMoney.setRightText("￥" + bean.invoiceMoney);
        tllTaxRate.setRightText(bean.taxRate + "%");
        tllTaxTate.setRightText("￥" + bean.taxTateMoney);
        tllSum.setRightText(bean.invoiceSumMoney);
        tllRemark.setRightText(bean.remarks);
        egvPhoto.setAdapter(new ApproverDetailPhotoAdapter(this, bean.attachs));
        // The creator id and state go to the base class for the withdraw view, and creator, time
        // and flow instance go to the workflow part.
        initBackOutView(bean.createUserId, bean.state);
        updateWorkFlowUi(bean.createUser, bean.createTime, bean.flowInstance);
    }
}
