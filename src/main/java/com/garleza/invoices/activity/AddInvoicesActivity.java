/*
 * Lets the user enter a sales or cost invoice, chosen by the TYPE extra, and send it into an
 * approval workflow. init wires the fields and starts the workflow query; for cost invoices it
 * also asks the presenter for cost categories, which come back through initCostItem. The tax and
 * total fields follow the untaxed amount and the tax-rate seek bar. Project and contract are
 * picked on other screens and returned through onActivityResult. Submit first uploads the photos;
 * uploadFileSuccess then builds the invoice bean and uploads it, and uploadSuccess opens the
 * approval screen and closes this one.
 */
package com.garleza.invoices.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.invoices.InvoicesValue;
import com.garleza.invoices.R;
import com.garleza.invoices.beans.CostTypeBean;
import com.garleza.invoices.beans.InvoicesApproveBean;
import com.garleza.invoices.contract.AddInvoicesContract;
import com.garleza.invoices.presenter.AddInvoicesPresenter;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.takephotoview.TakePhotoView;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.ppw.UIChooseListPopupWindow;
import com.garleza.workflow.WorkFlowManager;
import com.garleza.workflow.util.WorkflowUtil;
import com.qdtect.project.ProjectUtil;

import java.util.List;

public class AddInvoicesActivity extends BaseLoadActivity<AddInvoicesPresenter> implements AddInvoicesContract.View {

    public static final String TYPE = "type";
    public static final String TYPE_SELL = "type_sell";
    public static final String TYPE_COST = "type_cost";

    /**
     * Request codes for the project and contract pickers; onActivityResult tells their results
     * apart by these values.
     */
    public static final int PROJECT_REQUEST_CODE = 2;
    public static final int COMPACT_REQUEST_CODE = 3;

    private TableLinearLayout mTllBuyUnit; //购买单位
    private TableLinearLayout mTllCostType; //成本类别
    private TableLinearLayout mTllNumber; //发票号码
    private TableLinearLayout mTllMoney; //不含税金额
    private TableLinearLayout mTllTax; //税额
    private TableLinearLayout mTllTotal; //总额
    private TableLinearLayout mTllRemark; //备注
    private TableLinearLayout mTllType;//发票类型
    private TableLinearLayout mTllContract; //合同信息
    private TableLinearLayout mTllProject; //所属项目
    private TableLinearLayout mTllSellUnit; //销售单位
    private AppCompatSeekBar acsTaxRate;//税率
    private TextView tvTaxRate;//税率
    private TitleView titleView;
    private TakePhotoView tpvPhoto;
    private TextView tvSubmit;
    private CardView public_card_view;
    private TextView noticeTitle;
    private TextView noticeContent;
    private ImageView ic_notice;
    /**
     * Holds TYPE_SELL or TYPE_COST from the launching intent; most branches in this screen compare
     * against TYPE_SELL.
     */
    private String type;
    /**
     * 项目id
     */
    private String projectId = "";
    /**
     * 合同id
     */
    private String compactId;
    /**
     * 发票类型
     */
    private int invoiceType;
    /**
     * 成本类型
     */
    private int costType;

    /**
     * Created in init and released in onDestroy; it supplies the approval flow id and node list
     * that are sent with each upload.
     */
    private WorkFlowManager manager;

    public static void startActivity(Context context, String type) {
        Intent intent = new Intent(context, AddInvoicesActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity context, String type, int requestCode) {
        Intent intent = new Intent(context, AddInvoicesActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected AddInvoicesPresenter createPresenter() {
        return new AddInvoicesPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.invoices_activity_add;
    }

    @Override
    protected void init() {

        titleView = findViewById(R.id.titleView);
        mTllProject = findViewById(R.id.tll_project);
        mTllContract = findViewById(R.id.tll_contract);
        mTllBuyUnit = findViewById(R.id.tll_buy_unit);
        mTllSellUnit = findViewById(R.id.tll_sell_unit);
        mTllType = findViewById(R.id.tll_type);
        mTllCostType = findViewById(R.id.tll_cost_type);
        mTllNumber = findViewById(R.id.tll_number);
        mTllMoney = findViewById(R.id.tll_money);
        acsTaxRate = findViewById(R.id.acs_tax_rate);
        tvTaxRate = findViewById(R.id.tv_tax_rate);
        mTllTax = findViewById(R.id.tll_tax);
        mTllTotal = findViewById(R.id.tll_total);
        tpvPhoto = findViewById(R.id.tpv_photo);
        mTllRemark = findViewById(R.id.tll_remark);
        tvSubmit = findViewById(R.id.tv_submit);
        public_card_view = findViewById(R.id.public_card_view);
        noticeTitle = findViewById(R.id.noticeTitle);
        noticeContent = findViewById(R.id.noticeContent);
        ic_notice = findViewById(R.id.ic_notice);

        type = getIntent().getStringExtra(TYPE);
        // The title and the pre-filled company depend on type: our company is the seller on sales
        // invoices and the buyer on cost invoices.
        titleView.setMiddleText("添加" + (type.equals(TYPE_SELL) ? "销售" : "成本") + "发票");
        if (TextUtils.equals(type, TYPE_SELL)) {
            mTllSellUnit.setRightText(SpUtil.getCompanyName());
        } else {
            mTllBuyUnit.setRightText(SpUtil.getCompanyName());
        }
        //不含税金额监听
        mTllMoney.getRightView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes tax and total on every edit of the untaxed amount.
                setMoney();
            }
        });
        //税额监听
        mTllTax.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A hand-edited tax only changes the total, so the tax no longer has to match the
                // seek bar rate.
                refreshTotal(s.toString());
            }
        });
        acsTaxRate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek bar progress is used directly as a whole-number percent, for example 13
                // shows "13%", and the tax and total are recomputed.
                tvTaxRate.setText(progress + "%");
                setMoney();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        manager = new WorkFlowManager(this);
        // Loads the approval flow for the menu id that uploadFileSuccess and uploadSuccess also
        // use; checkApproveEmpty on submit relies on this query.
        manager.getFlowQuery(0.0, 2040701);
        tpvPhoto.setPermissionsTipView(public_card_view, noticeTitle, noticeContent, ic_notice);

        mTllProject.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectUtil.start(AddInvoicesActivity.this, projectId, PROJECT_REQUEST_CODE);
            }
        });
        mTllContract.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the contract picker filtered by direction ("0" for sales, "1" for cost)
                // and by the current project, and passes the current contract id.
                RouterUtil.startActivityForResult(AddInvoicesActivity.this, String.format("contractPaymentListSelect?COMPACT_TYPE=%s&projectId=%s&ID=%s",
                        type.equals(TYPE_SELL) ? "0" : "1", projectId, compactId), COMPACT_REQUEST_CODE);
            }
        });
        // Row 0 of invoiceType holds the sales invoice types and row 1 the cost types; the first
        // entry is shown as the default.
        mTllType.setRightText(InvoicesValue.invoiceType[type.equals(TYPE_SELL) ? 0 : 1][0]);
        invoiceType = 1;
        mTllType.getRightView().setOnClickListener(new View.OnClickListener() {
            // The popup is built once, when the listener is created, and reused on each click. Its
            // check mark starts on item 0, which matches the default text.
            private UIChooseListPopupWindow mPartPpw = new UIChooseListPopupWindow.Builder(AddInvoicesActivity.this).setTitle("选择发票类型")
                    .addItemAll(InvoicesValue.invoiceType[type.equals(TYPE_SELL) ? 0 : 1])
                    .setCheckIconRes(R.drawable.ui_ic_blue_checked).setCheckPosition(0)
                    .setOnItemClickListener(new UIChooseListPopupWindow.OnItemClickListener() {
                        @Override
                        public void onItemClick(PopupWindow popupWindow, String text, int position, boolean isChooseItem) {
                            // Positions are zero-based, so the first item gives invoiceType 1.
                            invoiceType = position + 1;
                            mTllType.setRightText(text);
                            mPartPpw.dismiss();
                        }
                    }).build();

            @Override
            public void onClick(View v) {
                mPartPpw.show();
            }
        });

        if (type.equals(TYPE_COST)) {
            mTllCostType.setVisibility(View.VISIBLE);
            // The cost category row only gets a click listener once initCostItem receives the list
            // from the presenter.
            mPresenter.queryCostItemList();
        }

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and only the first failure is shown. Project, contract
                // and remark are optional. For example, an amount of "0" passes the empty check
                // but fails the zero check.
                if (mTllBuyUnit.getRightText().isEmpty()) {
                    showErrorInfo("请输入购买单位");
                } else if (mTllSellUnit.getRightText().isEmpty()) {
                    showErrorInfo("请输入销售单位");
                } else if (mTllType.getRightText().isEmpty()) {
                    showErrorInfo("请选择发票类型");
                } else if (type.equals(TYPE_COST) && mTllCostType.getRightText().isEmpty()) {
                    showErrorInfo("请选择成本类别");
                } else if (mTllNumber.getRightText().isEmpty()) {
                    showErrorInfo("请输入发票号码");
                } else if (mTllMoney.getRightText().isEmpty()) {
                    showErrorInfo("请输入不含税金额");
                } else if (FormatUtil.parseDouble(mTllMoney.getRightText()) == 0) {
                    showErrorInfo("金额不得为0");
                } else if (tpvPhoto.getValue().size() == 0) {
                    showErrorInfo("请上传发票照片");
                } else if (!manager.checkApproveEmpty()) {
                    mPresenter.uploadAttachFile(tpvPhoto.getFileBeanList());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored completely; they are not passed to the photo
        // view or the workflow manager either.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PROJECT_REQUEST_CODE:
                    mTllProject.setRightText(data.getStringExtra("projectName"));
                    String pId = data.getStringExtra("projectId");
                    // Choosing a different project clears the chosen contract, because the
                    // contract picker is filtered by project.
                    if (!TextUtils.equals(pId, projectId)) {
                        projectId = data.getStringExtra("projectId");
                        compactId = null;
                        mTllContract.setRightText("");
                    } else {
                        // same project picked again: nothing else to update
                        return;
                    }
                    break;
                case COMPACT_REQUEST_CODE:
                    mTllContract.setRightText(data.getStringExtra("NAME"));
                    compactId = data.getStringExtra("ID");
                    // The contract result also sets the project. An empty id or "0" clears the
                    // project field and resets projectId to "".
                    projectId = data.getStringExtra("projectId");
                    if (TextUtils.isEmpty(projectId) || projectId.equals("0")) {
                        mTllProject.setRightText("");
                        projectId = "";
                    } else {
                        mTllProject.setRightText(data.getStringExtra("projectName"));
                    }
                    break;
            }
            // Every OK result, including ones with request codes this switch does not handle, is
            // passed on so the photo view and the workflow manager can handle results of screens
            // they started.
            tpvPhoto.setOnActivityResult(requestCode, resultCode, data);
            manager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Tax is the untaxed amount times the percent: an amount of 100 at 13 gives tax 13 and total
     * 113, both written through formatMoney. An empty amount sets both fields to the formatted 0.
     */
    private void setMoney() {
        if (!TextUtils.isEmpty(mTllMoney.getRightText())) {
            double money = FormatUtil.parseDouble(mTllMoney.getRightText());
            double tax = money * acsTaxRate.getProgress() / 100.00;
            double total = money + tax;
            mTllTax.setRightText(FormatUtil.formatMoney(tax));
            mTllTotal.setRightText(FormatUtil.formatMoney(total));
        } else {
            mTllTax.setRightText(FormatUtil.formatMoney(0d));
            mTllTotal.setRightText(FormatUtil.formatMoney(0d));
        }
    }

    /**
     * Adds the given tax text to the untaxed amount and shows the result as the total, for example
     * 100 + 15 = 115. If the amount field is empty, the total is left unchanged.
     */
    private void refreshTotal(String s) {
        if (!TextUtils.isEmpty(mTllMoney.getRightText())) {
            double money = FormatUtil.parseDouble(mTllMoney.getRightText());
            double tax = FormatUtil.parseDouble(s);
            double total = money + tax;
            mTllTotal.setRightText(FormatUtil.formatMoney(total));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset make the release run only once.
        if (manager != null) {
            manager.onDestroy();
            manager = null;
        }
    }

    @Override
    public void uploadSuccess(Object o) {
        // Opens the add-invoice approval screen with the upload result as a string and the same
        // menu id, reports RESULT_OK to the caller, and closes this screen.
        WorkflowUtil.startApproveActivity(this, InvoicesAddApproveActivity.class, String.valueOf(o), 2040701, true, 1);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void uploadError() {

    }

    @Override
    public void uploadFileSuccess(SparseArray<Integer> pos, List... list) {
        InvoicesApproveBean addInvoices = new InvoicesApproveBean();
        addInvoices.attachs = list[0];
        addInvoices.projectId = projectId;
        addInvoices.projectName = mTllProject.getRightText();
        addInvoices.contractId = compactId;
        addInvoices.contractName = mTllContract.getRightText();
        addInvoices.buyCompanyName = mTllBuyUnit.getRightText();
        addInvoices.saleCompanyName = mTllSellUnit.getRightText();
        addInvoices.invoiceType = invoiceType;
        addInvoices.costType = costType;
        addInvoices.invoiceCode = mTllNumber.getRightText();
        addInvoices.invoiceMoney = mTllMoney.getRightText();
        addInvoices.invoiceSumMoney = mTllTotal.getRightText();
        addInvoices.taxRate = acsTaxRate.getProgress();
        // An empty tax field is sent as "0.00" instead of an empty string.
        String taxMoney = "0.00";
        if (!TextUtils.isEmpty(mTllTax.getRightText())) {
            taxMoney = mTllTax.getRightText();
        }
        addInvoices.taxTateMoney = taxMoney;
        addInvoices.remarks = mTllRemark.getRightText();
        // docType is 1 for sales and 2 for cost; the cancel screen subtracts 1 from docType to use
        // it as an index.
        addInvoices.docType = type.equals(TYPE_SELL) ? 1 : 2;

        addInvoices.menuId = 2040701;
        addInvoices.ruleId = manager.getFlowId();
        // The workflow node list is sent as a JSON string, together with the flow id from the
        // query made in init.
        addInvoices.nodeList = GsonUtil.getJson(manager.getmNodeListUploadBeenList());
        mPresenter.uploadTable(addInvoices, manager, "/finance/invoice/addInvoice");
    }

    @Override
    public void initCostItem(final List<CostTypeBean> costTypeBeans) {
        String[] costs = new String[costTypeBeans.size()];
        for (int i = 0; i < costs.length; i++) {
            costs[i] = costTypeBeans.get(i).dictItemName;
        }
        mTllCostType.getRightView().setOnClickListener(new View.OnClickListener() {
            private UIChooseListPopupWindow mPartPpw = new UIChooseListPopupWindow.Builder(AddInvoicesActivity.this).setTitle("请选择成本类别")
                    .addItemAll(costs).setOnItemClickListener(new UIChooseListPopupWindow.OnItemClickListener() {
                        @Override
                        public void onItemClick(PopupWindow popupWindow, String text, int position, boolean isChooseItem) {
                            costType = costTypeBeans.get(position).dictItemValue;
                            mTllCostType.setRightText(text);
                            mPartPpw.dismiss();
                        }
                    }).build();

            @Override
            public void onClick(View v) {
                mPartPpw.show();
            }
        });
    }
}
