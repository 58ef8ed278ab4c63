/*
 * Shows one fee-statistics row per list entry: the formatted fee total, the fee name, and the
 * business date as year-month-day.
 */
package com.garleza.cost.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.FormatUtil;
import com.garleza.cost.R;
import com.garleza.cost.bean.ProgramTotalBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.TimeUtil;

public class ProgramChargeAdapter extends BaseLoadAdapter<ProgramTotalBean.ListBean> {

    public ProgramChargeAdapter() {
        super(R.layout.cost_base_item_charge_statistics, true);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgramTotalBean.ListBean item) {
        // A null entry leaves the row's views untouched, so they keep whatever text the recycled
        // holder last had.
        if (item != null) {
            helper.setText(R.id.tv_money, FormatUtil.formatMoney(item.feeTotal));
            helper.setText(R.id.tv_name, item.feeName);
            helper.setText(R.id.tv_time, TimeUtil.formatDateTime(item.businessDate, "yyyy-MM-dd"));
        }
    }
}
