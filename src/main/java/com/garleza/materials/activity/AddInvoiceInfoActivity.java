/*
 * Collects one invoice line for a reimbursement claim. init reads the menu id and invoice type
 * from the launching intent and shows or hides rows to match; the type and supplier rows open
 * picker screens whose results land in onActivityResult, and the two photo views receive camera
 * results the same way. Submitting runs a fixed chain of checks, uploads both photo sets through
 * the presenter, and uploadFileSuccess then builds the bean for materials, labour or machine, or
 * other fees.
 */
package com.garleza.materials.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.base.presenter.BaseUploadDataPresenter;
import com.garleza.base.util.FormatUtil;
import com.garleza.cost.R;
import com.garleza.cost.activity.CostTypeSelectActivity;
import com.garleza.cost.activity.SupplierSelectActivity;
import com.garleza.cost.bean.CostTypeBean;
import com.garleza.materials.model.bean.ChargeInvoiceUploadBean;
import com.garleza.materials.model.bean.MaterialInvoiceUploadBean;
import com.garleza.materials.model.bean.PersonMachineFeeDetailBean;
import com.garleza.takephotoview.TakePhotoView;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;
import com.garleza.workflow.contract.BaseUploadFileViewN;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加报销明细（一张发票）：材料 3020103、人工/机械 3020111/3020112，其他为费用。
 * 票据与实物照片在此上传，明细以 "bean" 返回给 AddOnceOrChargePredictActivity。
 */
public class AddInvoiceInfoActivity extends BaseLoadActivity<BaseUploadDataPresenter<ShowLoadView>> implements BaseUploadFileViewN, View.OnClickListener {

    /**
     * Distinct request codes route each child screen's result in onActivityResult; the two camera
     * codes are given to the photo views through setRequestCode and matched there.
     */
    private static final int TYPE_REQUEST_CODE = 1;//材料类型/费用类型
    private static final int SUPPLIER_REQUEST_CODE = 2;//供应商
    private static final int BILL_CAMERA_REQUEST_CODE = 3;//票据照片
    private static final int ENTITY_CAMERA_REQUEST_CODE = 4;//实物照片

    private TableLinearLayout mTllTitle, mTllType, mTllName, mTllSupplier, mTllMoney, mTllInvoiceCode, mTllCount;
    private TakePhotoView mTpvBillPhotoView, mTpvEntityPhotoView;
    private int mMenuId, mInvoiceType;
    private boolean mIsMaterial, mIsPersonMachine;
    /**
     * Ids chosen in the type and supplier screens; the rows show only the names, so these carry
     * the ids into the result bean.
     */
    private String mTypeId, mSupplierId;

    /**
     * @param invoiceType  1 纸质发票，2 电子发票
     * @param invoiceCodes 已添加的电子发票号码，不可重复；纸质发票为 null
     */
    public static void startActivity(Activity activity, int menuId, int tabName, int invoiceType, ArrayList<String> invoiceCodes, int requestCode) {
        Intent intent = new Intent(activity, AddInvoiceInfoActivity.class);
        intent.putExtra("menuId", menuId);
        intent.putExtra("tabName", tabName);
        intent.putExtra("invoiceType", invoiceType);
        // A null list is allowed and simply skips the duplicate-number check in submit.
        intent.putStringArrayListExtra("invoiceCodes", invoiceCodes);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mt_activity_add_invoice_info;
    }

    @Override
    protected BaseUploadDataPresenter<ShowLoadView> createPresenter() {
        return new BaseUploadDataPresenter<>();
    }

    @Override
    protected void init() {
        // A missing menu id falls back to the materials form, and a missing invoice type to paper.
        mMenuId = getIntent().getIntExtra("menuId", 3020103);
        mInvoiceType = getIntent().getIntExtra("invoiceType", 1);
        mIsMaterial = mMenuId == 3020103;
        // Any menu id other than these three is treated as an other-fee form.
        mIsPersonMachine = mMenuId == 3020111 || mMenuId == 3020112;
        ((TitleView) findViewById(R.id.titleView)).setMiddleText(mInvoiceType == 1 ? "纸质发票" : "电子发票");
        mTllTitle = (TableLinearLayout) findViewById(R.id.tll_title);
        mTllType = (TableLinearLayout) findViewById(R.id.tll_type);
        mTllName = (TableLinearLayout) findViewById(R.id.tll_name);
        mTllSupplier = (TableLinearLayout) findViewById(R.id.tll_supplier);
        mTllMoney = (TableLinearLayout) findViewById(R.id.tll_money);
        mTllInvoiceCode = (TableLinearLayout) findViewById(R.id.tll_invoice_code);
        mTllCount = (TableLinearLayout) findViewById(R.id.tll_count);
        mTpvBillPhotoView = (TakePhotoView) findViewById(R.id.tpv_invoice_upload);
        mTpvEntityPhotoView = (TakePhotoView) findViewById(R.id.tpv_entity_upload);
        mTpvBillPhotoView.setRequestCode(BILL_CAMERA_REQUEST_CODE);
        mTpvEntityPhotoView.setRequestCode(ENTITY_CAMERA_REQUEST_CODE);
        mTllMoney.setCashInputType();
        // The invoice number row appears only for electronic invoices, matching the checks in
        // submit and the code read in uploadFileSuccess.
        mTllInvoiceCode.setVisibility(mInvoiceType == 2 ? View.VISIBLE : View.GONE);
        // 人工/机械：标题 + 人工类型或机械名称（手填）；费用：费用类型（选择）+ 费用名称，无供应商
        if (mIsPersonMachine) {
            mTllTitle.setVisibility(View.VISIBLE);
            mTllType.setVisibility(View.GONE);
            mTllName.setLeftText(mMenuId == 3020111 ? "人工类型" : "机械名称");
        } else if (!mIsMaterial) {
            mTllType.setLeftText("费用类型");
            mTllName.setLeftText("费用名称");
            mTllSupplier.setVisibility(View.GONE);
        }
        // Listeners are attached even to rows that may be hidden; a hidden row simply never
        // receives the click.
        mTllType.setOnClickListener(this);
        mTllSupplier.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click not on the type or supplier row comes from the submit button, the only other
        // view registered with this listener.
        if (v == mTllType) {
            if (mIsMaterial) {
                Intent intent = new Intent(this, MaterialsSelectActivity.class);
                // Passes the type name shown now to the materials picker; its result comes back
                // under TYPE_REQUEST_CODE.
                intent.putExtra("materials_type", mTllType.getRightText());
                startActivityForResult(intent, TYPE_REQUEST_CODE);
            } else {
                // Passes the previously chosen type id, which is null on first use.
                CostTypeSelectActivity.startActivity(this, mTypeId, TYPE_REQUEST_CODE);
            }
        } else if (v == mTllSupplier) {
            SupplierSelectActivity.startActivity(this, getIntent().getIntExtra("tabName", 0), mSupplierId, SUPPLIER_REQUEST_CODE);
        } else {
            submit();
        }
    }

    private void submit() {
        String code = mTllInvoiceCode.getRightText();
        ArrayList<String> codes = getIntent().getStringArrayListExtra("invoiceCodes");
        // Checks run in screen order and stop at the first failure, so one error shows per tap;
        // hidden rows are skipped by testing their visibility.
        if (mIsPersonMachine && TextUtils.isEmpty(mTllTitle.getRightText())) {
            showErrorInfo("请输入标题");
        } else if (mTllType.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mTllType.getRightText())) {
            showErrorInfo("请选择" + mTllType.getLeftText());
        } else if (TextUtils.isEmpty(mTllName.getRightText())) {
            showErrorInfo("请输入" + mTllName.getLeftText());
        } else if (mTllSupplier.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mTllSupplier.getRightText())) {
            showErrorInfo("请选择供应商");
        } else if (FormatUtil.parseDouble(mTllMoney.getRightText()) == 0) {
            showErrorInfo("请输入金额");
        } else if (mInvoiceType == 2 && TextUtils.isEmpty(code)) {
            showErrorInfo("请输入发票号码");
        } else if (mInvoiceType == 2 && codes != null && codes.contains(code)) {
            showErrorInfo("该发票已添加");
        } else if (FormatUtil.parseInt(mTllCount.getRightText()) <= 0) {
            showErrorInfo("请输入单据张数");
        } else if (mTpvBillPhotoView.getValue().isEmpty()) {
            showErrorInfo("请上传票据照片");
        } else if (mTpvEntityPhotoView.getValue().isEmpty()) {
            showErrorInfo("请上传实物照片");
        } else {
            // Bill photos are passed first and item photos second, the order uploadFileSuccess
            // relies on.
            mPresenter.uploadMultipleFile(true, mTpvBillPhotoView.getValue(), mTpvEntityPhotoView.getValue());
        }
    }

    /**
     * 两组照片都必传，lists[0] 为票据照片、lists[1] 为实物照片，元素为已上传的 {fileUrl…}
     */
    @Override
    public void uploadFileSuccess(SparseArray<Integer> pos, List... lists) {
        // Values are read from the rows again here, not saved at submit time, so they reflect the
        // form as it stands when the upload finishes.
        String name = mTllName.getRightText(), money = mTllMoney.getRightText();
        // Paper invoices carry a null invoice code.
        String code = mInvoiceType == 2 ? mTllInvoiceCode.getRightText() : null;
        int count = FormatUtil.parseInt(mTllCount.getRightText());
        Serializable bean;
        // Materials and labour or machine lines both store photos in materialBillImg and
        // materialPracticalImg, while other fees use tickAttachList and practicalAttachList; the
        // fee bean has no supplier because that row is hidden for fees.
        if (mIsMaterial) {
            MaterialInvoiceUploadBean b = new MaterialInvoiceUploadBean();
            b.materialName = name;
            b.materialType = mTypeId;
            b.materialTypeName = mTllType.getRightText();
            b.supplierId = mSupplierId;
            b.supplierName = mTllSupplier.getRightText();
            b.feeTotal = money;
            b.billCount = count;
            b.invoiceType = mInvoiceType;
            b.invoiceCode = code;
            b.materialBillImg = lists[0];
            b.materialPracticalImg = lists[1];
            bean = b;
        } else if (mIsPersonMachine) {
            PersonMachineFeeDetailBean b = new PersonMachineFeeDetailBean();
            b.feeTitle = mTllTitle.getRightText();
            // Menu 3020111 stores the text as the labour type name and 3020112 as the machine
            // name, matching the row label set in init.
            if (mMenuId == 3020111) b.feeTypeName = name;
            else b.feeName = name;
            b.supplierId = mSupplierId;
            b.supplierName = mTllSupplier.getRightText();
            b.reimburseFee = money;
            b.billCount = count;
            b.invoiceType = mInvoiceType;
            b.invoiceCode = code;
            b.materialBillImg = lists[0];
            b.materialPracticalImg = lists[1];
            bean = b;
        } else {
            ChargeInvoiceUploadBean b = new ChargeInvoiceUploadBean();
            b.feeType = mTypeId;
            b.feeTypeName = mTllType.getRightText();
            b.feeName = name;
            b.feeTotal = money;
            b.billCount = count;
            b.invoiceType = mInvoiceType;
            b.invoiceCode = code;
            b.tickAttachList = lists[0];
            b.practicalAttachList = lists[1];
            bean = b;
        }
        // The bean travels as a Serializable extra under the key bean; the caller must cast it
        // back to the class that matches the menu id.
        setResult(RESULT_OK, new Intent().putExtra("bean", bean));
        finish();
    }

    @Override
    public void uploadError() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens change nothing, and data is read only after this check.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case TYPE_REQUEST_CODE:
                if (mIsMaterial) {
                    mTypeId = data.getStringExtra("materials_id");
                    mTllType.setRightText(data.getStringExtra("materials_type"));
                } else {
                    // Fee types come back as one parcelable CostTypeBean under bean, not as
                    // separate id and name extras.
                    CostTypeBean type = data.getParcelableExtra("bean");
                    mTypeId = type.id;
                    mTllType.setRightText(type.dictItemName);
                }
                break;
            case SUPPLIER_REQUEST_CODE:
                mSupplierId = data.getStringExtra(SupplierSelectActivity.SUPPLIER_ID);
                mTllSupplier.setRightText(data.getStringExtra(SupplierSelectActivity.SUPPLIER_NAME));
                break;
            case BILL_CAMERA_REQUEST_CODE:
                // Each camera result goes to the photo view that owns its request code.
                TakePhotoViewUtil.showCameraResult(mTpvBillPhotoView, data, null);
                break;
            case ENTITY_CAMERA_REQUEST_CODE:
                TakePhotoViewUtil.showCameraResult(mTpvEntityPhotoView, data, null);
                break;
        }
    }
}
