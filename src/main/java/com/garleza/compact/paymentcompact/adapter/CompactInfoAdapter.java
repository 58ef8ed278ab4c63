/*
 * Binds one payment record per row: date with creator, formatted paid amount, and state name
 * colored by state. A label appears when the record has a source.
 */
package com.garleza.compact.paymentcompact.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.compact.CompactUtil;
import com.garleza.compact.R;
import com.garleza.compact.paymentcompact.bean.CompactPaymentStatisticsBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.TimeUtil;

/**
 * 合同收/付款
 */
public class CompactInfoAdapter extends BaseLoadAdapter<CompactPaymentStatisticsBean> {


    public CompactInfoAdapter() {
        super(R.layout.compact_item_contract_payment_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompactPaymentStatisticsBean item) {
        // The date comes from payDay, followed by two spaces and the creator, for example a date
        // then "  " then the name.
        helper.setText(R.id.tv_contract_name, String.format("%s  %s", TimeUtil.getYYYYMMDDByCreateTime(item.payDay), item.createUser));

        helper.setText(R.id.tv_surplus_money, "付款金额： " + FormatUtil.formatMoneyUnit(item.currentPayTotal));
        helper.setText(R.id.tv_payment_state, item.stateName);
        // Any sourceId other than "0" shows the 外联表单 label. The field must not be null, because
        // equals is called on it.
        if(!item.sourceId.equals("0")){
            helper.setText(R.id.tv_wlbd,"外联表单");
        } else {
            helper.setText(R.id.tv_wlbd, "");
        }
        // The state text color is looked up from the numeric state through CompactUtil.
        helper.setTextColor(R.id.tv_payment_state, UIUtil.getColor(CompactUtil.getStateColor(item.state)));
    }
}
