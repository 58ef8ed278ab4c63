/*
 * Renders one cost card from a CostConvertBean, choosing label visibility and two icons from a
 * derived state and the signed-in user. The state starts as getState, but rows with personType 2
 * or costType 2 use getStateResult instead. State 1 shows the starting icon, 2 the finish icon,
 * and -1 the starting icon with a search action. Only in state 1 does the action icon depend on
 * whether the current user created the item or is assigned to it.
 */
package com.garleza.cost.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.cost.R;
import com.garleza.cost.bean.CostConvertBean;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;

/**
 * 费用列表适配器
 */
public class CostMainAdapter extends BaseLoadAdapter<CostConvertBean> {

    public CostMainAdapter() {
        super(R.layout.cost_base_item_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, CostConvertBean item) {
        helper.setText(R.id.tv_title, StringUtil.getNotNullString(item.getTitle()));
        helper.setText(R.id.tv_workMode, item.getMode());
        helper.setText(R.id.tv_workercount, item.getWorkersAndNum());
        TextView tvSupplierName = helper.getView(R.id.tv_SupplierName);
        String supplierName = item.getSupplierName();
        // An empty or null supplier hides its line instead of showing a blank one.
        if (TextUtils.isEmpty(supplierName)) {
            tvSupplierName.setVisibility(View.GONE);
        } else {
            tvSupplierName.setVisibility(View.VISIBLE);
            tvSupplierName.setText(supplierName);
        }

        // The click hook follows the raw getState, not the derived state below. Otherwise it is
        // stripped, so a recycled row does not keep a listener.
        if (1 == item.getState()) {
            helper.addOnClickListener(R.id.iv_check_state);
        } else {
            View checkView = helper.getView(R.id.iv_check_state);
            checkView.setOnClickListener(null);
            checkView.setClickable(false);
        }

        // For personType 2 the worker text moves from the count line into the supplier line, which
        // is forced visible even when the supplier name was empty.
        if (item.personType == 2) {
            helper.setText(R.id.tv_workercount, "");
            tvSupplierName.setVisibility(View.VISIBLE);
            tvSupplierName.setText(item.getWorkersAndNum());
        }

        int state = item.getState();

        if (item.personType == 2) {
            state = item.getStateResult();
        }
        if (item.getCostType() == 2) {
            state = item.getStateResult();
        }
        ImageView ivCheckState = helper.getView(R.id.iv_check_state);
        ImageView ivState = helper.getView(R.id.iv_state);
        // In state 1 the count line is INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        if (1 == state) {
            helper.getView(R.id.tv_workercount).setVisibility(View.INVISIBLE);
            ivState.setImageResource(R.mipmap.cost_base_ic_starting);
            ivState.setVisibility(View.VISIBLE);
            String userId = StringUtil.getNotNullString(SpUtil.getUserInfo().getUserId());
            // When neither the creator nor the assignee is known, the action icon is hidden and
            // binding stops here.
            if (null == item.getCreateUserId() && null == item.getAssignUserId()) {
                ivCheckState.setVisibility(View.GONE);
                return;
            }
            // Example: user "7" with creator "7" and assignee "9" sees the more icon. User "8"
            // sees no icon: the search image is set, but the view stays GONE.
            boolean hasPermission = userId.equals(item.getCreateUserId()) || userId.equals(item.getAssignUserId());
            ivCheckState.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
            if (hasPermission) {
                ivCheckState.setImageResource(R.mipmap.cost_base_ic_more);
            } else {
                ivCheckState.setImageResource(R.mipmap.cost_base_ic_searchstate);
            }
        } else if (2 == state) {
            helper.getView(R.id.tv_workercount).setVisibility(View.VISIBLE);
            ivState.setImageResource(R.mipmap.cost_base_ic_finish);
            ivCheckState.setVisibility(View.VISIBLE);
            ivCheckState.setImageResource(R.mipmap.cost_base_ic_searchstate);
        } else if (-1 == state) {
            helper.getView(R.id.tv_workercount).setVisibility(View.VISIBLE);
            ivState.setImageResource(R.mipmap.cost_base_ic_starting);
            ivCheckState.setVisibility(View.VISIBLE);
            ivCheckState.setImageResource(R.mipmap.cost_base_ic_searchstate);
        }
    }
}
