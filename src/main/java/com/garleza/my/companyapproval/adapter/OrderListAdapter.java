/*
 * Fills each order row with its number, type name, order name, creation time and state name, and
 * colours the type label by the numeric orderType. Each text field passes through
 * StringUtil.getNotNullString before display.
 */
package com.garleza.my.companyapproval.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.UIUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.my.R;
import com.garleza.my.companyapproval.bean.OrderListItemBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

/**
 *
 *    订单列表
 */

public class OrderListAdapter extends BaseLoadAdapter<OrderListItemBean> {

    public OrderListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListItemBean itemBean) {
        // A null item leaves the row's views as they were.
        if (itemBean != null){
            helper.setText(R.id.tv_order_account, StringUtil.getNotNullString(itemBean.sn));
            helper.setText(R.id.tv_order_type, StringUtil.getNotNullString(itemBean.orderTypeName));
            helper.setText(R.id.tv_buy_type, StringUtil.getNotNullString(itemBean.orderName));
            helper.setText(R.id.tv_buy_time, StringUtil.getNotNullString(itemBean.createTime));
            helper.setText(R.id.tv_buy_state, StringUtil.getNotNullString(itemBean.orderStateName));

            // Types 1 to 3 take colours from resources and 4 a fixed hex value; any other code
            // sets no colour, so a recycled row keeps the colour of the order it showed before.
            switch (itemBean.orderType){
                case 1:
                    helper.setTextColor(R.id.tv_order_type, UIUtil.getColor(R.color.color_xingou));
                    break;
                case 2:
                    helper.setTextColor(R.id.tv_order_type, UIUtil.getColor(R.color.color_zenggou));
                    break;
                case 3:
                    helper.setTextColor(R.id.tv_order_type, UIUtil.getColor(R.color.color_xufei));
                    break;
                case 4:
                    // The hex string is parsed again on every bind of a type 4 row.
                    helper.setTextColor(R.id.tv_order_type, Color.parseColor("#76B889"));
                    break;
            }
        }
    }

}
