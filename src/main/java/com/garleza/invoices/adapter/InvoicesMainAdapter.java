/*
 * Fills each invoice row: invoiceType picks the title and icon, dataFlag and docType decide
 * whether the flag and deduction labels appear, and the last line shows invoice amount and tax
 * through FormatUtil.formatMoney.
 */
package com.garleza.invoices.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.FormatUtil;
import com.garleza.invoices.R;
import com.garleza.invoices.beans.InvoiceBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class InvoicesMainAdapter extends BaseLoadAdapter<InvoiceBean> {
    public InvoicesMainAdapter() {
        super(R.layout.invoices_item_main);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceBean item) {
        int docType = item.docType;
        int dataFlag = item.dataFlag;
        int invoiceType = item.invoiceType;
        ImageView ivImage = helper.getView(R.id.iv_image);

        // Only type 1 counts as a special VAT invoice; 2, 3 and any other value get the ordinary
        // title and icon.
        if (invoiceType == 1) {
            helper.setText(R.id.tv_text, "增值税专用发票");
            ivImage.setImageResource(R.mipmap.invoices_ic_zhuanpiao);
        } else {
            helper.setText(R.id.tv_text, "增值税普通发票");
            ivImage.setImageResource(R.mipmap.invoices_ic_pupiao);
        }

        TextView tvDeduction = helper.getView(R.id.tv_deduction);
        // Both optional labels are hidden first because recycled rows keep the state of the item
        // shown before; each is reshown below only when this item calls for it.
        tvDeduction.setVisibility(View.GONE);

        TextView textView = helper.getView(R.id.tv_flag);
        textView.setVisibility(View.GONE);
        if (dataFlag == 0) {
            textView.setVisibility(View.VISIBLE);
        }

        // For docType 2, types 1 and 2 show that the invoice counts toward deduction, type 3 that
        // it does not, and other types leave the label hidden.
        if (docType == 2) {
            if (invoiceType == 2 || invoiceType == 1) {
                tvDeduction.setVisibility(View.VISIBLE);
                tvDeduction.setText("参与抵扣");
            } else if (invoiceType == 3) {
                tvDeduction.setVisibility(View.VISIBLE);
                tvDeduction.setText("不参与抵扣");
            }
        }
        helper.setText(R.id.tv_content, "发票金额：" + FormatUtil.formatMoney(item.invoiceMoney) + "  税额：" + FormatUtil.formatMoney(item.taxTateMoney));
    }
}
