/*
 * Fills each row of a fixed statistics layout with one summary item's work time, worker type name
 * and date.
 */
package com.garleza.artificial.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.artificial.bean.ContractSummaryBean;
import com.garleza.cost.R;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class ContractSummaryAdapter extends BaseLoadAdapter<ContractSummaryBean> {


    public ContractSummaryAdapter() {
        super(R.layout.cost_base_item_charge_statistics, true);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractSummaryBean item) {

        // A null item skips all three setText calls, so the row keeps whatever text its views
        // already hold.
        if (item != null) {
            helper.setText(R.id.tv_money, item.getWorkTime());
            helper.setText(R.id.tv_name, item.getWorkerTypeName());
            helper.setText(R.id.tv_time, item.getDate());
        }
    }
}
