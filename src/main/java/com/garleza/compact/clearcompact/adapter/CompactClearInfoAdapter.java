/*
 * Binds one settlement record of a contract's clearance list to a row of the clear-info layout.
 * The constructor fixes the row layout and ends paging at once, so the list never asks for more
 * pages. The convert method fills the amount, difference, creator line and a state label whose
 * colour follows the numeric state.
 */
package com.garleza.compact.clearcompact.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.compact.CompactUtil;
import com.garleza.compact.R;
import com.garleza.compact.clearcompact.bean.CompactClearInfoListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

/**
* @Description:    合同清场
*/
public class CompactClearInfoAdapter extends BaseLoadAdapter<CompactClearInfoListBean> {

    public CompactClearInfoAdapter() {
        super(R.layout.compact_item_clear_info);
        // Passing true marks loading as finished and hides the load-more footer, so each list
        // shows the records it is given as one page.
        loadMoreEnd(true);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompactClearInfoListBean item) {
        // The settlement amount is formatted with its unit, while the difference below gets a
        // literal ¥ prefix ahead of the plain money format.
        helper.setText(R.id.tv_payment_money, "结算金额：" + FormatUtil.formatMoneyUnit(item.settlementMoney));
        helper.setText(R.id.tv_balance_money, "差额：¥" + FormatUtil.formatMoney(item.difference));

        helper.setText(R.id.tv_create_user, item.createUser + "  " + item.createTime);
        helper.setText(R.id.tv_status, item.settlementStateName);
        // The numeric settlementState, not the display name, picks the colour, so the name text
        // and its colour come from separate fields of the bean.
        helper.setTextColor(R.id.tv_status, UIUtil.getColor(CompactUtil.getClearStateColor(item.settlementState)));

    }
}
