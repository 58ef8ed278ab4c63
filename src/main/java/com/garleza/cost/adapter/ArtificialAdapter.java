/*
 * Fills one labor list row from an ArtificialListItemBean: project name, work mode, technician and
 * general-worker counts, supplier, and two state icons.
 */
package com.garleza.cost.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.cost.R;
import com.garleza.cost.bean.ArtificialListItemBean;
import com.garleza.model.util.StringUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class ArtificialAdapter extends BaseLoadAdapter<ArtificialListItemBean> {
    public ArtificialAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtificialListItemBean item) {
        helper.setText(R.id.tv_title, StringUtil.getNotNullString(item.getProjectName()));
        // Mode 1 shows 计时; any other value shows 包工.
        helper.setText(R.id.tv_workMode, item.getWorkMode() == 1 ? "计时" : "包工");
        // For example, 3 technicians and 5 general workers give 技术工3人 , 普工5人 once the two parts
        // are joined below.
        String mechanicSumCost=String.format("技术工%s人",item.getMechanicSumCost());
        String generalNumber=String.format("普工%s人",item.getGeneralNumber());
        helper.setText(R.id.tv_workercount,mechanicSumCost+" , "+generalNumber);
        helper.setText(R.id.tv_SupplierName,StringUtil.getNotNullString(item.getSupplierName()));
        // The state is compared as a string, so only exactly "1" counts as started. Null and other
        // values fall to the else branch, which also clears a state image left by a recycled row.
        if ("1".equals(item.getState())) {
            helper.setImageResource(R.id.iv_state, R.mipmap.cost_base_ic_starting);
            helper.setImageResource(R.id.iv_check_state, R.mipmap.cost_base_ic_more);
        } else {
            helper.setImageDrawable(R.id.iv_state, null);
            helper.setImageResource(R.id.iv_check_state, R.mipmap.cost_base_ic_searchstate);
        }
    }
}
