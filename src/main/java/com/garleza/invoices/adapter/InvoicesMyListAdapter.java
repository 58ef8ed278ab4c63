/*
 * Fills each row of the user's invoice list: invoiceType picks title and icon, sort picks a new or
 * voided tag and its color, amount and tax share one line, and updateStateColor turns the audit
 * state into a colored label.
 */
package com.garleza.invoices.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.invoices.R;
import com.garleza.invoices.beans.InvoiceManagerBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class InvoicesMyListAdapter extends BaseLoadAdapter<InvoiceManagerBean> {
    public InvoicesMyListAdapter() {
        super(R.layout.invoices_item_my_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceManagerBean item) {
        ImageView ivImage = helper.getView(R.id.iv_image);

        TextView tvState = helper.getView(R.id.tv_state);

        // Only type 1 gets the special VAT title and icon; any other value falls back to the
        // ordinary one.
        if (item.invoiceType == 1) {
            helper.setText(R.id.tv_text, "增值税专用发票");
            ivImage.setImageResource(R.mipmap.invoices_ic_zhuanpiao);
        } else {
            helper.setText(R.id.tv_text, "增值税普通发票");
            ivImage.setImageResource(R.mipmap.invoices_ic_pupiao);
        }

        int sort = item.sort;
        // Sort 1 is tagged as new in blue; every other value, including 0, is tagged as voided in
        // the deleted color.
        if (sort == 1) {
            helper.setText(R.id.tv_flag, "新增");
            helper.setTextColor(R.id.tv_flag, UIUtil.getColor(R.color.invoices_blue));
        } else {
            helper.setText(R.id.tv_flag, "作废");
            helper.setTextColor(R.id.tv_flag, UIUtil.getColor(R.color.invoices_deleted));
        }

        helper.setText(R.id.tv_content, "发票金额：" + FormatUtil.formatMoney(item.invoiceMoney) + "  税额：" + FormatUtil.formatMoney(item.taxTateMoney));

        updateStateColor(item.state, tvState);
    }

    /**
     * Sets both color and text on every call, so a recycled view never keeps the previous item's
     * state; any code outside 1 to 3, such as 0, shows as refused.
     */
    private void updateStateColor(int state, TextView tvState) {
        //审核状态（1：待审核；2：审核中；3：审核通过；其他：审核拒绝）
        if (state == 1) {
            tvState.setTextColor(UIUtil.getColor(R.color.ui_approval_wait));
            tvState.setText("待审核");
        } else if (state == 2) {
            tvState.setTextColor(UIUtil.getColor(R.color.color_cancle));
            tvState.setText("审核中");
        } else if (state == 3) {
            tvState.setTextColor(UIUtil.getColor(R.color.ui_approval_pass));
            tvState.setText("审核通过");
        } else {
            tvState.setTextColor(UIUtil.getColor(R.color.ui_approval_refuse));
            tvState.setText("审核拒绝");
        }
    }
}
