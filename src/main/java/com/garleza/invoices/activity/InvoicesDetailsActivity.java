/*
 * Shows one invoice read-only and lets its creator ask to void it. A caller starts it with an
 * invoice id and an optional flag. init binds the rows and asks the presenter for the detail, and
 * the presenter's answer arrives in initDetail. initDetail fills every row, the photo grid and the
 * delete marker, and decides whether the title's right-hand action is shown. When the void screen
 * it launches returns RESULT_OK, this screen passes RESULT_OK on to its own caller and closes.
 */
package com.garleza.invoices.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.invoices.InvoicesValue;
import com.garleza.invoices.R;
import com.garleza.invoices.beans.AddApproveBean;
import com.garleza.invoices.contract.InvoicesDetailsContract;
import com.garleza.invoices.presenter.InvoicesDetailsPresenter;
import com.garleza.model.util.SpUtil;
import com.garleza.ui.views.ExpandGridView;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;
import com.garleza.workflow.adapter.ApproverDetailPhotoAdapter;

@Router("InvoicesDetailsActivity")
public class InvoicesDetailsActivity extends BaseLoadActivity<InvoicesDetailsPresenter> implements InvoicesDetailsContract.View {
    /**
     * Intent extra key for the flag that permits the void action; it is read with a default of
     * true, so a launch without it (for example through the router) behaves like the two-argument
     * startActivity.
     */
    private static final String IS_DEL = "IS_DEL";
    private TableLinearLayout tllCreateUser;
    private TableLinearLayout tllCreateTime;
    private TableLinearLayout tllDocType;
    private TableLinearLayout tllProject;
    private TableLinearLayout tllContract;
    private TableLinearLayout tllBuyCompany;
    private TableLinearLayout tllSaleCompany;
    private TableLinearLayout tllType;
    private TableLinearLayout tllCostType;
    private TableLinearLayout tllCode;
    private TableLinearLayout tllMoney;
    private TableLinearLayout tllTaxRate;
    private TableLinearLayout tllTaxTate;
    private TableLinearLayout tllSum;
    private TableLinearLayout tllRemark;
    private ExpandGridView egvPhoto;
    private TitleView titleView;
    private ImageView ivDel;

    @Override
    protected InvoicesDetailsPresenter createPresenter() {
        return new InvoicesDetailsPresenter();
    }

    /**
     * Convenience launcher that always permits the void action.
     */
    public static void startActivity(Activity activity, String invoiceId) {
        startActivity(activity, invoiceId, true);
    }

    /**
     * Puts the invoice id under "ID" and the flag under IS_DEL, and init and initDetail read both
     * back from this intent, so the keys must stay in step. The activity is started without a
     * result request, so no result reaches the caller through this launcher.
     */
    public static void startActivity(Activity activity, String invoiceId, boolean isDel) {
        Intent intent = new Intent(activity, InvoicesDetailsActivity.class);
        intent.putExtra("ID", invoiceId);
        intent.putExtra(IS_DEL, isDel);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.titleView);
        tllCreateUser = (TableLinearLayout) findViewById(R.id.tll_create_user);
        tllCreateTime = (TableLinearLayout) findViewById(R.id.tll_create_time);
        tllDocType = (TableLinearLayout) findViewById(R.id.tll_doc_type);
        tllProject = (TableLinearLayout) findViewById(R.id.tll_project);
        tllContract = (TableLinearLayout) findViewById(R.id.tll_contract);
        tllBuyCompany = (TableLinearLayout) findViewById(R.id.tll_buy_company);
        tllSaleCompany = (TableLinearLayout) findViewById(R.id.tll_sale_company);
        tllType = (TableLinearLayout) findViewById(R.id.tll_type);
        tllCostType = (TableLinearLayout) findViewById(R.id.tll_cost_type);
        tllCode = (TableLinearLayout) findViewById(R.id.tll_code);
        tllMoney = (TableLinearLayout) findViewById(R.id.tll_money);
        tllTaxRate = (TableLinearLayout) findViewById(R.id.tll_tax_rate);
        tllTaxTate = (TableLinearLayout) findViewById(R.id.tll_tax_tate);
        tllSum = (TableLinearLayout) findViewById(R.id.tll_sum);
        tllRemark = (TableLinearLayout) findViewById(R.id.tll_remark);
        egvPhoto = (ExpandGridView) findViewById(R.id.egv_photo);
        ivDel = (ImageView) findViewById(R.id.iv_del);

        // Only the label is set here; whether it is visible and clickable is settled in initDetail
        // once the detail has loaded.
        titleView.setRightText("申请作废");
        // Loading starts only after every view is bound, because the presenter's callback writes
        // straight into these fields.
        mPresenter.queryDetail(getIntent().getStringExtra("ID"));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.invoices_activity_detalis;
    }

    @Override
    public void initDetail(final AddApproveBean addApproveBean) {
        tllCreateUser.setRightText(addApproveBean.createUser);
        tllCreateTime.setRightText(addApproveBean.createTime);
        // A docType of 1 gets the sales label, and every other value falls to the cost label.
        tllDocType.setRightText(addApproveBean.docType == 1 ? "销售发票" : "成本发票");
        tllProject.setRightText(addApproveBean.projectName);
        tllContract.setRightText(addApproveBean.contractName);
        tllBuyCompany.setRightText(addApproveBean.buyCompanyName);
        tllSaleCompany.setRightText(addApproveBean.saleCompanyName);
        // Both codes are 1-based, so each is reduced by one to index the table: docType 2 with
        // invoiceType 3 reads invoiceType[1][2]. A zero or out-of-range code throws
        // ArrayIndexOutOfBoundsException.
        tllType.setRightText(InvoicesValue.invoiceType[addApproveBean.docType - 1][addApproveBean.invoiceType - 1]);
        // The cost-type row applies only to non-sales invoices, so for docType 1 it is removed
        // from the layout rather than left blank.
        if (addApproveBean.docType == 1) {
            tllCostType.setVisibility(View.GONE);
        } else {
            tllCostType.setRightText(addApproveBean.costTypeName);
        }
        tllCode.setRightText(addApproveBean.invoiceCode);
        // Values are concatenated as they arrive, with a currency sign before the amounts and a
        // percent sign after the rate: taxRate 13 shows "13%". The total row gets no prefix.
        tllMoney.setRightText("¥" + addApproveBean.invoiceMoney);
        tllTaxRate.setRightText(addApproveBean.taxRate + "%");
        tllTaxTate.setRightText("¥" + addApproveBean.taxTateMoney);
        tllSum.setRightText(addApproveBean.invoiceSumMoney);
        tllRemark.setRightText(addApproveBean.remarks);

        egvPhoto.setAdapter(new ApproverDetailPhotoAdapter(this, addApproveBean.attachs));
        // The delete marker appears only when dataFlag is 0.
        ivDel.setVisibility(addApproveBean.dataFlag == 0 ? View.VISIBLE : View.GONE);

        // The void action needs all three conditions: dataFlag 1, the caller's IS_DEL flag (true
        // when absent), and the creator matching the current user from SpUtil. TextUtils.equals
        // counts two nulls as equal and one null as unequal.
        if (addApproveBean.dataFlag == 1
                && getIntent().getBooleanExtra(IS_DEL, true)
                && TextUtils.equals(addApproveBean.createUserId, SpUtil.getUserId())) {
            titleView.getRightTextView().setVisibility(View.VISIBLE);
            titleView.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures the final bean, so it voids the invoice id loaded when
                    // the listener was set; 2 is passed as the last argument.
                    DelInvoicesActivity.startActivity(InvoicesDetailsActivity.this, addApproveBean.invoiceId, 2);
                }
            });
        } else {
            titleView.getRightTextView().setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK coming back closes this screen and reports RESULT_OK upward, whatever the
        // request code, so a screen that opened it for a result can reload.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
