/*
 * Lists scheduling types and shows a tick on the one whose name matches the selection given at
 * construction.
 */
package com.garleza.cost.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.artificial.bean.SchedulingTypeListBean;
import com.garleza.cost.R;

public class ChooseArrangeAdapter extends BaseQuickAdapter<SchedulingTypeListBean, BaseViewHolder> {

    /**
     * Set once in the constructor; nothing here changes it afterwards.
     */
    private String selected;

    public ChooseArrangeAdapter(@LayoutRes int layoutResId, String seleted) {
        super(layoutResId);
        this.selected = seleted;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchedulingTypeListBean item) {
        ImageView imageView = helper.itemView.findViewById(R.id.iv_select_flag);
        // Compares by dictItemName, not id, and TextUtils.equals also treats two nulls as equal.
        // Both branches set visibility, so a recycled row never keeps an old tick.
        if (TextUtils.equals(selected, item.dictItemName)) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_program_name, item.dictItemName);
    }
}
