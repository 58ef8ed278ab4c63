/*
 * Shows a mixed list of reimbursement invoice entries. Each row's name, invoice kind, amount and
 * icon come from one of three bean types, and rows can carry a delete button.
 */
package com.garleza.materials.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.FormatUtil;
import com.garleza.cost.R;
import com.garleza.materials.model.bean.ChargeInvoiceUploadBean;
import com.garleza.materials.model.bean.MaterialInvoiceUploadBean;
import com.garleza.materials.model.bean.PersonMachineFeeDetailBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

/**
 * @packName：com.garleza.materials.adapter
 * @description：费用报销发票列表
 */
public class ReimburseListAdapter extends BaseLoadAdapter<Object> {

    /**
     * When true, every row shows a delete icon and reports its clicks through the adapter's
     * child-click listener.
     */
    private boolean mIsShowDel;

    public ReimburseListAdapter(boolean isDel) {
        super(R.layout.cost_item_detail_list);
        mIsShowDel = isDel;
    }

    @Override protected void convert(BaseViewHolder helper, Object item) {
        String name, money;
        int type;
        // Items must be one of the three bean types. Anything that matches neither of the first
        // two checks is cast to ChargeInvoiceUploadBean in the last branch.
        if (item instanceof MaterialInvoiceUploadBean) {
            MaterialInvoiceUploadBean bean = (MaterialInvoiceUploadBean) item;
            // 材料
            name = bean.materialName;
            // Falls back to materialTitle when materialName is null or empty; if both are empty,
            // the row shows the empty value.
            if (TextUtils.isEmpty(name)) {
                name = bean.materialTitle;
            }
            type = bean.invoiceType;
            money = bean.feeTotal;
        } else if (item instanceof PersonMachineFeeDetailBean) {
            // 人机
            PersonMachineFeeDetailBean bean = (PersonMachineFeeDetailBean) item;
            name = bean.feeTitle;
            // In the same way, feeName is used when feeTitle is null or empty.
            if (TextUtils.isEmpty(name)) {
                name = bean.feeName;
            }
            type = bean.invoiceType;
            money = bean.reimburseFee;
        } else {
            // 费用
            ChargeInvoiceUploadBean bean = (ChargeInvoiceUploadBean) item;
            name = bean.feeName;
            type = bean.invoiceType;
            money = bean.feeTotal;
        }
        helper.setText(R.id.tv_name, name);
        // Only invoiceType 1 selects the paper-invoice label and icon. Every other value, such as
        // 0 or 2, gets the electronic label and icon.
        helper.setText(R.id.tv_type, type == 1 ? "纸质发票" : "电子发票");
        helper.setText(R.id.tv_amount, FormatUtil.formatMoneyUnit(money));
        helper.setImageResource(R.id.iv_reim_header, type == 1 ? R.drawable.cost_pc_ic_paper_invoice : R.drawable.cost_pc_ic_electronic_invoice);
        // The icon is only ever made visible here, never hidden. Because mIsShowDel is fixed for
        // the adapter, every row takes the same path.
        if (mIsShowDel) {
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.iv_delete);
        }
    }
}
