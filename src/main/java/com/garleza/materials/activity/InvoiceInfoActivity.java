/*
 * Shows one invoice or fee record as read-only rows, with a name, a type, a total, an optional
 * invoice code, the number of bills and two photo grids. init picks where the data comes from.
 * With no "ID" extra it reads a serialized bean from the Intent in initInfo; with an ID it asks
 * the presenter, which answers through setMaterialDetail or setFeeDetail. Every path copies its
 * values into the shared fields name, type, total, number, invoiceCode, invoiceType, mBillImg and
 * mInvoiceImg, and then calls initView to draw them. The menuId extra decides which bean type is
 * expected and how the rows are labelled. Callers open the screen through the static startActivity
 * helper.
 */
package com.garleza.materials.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.materials.contract.InvoiceInfoContract;
import com.garleza.materials.model.bean.ChargeInvoiceUploadBean;
import com.garleza.materials.model.bean.CostExpensePayByIdBean;
import com.garleza.materials.model.bean.CostFeeDetailByIdBean;
import com.garleza.materials.model.bean.MaterialInvoiceUploadBean;
import com.garleza.materials.model.bean.PersonMachineFeeDetailBean;
import com.garleza.materials.presenter.InvoiceInfoPresenter;
import com.garleza.model.api.ApiDefine;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.GsonUtil;
import com.garleza.mq.R;
import com.garleza.takephotoview.StatisticsPhotoAdapter;
import com.garleza.ui.views.ExpandGridView;
import com.garleza.ui.views.TableLinearLayout;

import java.io.Serializable;
import java.util.List;

public class InvoiceInfoActivity extends BaseLoadActivity<InvoiceInfoPresenter> implements InvoiceInfoContract.View {

    @BindView(R.id.tll_document_number)
    TableLinearLayout mTllDocumentNumber;
    @BindView(R.id.gv_entity_photo)
    ExpandGridView mGridViewEntityPhoto;
    @BindView(R.id.gv_bill_upload)
    ExpandGridView mGridViewBillUpload;
    @BindView(com.garleza.home.R.id.tll_program_name)
    TableLinearLayout mTllProgramName;
    @BindView(com.garleza.qdbb.R.id.tll_invoice_code)
    TableLinearLayout mTllInvoiceCode;
    @BindView(com.garleza.qdbb.R.id.tll_total)
    TableLinearLayout mTllTotal;
    @BindView(R.id.tll_type)
    TableLinearLayout mTllType;
    @BindView(R.id.tll_supplier)
    TableLinearLayout mTllSupplier;
    // 数量
    private int number;
    /**
     * Kept as a string and formatted as money by FormatUtil when shown.
     */
    private String total;
    private String name;
    private String type;

    private String invoiceCode;

    /**
     * Only the value 2 makes the invoice code row visible in initView.
     */
    private int invoiceType;
    //材料数据信息
    private List<FileBean> mInvoiceImg;

    /**
     * Photos shown in the bill grid. The other list, mInvoiceImg, feeds the entity photo grid.
     */
    private List<FileBean> mBillImg;
    // 材料 ID 信息
    private String mId;
    // 跳转模块 menuId
    private int mMenuId;

    /**
     * Set only on the local path with menuId 3020103.
     */
    private MaterialInvoiceUploadBean mMaterialBean;

    /**
     * Set only on the local path when menuId is not 3020103, 3020111 or 3020112.
     */
    private ChargeInvoiceUploadBean mChargeBean;

    /**
     * Set on the local path for menuId 3020111 or 3020112. Both share this bean type but read
     * different fields for the type row.
     */
    private PersonMachineFeeDetailBean machineFeeDetailBean;
    @Override
    protected InvoiceInfoPresenter createPresenter() {
        return new InvoiceInfoPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.cost.R.layout.cost_activity_invoice_info;
    }


    @Override
    protected void init() {
        Intent intent = getIntent();
        mId = intent.getStringExtra("ID");
        // A missing menuId extra is treated as 3020103, the material case.
        mMenuId = intent.getIntExtra("menuId", 3020103);
        // An empty or missing ID means the record travels inside the Intent. With an ID, menuId
        // 3020103 queries the material expense and any other menuId not in the middle branch
        // queries the project fee detail.
        if (TextUtils.isEmpty(mId)) {
            initInfo();
        } else if(mMenuId == 3020103) {
            mPresenter.queryCostExpensePayById(mId);
        } else if (mMenuId == 3020111 || mMenuId == 3020112) {

        } else {
            mPresenter.queryProjectFeeDetailById(mId);
        }
    }

    @Override
    public void setMaterialDetail(CostExpensePayByIdBean bean) {//材料费
        // Server material records keep the supplier row. Their image fields are already lists, so
        // no JSON parsing happens on this path.
        mTllSupplier.setRightText(bean.supplierName);

        name = bean.materialName;
        type = bean.materialTypeName;
        total = bean.feeTotal;
        number = bean.billCount;
        invoiceCode = bean.invoiceCode;
        invoiceType = bean.invoiceType;
        mBillImg = bean.materialBillImg;
        mInvoiceImg = bean.materialPracticalImg;
        initView();
    }

    @Override
    public void setFeeDetail(CostFeeDetailByIdBean bean) {//项目费详情通过ID查询不需要转换
        // Fee records have no supplier, so that row is hidden and the other two rows are
        // relabelled as fee type and fee name.
        mTllSupplier.setVisibility(View.GONE);
        mTllProgramName.setLeftText("费用类型");
        mTllType.setLeftText("费用名称");
        name = bean.feeTypeName;
        type = bean.feeName;
        total = bean.feeTotal;
        number = bean.billCount;
        invoiceCode = bean.invoiceCode;
        invoiceType = bean.invoiceType;
        mBillImg = bean.tickAttachList;
        mInvoiceImg = bean.practicalAttachList;

        initView();
    }

    /**
     * The "bean" extra is cast to the type that matches menuId, so the caller's bean and menuId
     * must agree or the cast fails. On this path the image fields are JSON strings, which GsonUtil
     * turns into FileBean lists.
     */
    private void initInfo() {//初始化数据信息
        if(mMenuId == 3020103) {
            mMaterialBean = (MaterialInvoiceUploadBean) getIntent().getSerializableExtra("bean");
            mTllSupplier.setRightText(mMaterialBean.supplierName);

            name = mMaterialBean.materialName;
            type = mMaterialBean.materialTypeName;
            total = mMaterialBean.feeTotal;
            number = mMaterialBean.billCount;
            invoiceCode = mMaterialBean.invoiceCode;
            invoiceType = mMaterialBean.invoiceType;
            mInvoiceImg = GsonUtil.getJsonList(mMaterialBean.materialPracticalImg, FileBean.class);
            mBillImg =GsonUtil.getJsonList(mMaterialBean.materialBillImg, FileBean.class);
        } else if (mMenuId == 3020111) {
            mTllProgramName.setLeftText("标题");
            mTllType.setLeftText("人工类型");
            mTllSupplier.setLeftText("人工供应商");
            machineFeeDetailBean = (PersonMachineFeeDetailBean) getIntent().getSerializableExtra("bean");
            mTllSupplier.setRightText(machineFeeDetailBean.supplierName);

            name = machineFeeDetailBean.feeTitle;
            type = machineFeeDetailBean.feeTypeName;
            total = machineFeeDetailBean.reimburseFee;
            number = machineFeeDetailBean.billCount;
            invoiceCode = machineFeeDetailBean.invoiceCode;
            invoiceType = machineFeeDetailBean.invoiceType;
            mInvoiceImg = GsonUtil.getJsonList(machineFeeDetailBean.materialPracticalImg, FileBean.class);
            mBillImg =GsonUtil.getJsonList(machineFeeDetailBean.materialBillImg, FileBean.class);
        } else if (mMenuId == 3020112) {
            mTllProgramName.setLeftText("标题");
            mTllType.setLeftText("机械名称");
            mTllSupplier.setLeftText("机械供应商");
            machineFeeDetailBean = (PersonMachineFeeDetailBean) getIntent().getSerializableExtra("bean");
            mTllSupplier.setRightText(machineFeeDetailBean.supplierName);

            name = machineFeeDetailBean.feeTitle;
            type = machineFeeDetailBean.feeName;
            total = machineFeeDetailBean.reimburseFee;
            number = machineFeeDetailBean.billCount;
            invoiceCode = machineFeeDetailBean.invoiceCode;
            invoiceType = machineFeeDetailBean.invoiceType;
            mInvoiceImg = GsonUtil.getJsonList(machineFeeDetailBean.materialPracticalImg, FileBean.class);
            mBillImg =GsonUtil.getJsonList(machineFeeDetailBean.materialBillImg, FileBean.class);
        } else {
            mChargeBean = (ChargeInvoiceUploadBean) getIntent().getSerializableExtra("bean");
            mTllSupplier.setVisibility(View.GONE);
            mTllProgramName.setLeftText("费用类型");
            mTllType.setLeftText("费用名称");
            name = mChargeBean.feeTypeName;
            type = mChargeBean.feeName;
            total = mChargeBean.feeTotal;
            number = mChargeBean.billCount;
            invoiceCode = mChargeBean.invoiceCode;
            invoiceType = mChargeBean.invoiceType;
            mBillImg = GsonUtil.getJsonList(mChargeBean.tickAttachList, FileBean.class);
            mInvoiceImg = GsonUtil.getJsonList(mChargeBean.practicalAttachList, FileBean.class);
        }
        initView();
    }

    private void initView() {//初始化显示信息
        mTllProgramName.setRightText(name);
        mTllType.setRightText(type);
        mTllTotal.setRightText(FormatUtil.formatMoneyUnit(total));
        // For any other invoiceType the row keeps the visibility it has in the layout.
        if (invoiceType == 2) {
            mTllInvoiceCode.setRightText(invoiceCode);
            mTllInvoiceCode.setVisibility(View.VISIBLE);
        }
        // For example, number 3 shows as "3张".
        mTllDocumentNumber.setRightText(String.format("%s张", number));
        // Only locally passed beans get their file URLs rewritten. Any URL not starting with
        // "http", which also covers "https", gets ApiDefine.IP put in front, for example "/a.jpg"
        // becomes ApiDefine.IP + "/a.jpg". The FileBean objects are changed in place.
        if (TextUtils.isEmpty(mId)) {
            for (FileBean fileBean : mBillImg) {//材料所有图片路径处理
                if (!fileBean.getFileUrl().startsWith("http")) {
                    fileBean.setFileUrl(ApiDefine.IP + fileBean.getFileUrl());
                }
            }
            for (FileBean fileBean : mInvoiceImg) {
                if (!fileBean.getFileUrl().startsWith("http")) {
                    fileBean.setFileUrl(ApiDefine.IP + fileBean.getFileUrl());
                }
            }
        }
        // Each grid gets a new adapter built over the list that was just filled.
        mGridViewBillUpload.setAdapter(new StatisticsPhotoAdapter(this, mBillImg));
        mGridViewEntityPhoto.setAdapter(new StatisticsPhotoAdapter(this, mInvoiceImg));
    }
    /**
     * ID selects the server path when non-empty. Otherwise object must be the bean type initInfo
     * expects for menuId. The cast to Serializable throws ClassCastException for a non-null object
     * that does not implement it.
     */
    public static void startActivity(Context context, Object object, int menuId, String ID) {
        Intent intent = new Intent(context, InvoiceInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ID", ID);
        bundle.putInt("menuId", menuId);
        bundle.putSerializable("bean", (Serializable) object);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
