/*
 * Shows contracts found by the clearance search dialog, reusing the payment list row layout and
 * bean: each row carries the contract name and a creator-and-time line.
 */
package com.garleza.compact.clearcompact.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.compact.R;
import com.garleza.compact.paymentcompact.bean.CompactPaymentListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

/**
 * @Description: 搜索列表
 */
public class CompactClearListAdapter extends BaseLoadAdapter<CompactPaymentListBean> {

    public CompactClearListAdapter() {
        super(R.layout.compact_item_contract_payment_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompactPaymentListBean item) {

        helper.setText(R.id.tv_contract_name, item.contractName);

        // The layout's surplus-money view is reused here to hold the creator and creation time,
        // joined by two spaces.
        helper.setText(R.id.tv_surplus_money, item.createUser + "  " + item.createTime);
    }
}
