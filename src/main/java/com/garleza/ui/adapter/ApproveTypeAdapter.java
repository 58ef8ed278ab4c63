/*
 * Binds approval-type items to rows, showing each flow name and a check image only on the row
 * whose menu id equals checkId.
 */
package com.garleza.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.ui.R;
import com.garleza.ui.bean.ApproveTypeBean;

import java.util.List;

/**
 * 类描述：审批类型
 */
public class ApproveTypeAdapter extends BaseQuickAdapter<ApproveTypeBean, BaseViewHolder> {
    public ApproveTypeAdapter(@LayoutRes int layoutResId, @Nullable List<ApproveTypeBean> data) {
        super(layoutResId, data);
    }

    /**
     * Starts at 0, so an item whose menu id is 0 shows as checked before setCheckId is called.
     */
    int checkId;

    @Override
    protected void convert(BaseViewHolder helper, ApproveTypeBean item) {
        if (item != null) {
            // 标题
            helper.setText(R.id.item_text_approve_type, item.getFlowName());
            if (checkId == item.getMenuId()) {
                helper.getView(R.id.item_img_approve_type).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.item_img_approve_type).setVisibility(View.GONE);
            }
        }
    }

    public void setCheckId(int menuId) {
        checkId = menuId;
        // A full redraw moves the check mark without tracking which row had it before.
        notifyDataSetChanged();
    }
}
