/*
 * Fills each row of the cost_item_choose_spare_gold layout from a ChooseSpareGoldBean: its title,
 * the formatted applied amount, a line with creator, organisation and date, and the check box
 * state.
 */
package com.garleza.materials.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.FormatUtil;
import com.garleza.cost.R;
import com.garleza.materials.model.bean.ChooseSpareGoldBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

/**
 * @packName：com.garleza.materials.adapter
 * @description：选择备用金
 */
public class ChooseSpareGoldAdapter extends BaseLoadAdapter<ChooseSpareGoldBean> {

    public ChooseSpareGoldAdapter() {
        super(R.layout.cost_item_choose_spare_gold);
    }

    @Override protected void convert(BaseViewHolder helper, ChooseSpareGoldBean item) {
        helper.setText(R.id.tv_title, item.cashTitle);
        helper.setText(R.id.tv_money, "申请金额：" + FormatUtil.formatMoneyUnit(item.applyMoney));
        helper.setText(R.id.tv_info, String.format("%s  %s  %s", item.createUser, item.orgName, item.applyDate));
        // The check box is reset from item.isCheck on every bind, so a selection must be stored in
        // the bean to survive row reuse.
        helper.setChecked(R.id.cb, item.isCheck);
    }
}
