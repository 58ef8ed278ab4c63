/*
 * Fills each contract row of a loading list: the title gets the contract name, and four lines show
 * the contract total, invoice amount, collected or paid amount and invoice progress, with each
 * money value run through FormatUtil.formatMoney.
 */
package com.garleza.invoices.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.FormatUtil;
import com.garleza.invoices.R;
import com.garleza.invoices.beans.InvoicesContractBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class InvoicesContractAdapter extends BaseLoadAdapter<InvoicesContractBean> {

    public InvoicesContractAdapter() {
        super(R.layout.invoices_item_contract);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoicesContractBean item) {
        helper.setText(R.id.tv_content, item.contractName);

        // Type 0 gets issued-invoice and received-payment labels; every other value gets
        // received-invoice and paid labels over the same four fields.
        if (item.contractType == 0) {
            helper.setText(R.id.tv_item_1, "合同金额：" + FormatUtil.formatMoney(item.sumTotal));
            helper.setText(R.id.tv_item_2, "开票金额：" + FormatUtil.formatMoney(item.invoiceSumMoney));
            helper.setText(R.id.tv_item_3, "已收金额：" + FormatUtil.formatMoney(item.payTotal));
            // The progress string is printed as is with a percent sign appended, so 45 shows as
            // 45%.
            helper.setText(R.id.tv_item_4, "开票进度：" + item.scheduleInvoice + "%");
        } else {
            helper.setText(R.id.tv_item_1, "合同金额：" + FormatUtil.formatMoney(item.sumTotal));
            helper.setText(R.id.tv_item_2, "收票金额：" + FormatUtil.formatMoney(item.invoiceSumMoney));
            helper.setText(R.id.tv_item_3, "已付金额：" + FormatUtil.formatMoney(item.payTotal));
            helper.setText(R.id.tv_item_4, "收票进度：" + item.scheduleInvoice + "%");
        }
    }
}
