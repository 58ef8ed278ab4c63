/*
 * Binds one cost-overview row, copying project name, creator and creation time to their text views
 * and building the type label from the cost type and work mode names.
 */
package com.garleza.overview.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.cost.R;
import com.garleza.overview.bean.CostOverviewListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class CostOverviewAdapter extends BaseLoadAdapter<CostOverviewListBean> {
    public CostOverviewAdapter() {
        super(R.layout.cost_item_overview);
    }

    @Override
    protected void convert(BaseViewHolder holder, CostOverviewListBean o) {
        holder.setText(R.id.tv_project_name,o.projectName);
        holder.setText(R.id.tv_name,o.createUser);
        holder.setText(R.id.tv_time,o.createTime);
        // A null, empty or all-digit work mode name shows the cost type alone; otherwise "人工" with
        // "X" gives "人工—X".
        if (o.workModeName == null || TextUtils.isDigitsOnly(o.workModeName)){
            holder.setText(R.id.tv_type,o.costTypeName);
        }else {
            holder.setText(R.id.tv_type,o.costTypeName+"—"+o.workModeName);
        }
    }
}
