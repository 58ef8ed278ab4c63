/*
 * Collects one expense reimbursement: supplier, payee, invoice number, amount, invoice count,
 * receipt and item photos, remarks and, when approval is shown, a workflow node list. init reads
 * the intent and argument flags, starts location and prefills the fields from an
 * InvoiceDetailBean. 500 ms after the fragment first becomes visible, run queries the approval
 * flow for the amount. While visible, the fragment listens on the event bus, and a SubmitDataBean
 * event validates the fields, builds a new InvoiceDetailBean and returns it as the activity's
 * result before finishing. onActivityResult routes camera, payee and workflow results, and each
 * camera result is passed the last location fix.
 */
package com.garleza.cost.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.garleza.base.fragment.BaseFragment;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.bean.InvoiceDetailBean;
import com.garleza.map.LocationUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.payee.PayeeListBean;
import com.garleza.payee.PayeeUtil;
import com.garleza.qdbb.R;
import com.garleza.takephotoview.TakePhotoView;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.workflow.WorkFlowManager;
import com.garleza.workflow.bean.FlowQueryNodeBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 费用-费用报销页面
 */
public class OneReimburseFragment extends BaseFragment implements Runnable, LocationUtil.LocationListener {

    @BindView(R.id.tll_m_bill_account)
    TableLinearLayout mTllBillAccount;

    @BindView(R.id.tll_m_money)
    TableLinearLayout mTllBillMoney;

    @BindView(R.id.tpv_invoice_upload)
    TakePhotoView mTpvBillPhotoView;

    @BindView(R.id.tpv_entity_upload)
    TakePhotoView mTpvEntityPhotoView;

    @BindView(R.id.tv_invoice_num)
    TextView mTvInvoiceNum;

    @BindView(R.id.tll_supplier)
    TableLinearLayout mTllSupplier;

    @BindView(R.id.tll_rbt_instruct)
    TableLinearLayout mTllRbtInstruct;

    @BindView(R.id.tll_payee_way)
    TableLinearLayout mTllPayeeWay;

    /**
     * Null when approval is hidden or after onDestroyView, and every workflow call below checks
     * for that.
     */
    private WorkFlowManager mWorkFlowManager;
    private String mInvoiceNumUnit;
    /**
     * Read from the two photo views at submit time.
     */
    private List<String> mMaterialBillImg, mMaterialPracticalImg;
    /**
     * The reimbursement amount, where -1 means none was given. initView caps a passed-in amount at
     * 1e10, and run sends it to the flow query.
     */
    private double mFeeTotal;
    private List<FlowQueryNodeBean> mNodeList;

    /**
     * 是否是erp发票
     */
    private boolean mIsErpInvoice;
    private String mInvoiceCode;

    /**
     * Request codes that onActivityResult uses to route results. Any other OK result goes to the
     * workflow manager.
     */
    private static final int SELECT_PAYEE_REQEST_CODE = 257;
    private static final int BILL_CAMERA_REQUEST_CODE = 258;
    private static final int ENTITY_CAMERA_REQUEST_CODE = 259;

    /**
     * Starts at 1. Subtract will not step below 1, and add clamps at 99.
     */
    private int mInvoiceNum = 1;
    /**
     * 2 marks an ERP invoice, which shows the invoice-number field and requires it. Any other
     * value hides it.
     */
    private int mInvoiceType = 1;

    /**
     * Read from the activity intent's IS_APPROVE extra, not from the fragment arguments. It
     * controls both the supplier row and the supplier check on submit.
     */
    private boolean mIsShowSupplier;
    private LocationUtil mLocationUtil;

    /**
     * Argument keys. IS_APPROVE is also read from the activity intent.
     */
    public static final String PRICE = "price";
    public static final String IS_APPROVE = "isApprove";
    /**
     * 收款方式对象
     */
    private PayeeListBean mPayeeListBean;
    /**
     * Last location fix from onSuccess. It stays null until a fix arrives, and each camera result
     * receives it.
     */
    private PoiItem mPoiItem;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cost_m_fragment_one_reimburse;
    }

    @Override
    protected void userFristVisible() {
        // Defers run() by 500 ms, so the flow query starts after init has set mFeeTotal and the
        // workflow manager.
        super.userFristVisible();
        // 延时查询审批流程
        HandlerUtil.postDelayed(this, 500);

    }

    @Override
    protected void init() {
        // 是否需要选择供应商
        mIsShowSupplier = mActivity.getIntent().getBooleanExtra(IS_APPROVE, true);
        UIUtil.setVisibility(mTllSupplier, mIsShowSupplier ? View.VISIBLE : View.GONE);
        // onSuccess stops the locator after the first fix, and onDestroyView destroys it.
        mLocationUtil = new LocationUtil(mActivity.getApplicationContext());
        mLocationUtil.setListener(this);
        mLocationUtil.startLocation();
        // Separate request codes let onActivityResult tell the two photo views' camera results
        // apart.
        mTpvBillPhotoView.setRequestCode(BILL_CAMERA_REQUEST_CODE);
        mTpvEntityPhotoView.setRequestCode(ENTITY_CAMERA_REQUEST_CODE);

        // The arguments must be non-null here. A missing invoiceType reads as 0, which is not the
        // ERP value 2.
        Bundle bundle = getArguments();
        mInvoiceType = bundle.getInt("invoiceType");
        boolean isShowApprove = bundle.getBoolean(IS_APPROVE, true);
        // -1 when no price argument is given, so initView leaves the amount field empty.
        mFeeTotal = bundle.getDouble(PRICE, -1);
        // Kept as a format string and reapplied with the current count on every change.
        mInvoiceNumUnit = StringUtil.getResStr(com.garleza.cost.R.string.cost_invoice_num);
        mTvInvoiceNum.setText(String.format(mInvoiceNumUnit, mInvoiceNum));
        // Without approval no manager is created and the flow title and list are hidden, so every
        // later workflow step is skipped.
        if (isShowApprove)
            mWorkFlowManager = new WorkFlowManager(getContentView());
        else {
            findViewById(com.garleza.cost.R.id.tv_approval).setVisibility(View.GONE);
            findViewById(com.garleza.cost.R.id.recyclerView_flow).setVisibility(View.GONE);
        }

        // May be null, and initView then skips all prefilling.
        InvoiceDetailBean applyDetailBean = bundle.getParcelable("apply_detail");
        initView(applyDetailBean);
    }

    private void initView(InvoiceDetailBean applyDetailBean) {
        // Shows a passed-in amount capped at 1e10. For example, 2e10 becomes 10000000000 before
        // formatting.
        if (mFeeTotal != -1) {
            if (mFeeTotal > 10000000000d) {
                mFeeTotal = 10000000000d;
            }
            mTllBillMoney.setRightText(FormatUtil.formatMoney(mFeeTotal));
        }

        // 是否是erp  发票 ？true显示发票号码
        mIsErpInvoice = mInvoiceType == 2;
        mTllBillAccount.setVisibility(mIsErpInvoice ? View.VISIBLE : View.GONE);
        // The amount field gets cash input whether or not it was prefilled.
        mTllBillMoney.setCashInputType();
        if (applyDetailBean != null) {
            if (mIsErpInvoice) mTllBillAccount.setRightText(applyDetailBean.invoiceCode);
            // The prefilled count is taken unchecked, and the add and subtract limits apply only
            // to later clicks.
            mInvoiceNum = applyDetailBean.billCount;
            if (mIsShowSupplier) mTllSupplier.setRightText(applyDetailBean.supplierName);
            mTvInvoiceNum.setText(String.format(mInvoiceNumUnit, applyDetailBean.billCount));

            // 流程
            if (mWorkFlowManager != null)
                mWorkFlowManager.setSelectFlowQueryNode(applyDetailBean.nodeList);

            // 凭证图片
            mTpvBillPhotoView.show(applyDetailBean.materialBillImg);
            // 实物图片
            mTpvEntityPhotoView.show(applyDetailBean.materialPracticalImg);
            // 备注
            String remarks = applyDetailBean.remarks;
            if (!TextUtils.isEmpty(remarks)) {
                mTllRbtInstruct.setRightText(remarks);
            }

            // 收款方式
            mPayeeListBean = applyDetailBean.payeeListBean;
            // receiveType 1 picks the first payee_tab label and any other value picks the second.
            // A prefilled bean is expected to carry a payee here.
            String[] payees = UIUtil.getStringArray(com.garleza.cost.R.array.payee_tab);
            mTllPayeeWay.setRightText(String.format("%s（%s）", mPayeeListBean.receiveUserName, payees[mPayeeListBean.receiveType == 1 ? 0 : 1]));
        }

    }



    @Override
    protected void userVisible() {
        super.userVisible();
        // Registered only while visible, so a fragment hidden in another page does not receive
        // submit events.
        EventBusUtil.register(this);
    }

    @Override
    protected void userInvisible() {
        super.userInvisible();
        EventBusUtil.unregister(this);
    }

    @OnClick(R.id.tv_subtract)
    void subtractInvoiceNum() {
        // Decrements before formatting, so 3 shows 2. At 1 nothing changes.
        if (mInvoiceNum != 1)
            mTvInvoiceNum.setText(String.format(mInvoiceNumUnit, --mInvoiceNum));
    }

    @OnClick(R.id.tv_add)
    void addInvoiceNum() {
        // Increments, then clamps, so 98 becomes 99 and 99 stays 99.
        mInvoiceNum++;
        if (mInvoiceNum >= 99) {
            mInvoiceNum = 99;
        }
        mTvInvoiceNum.setText(String.format(mInvoiceNumUnit, mInvoiceNum));
    }

    @OnClick(R.id.tll_payee_way)
    void selectPayee() {
        // Passes the current receiveId, or an empty string when none is set. The picker's result
        // returns under SELECT_PAYEE_REQEST_CODE.
        PayeeUtil.start(mActivity,
                mPayeeListBean == null ? "" : mPayeeListBean.receiveId, SELECT_PAYEE_REQEST_CODE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSubmitData(SubmitDataBean content) {
        // 不可见时，表明是其他页面，拦截提交事件
        if (!isVisibleToUser) return;
        // Checks run in a fixed order and stop at the first failure with an error. The result is
        // built only after all of them pass. The supplier stays null when the supplier row is
        // hidden, and is sent that way.
        String supplier = null;
        if (mIsShowSupplier) {
            supplier = mTllSupplier.getRightText();
            if (TextUtils.isEmpty(supplier)) {
                showErrorInfo("请输入供应商");
                return;
            }
        }
        if (mPayeeListBean == null) {
            showErrorInfo("请选择收款方式");
            return;
        }

        // Read every time, but only an ERP invoice requires it.
        mInvoiceCode = mTllBillAccount.getRightText();
        if (mIsErpInvoice && TextUtils.isEmpty(mInvoiceCode)) {
            showErrorInfo("请输入发票号码");
            return;
        }
        String money = mTllBillMoney.getRightText();
        // An empty or unparsable field maps to the -1 sentinel and is reported as missing.
        try {
            mFeeTotal = TextUtils.isEmpty(money) ? -1 : Double.parseDouble(money);
        } catch (NumberFormatException e) {
            mFeeTotal = -1;
        }
        if (mFeeTotal == -1) {
            showErrorInfo("请输入报销金额");
            return;
        }
        // Input such as "0" or "0.00" passes the -1 check but is rejected here.
        if (FormatUtil.parseDouble(money) == 0) {
            showErrorInfo("报销金额不能为0");
            return;
        }

        // Catches a prefilled count of 0, since the buttons alone never lower the count below 1.
        if (mInvoiceNum == 0) {
            showErrorInfo("单据张数不能为0");
            return;
        }
        mMaterialBillImg = mTpvBillPhotoView.getValue();
        if (mMaterialBillImg == null || mMaterialBillImg.size() == 0) {
            showErrorInfo("请上传票据照片");
            return;
        }
        mMaterialPracticalImg = mTpvEntityPhotoView.getValue();
        if (mMaterialPracticalImg == null || mMaterialPracticalImg.size() == 0) {
            showErrorInfo("请上传实物照片");
            return;
        }
        // An approval node list is required only when the workflow section exists.
        if (mWorkFlowManager != null) {
            mNodeList = mWorkFlowManager.getmNodeListBeenList();
            if (mNodeList == null || mNodeList.size() == 0) {
                showErrorInfo(R.string.workflow_please_select_approve);
                return;
            }
        }
        // A fresh bean is built, so fields not assigned below are not carried over from the
        // prefilled bean.
        InvoiceDetailBean applyDetailBean = new InvoiceDetailBean();

        applyDetailBean.payeeListBean = mPayeeListBean;
        applyDetailBean.billCount = mInvoiceNum;
        applyDetailBean.materialBillImg = mMaterialBillImg;
        applyDetailBean.materialPracticalImg = mMaterialPracticalImg;
        applyDetailBean.supplierName = supplier;
        applyDetailBean.feeTotal = mFeeTotal;
        applyDetailBean.invoiceType = mInvoiceType;
        // Without workflow, ruleId, nodeList and cid are left unset.
        if (mWorkFlowManager != null) {
            applyDetailBean.ruleId = mWorkFlowManager.getFlowId();
            applyDetailBean.nodeList = mNodeList;
            applyDetailBean.cid = mWorkFlowManager.getCid();
        }
        applyDetailBean.remarks = mTllRbtInstruct.getRightText();
        applyDetailBean.invoiceCode = mInvoiceCode;

        Intent intent = new Intent();
        // Uses the same apply_detail key that init reads prefill data from.
        intent.putExtra("apply_detail", applyDetailBean);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }

    @Override
    public void run() {
        // Queries the flow for the current amount and attaches a watcher to the amount view with
        // the same code. Because onDestroyView nulls the manager, a delayed call after the view is
        // gone does nothing.
        if (mWorkFlowManager != null) {
            mWorkFlowManager.getFlowQuery(mFeeTotal, 3020103);
            mWorkFlowManager.addTextWatch(mTllBillMoney.getRightView(), 3020103);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored, including those meant for the workflow manager.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case BILL_CAMERA_REQUEST_CODE:
                    TakePhotoViewUtil.showCameraResult(mTpvBillPhotoView, data, mPoiItem);
                    break;
                case ENTITY_CAMERA_REQUEST_CODE:
                    TakePhotoViewUtil.showCameraResult(mTpvEntityPhotoView, data, mPoiItem);
                    break;
                case SELECT_PAYEE_REQEST_CODE:
                    String[] payees = UIUtil.getStringArray(R.array.payee_tab);
                    mPayeeListBean = PayeeUtil.getResultDate(data);
                    // Replaces the payee and shows "name（label）" in the same form initView uses,
                    // with receiveType 1 picking the first label.
                    mTllPayeeWay.setRightText(mPayeeListBean.receiveUserName + "（" + payees[mPayeeListBean.receiveType == 1 ? 0 : 1] + "）");
                    break;
                default:
                    // 其他结果交给工作流处理
                    if (mWorkFlowManager != null)
                        mWorkFlowManager.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the workflow manager, the event bus registration and the locator.
        if (mWorkFlowManager != null) {
            mWorkFlowManager.onDestroy();
            mWorkFlowManager = null;
        }
        EventBusUtil.unregister(this);
        if (mLocationUtil != null) {
            mLocationUtil.destroyLocation();
            mLocationUtil = null;
        }
    }

    @Override
    public void onSuccess(PoiItem poiItem) {
        // Keeps the first fix and stops locating, so every later photo gets that position.
        mPoiItem = poiItem;
        mLocationUtil.stopLocation();
    }

    @Override
    public void onFailed() {

    }

    /**
     * Empty event type. Receiving it while visible starts validation and submission.
     */
    public static class SubmitDataBean {

    }
}
