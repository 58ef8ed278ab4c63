/*
 * Binds each contract row with its name, balance state colored by that state, and the paid total.
 * The amount's label depends on the menu id given to the constructor.
 */
package com.garleza.compact.paymentcompact.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.compact.CompactUtil;
import com.garleza.compact.R;
import com.garleza.compact.paymentcompact.bean.CompactPaymentListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

/**
 * 合同收/付款
 */
public class CompactPaymentListAdapter extends BaseLoadAdapter<CompactPaymentListBean> {

    /**
     * The menu id chooses between the paid and received label in convert.
     */
    private int mMenuId;
    private boolean mIsCreated;

    public CompactPaymentListAdapter(int menuId, boolean isCreated) {
        super(R.layout.compact_item_contract_payment_list);
        mMenuId = menuId;
        mIsCreated = isCreated;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompactPaymentListBean item) {
        helper.setText(R.id.tv_contract_name, item.contractName);

        helper.setText(R.id.tv_payment_state, item.balanceStateName);
        // The color comes from balanceState through CompactUtil, while the text shows
        // balanceStateName.
        helper.setTextColor(R.id.tv_payment_state, UIUtil.getColor(CompactUtil.getBalanceStateColor(item.balanceState)));

        // Menu id 2040200 gives the label "已付金额：" and any other id gives "已收金额："; both forms show
        // payTotal.
        helper.setText(R.id.tv_surplus_money, (mMenuId == 2040200 ? "已付金额：" : "已收金额：") + FormatUtil.formatMoneyUnit(item.payTotal));
    }
}
