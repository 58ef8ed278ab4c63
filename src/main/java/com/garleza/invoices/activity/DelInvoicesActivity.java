/*
 * Lets the user request cancellation of an existing invoice, identified by the "ID" extra, through
 * an approval workflow. init starts the workflow query and asks the presenter for the invoice;
 * initDetail shows a short summary and only then wires the submit button, so submit does nothing
 * until the details arrive. Submitting needs a reason and a non-empty approver check. The request
 * goes to the cancel endpoint, and on success the approval screen opens and this screen finishes
 * with RESULT_OK.
 */
package com.garleza.invoices.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.invoices.InvoicesValue;
import com.garleza.invoices.R;
import com.garleza.invoices.beans.AddApproveBean;
import com.garleza.invoices.beans.InvoicesApproveBean;
import com.garleza.invoices.contract.DelInvoicesContract;
import com.garleza.invoices.presenter.DelInvoicesPresenter;
import com.garleza.model.util.GsonUtil;
import com.garleza.ui.views.text.ContainsEmojiEditText;
import com.garleza.workflow.WorkFlowManager;
import com.garleza.workflow.util.WorkflowUtil;

public class DelInvoicesActivity extends BaseLoadActivity<DelInvoicesPresenter> implements DelInvoicesContract.View {

    private WorkFlowManager manager;
    private ImageView ivImage;
    private TextView tvText;
    private TextView tvContent;
    private ContainsEmojiEditText ceeRemark;
    private TextView tvSubmit;


    /**
     * Always starts for a result, using the given request code, so the caller is told when a
     * cancellation has been submitted.
     */
    public static void startActivity(Activity activity, String invoiceId, int resultId) {
        Intent intent = new Intent(activity, DelInvoicesActivity.class);
        intent.putExtra("ID", invoiceId);
        activity.startActivityForResult(intent, resultId);
    }

    @Override
    protected DelInvoicesPresenter createPresenter() {
        return new DelInvoicesPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.invoices_activity_del;
    }

    @Override
    protected void init() {
        ivImage = findViewById(R.id.iv_image);
        tvText = findViewById(R.id.tv_text);
        tvContent = findViewById(R.id.tv_content);
        ceeRemark = findViewById(R.id.cee_remark);
        findViewById(R.id.rl_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the summary opens the full invoice details for the same id.
                InvoicesDetailsActivity.startActivity(DelInvoicesActivity.this, getIntent().getStringExtra("ID"), false);
            }
        });
        tvSubmit = findViewById(R.id.tv_submit);

        manager = new WorkFlowManager(this);
        // Loads the approval flow for the cancel menu id that is also used in the bean and in
        // uploadSuccess.
        manager.getFlowQuery(0.0, 2040702);
        mPresenter.queryDetail(getIntent().getStringExtra("ID"));
    }

    @Override
    public void initDetail(final AddApproveBean invoices) {
        // docType and invoiceType are one-based, so both are reduced by 1 to index the title
        // table; for example docType 2 and invoiceType 1 read row 1, column 0.
        tvText.setText(InvoicesValue.invoiceTypeTitle[invoices.docType - 1][invoices.invoiceType - 1]);
        // Type 1 gets one icon; every other type shares the second icon.
        if (invoices.invoiceType == 1) {
            ivImage.setImageResource(R.mipmap.invoices_ic_zhuanpiao);
        } else {
            ivImage.setImageResource(R.mipmap.invoices_ic_pupiao);
        }
        tvContent.setText("发票号码：" + invoices.invoiceCode);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cancel reason is required, and the request is sent only when checkApproveEmpty
                // returns false.
                if (ceeRemark.getText().toString().isEmpty()) {
                    showErrorInfo("请输入作废原因");
                } else if (!manager.checkApproveEmpty()) {
                    InvoicesApproveBean invoicesApproveBean = new InvoicesApproveBean();
                    invoicesApproveBean.cancelReason = ceeRemark.getText().toString();
                    invoicesApproveBean.invoiceId = invoices.invoiceId;
                    invoicesApproveBean.menuId = 2040702;
                    invoicesApproveBean.ruleId = manager.getFlowId();
                    invoicesApproveBean.nodeList = GsonUtil.getJson(manager.getmNodeListUploadBeenList());
                    mPresenter.uploadTable(invoicesApproveBean, manager, "/finance/invoice/addInvoiceCancel");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only OK results are passed to the workflow manager.
            manager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (manager != null) {
            manager.onDestroy();
            manager = null;
        }
    }

    @Override
    public void uploadSuccess(Object o) {
        WorkflowUtil.startApproveActivity(this, InvoicesDelApproveActivity.class, String.valueOf(o), 2040702, true, 1);
        setResult(Activity.RESULT_OK);
        finish();
    }
}
