/*
 * Binds one machine list entry to its row: project, work mode, machine name joined with its
 * number, and supplier. It then picks a pair of state icons from the entry's state.
 */
package com.garleza.cost.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.cost.R;
import com.garleza.cost.bean.MachineListItemBean;
import com.garleza.model.util.StringUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class MachineAdapter extends BaseLoadAdapter<MachineListItemBean> {

    public MachineAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MachineListItemBean item) {
        helper.setText(R.id.tv_title, StringUtil.getNotNullString(item.getProjectName()));
        // A work mode of exactly 1 picks the first label; every other value, including 0, picks
        // the second.
        helper.setText(R.id.tv_workMode, item.getMachineWorkMode() == 1 ? "计时" : "包工");
        helper.setText(R.id.tv_workercount, item.getMachineName() + item.getMachineNumber());
        helper.setText(R.id.tv_SupplierName, StringUtil.getNotNullString(item.getSupplierName()));


        // Putting the literal first keeps a null state on the else branch. Clearing iv_state there
        // stops a recycled row from keeping the starting icon.
        if ("1".equals(item.getState())) {
            helper.setImageResource(R.id.iv_state, R.mipmap.cost_base_ic_starting);
            helper.setImageResource(R.id.iv_check_state, R.mipmap.cost_base_ic_more);
        } else {
            helper.setImageDrawable(R.id.iv_state, null);
            helper.setImageResource(R.id.iv_check_state, R.mipmap.cost_base_ic_searchstate);
        }

    }
}
