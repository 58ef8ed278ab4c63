/*
 * Shows work order entries as expandable rows: a header with time, type, count and remark, plus a
 * photo grid and a hidden section whose visibility follows each item's expand flag. Tapping the
 * expand area flips the section and stores the new state on the item, so a recycled row shows the
 * right state when it is bound again.
 */
package com.garleza.artificial.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.artificial.bean.ExpandConvertBean;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.R;
import com.garleza.takephotoview.StatisticsPhotoAdapter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.views.ExpandGridView;

public class WorkOrderAdapter extends BaseLoadAdapter<ExpandConvertBean> {
    /**
     * Type code from the constructor; only 3020101 gives the labor count label, and any other
     * value gives the machinery count label.
     */
    int mType;


    public WorkOrderAdapter(int type) {
        super(R.layout.cost_base_work_order_expand);
        mType = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ExpandConvertBean item) {
        helper.setText(R.id.tv_num_title, mType == 3020101 ? "用工数量" : "机械数量");
        helper.setText(R.id.tv_work_time, TimeUtil.getHHMMByCreateTime(item.getCreateTime()));
        helper.setText(R.id.tv_work_type, item.getTitleRight());
        helper.setText(R.id.tv_num, item.getCount());
        helper.setText(R.id.tv_describ, item.getRemak());
        ExpandGridView expandGridView = helper.getView(R.id.gridview);
        // A new photo adapter is built on every bind, so the grid always shows the bound item's
        // files rather than those of the row's previous item.
        StatisticsPhotoAdapter picsAdapter = new StatisticsPhotoAdapter(mContext, item.getFileBeanList());
        expandGridView.setAdapter(picsAdapter);
        final View llHide = helper.getView(R.id.ll_hide);
        // Visibility and arrow are set from the item on every bind because the row view is reused
        // and may still show another item's state.
        UIUtil.setVisibility(llHide, item.isExpand() ? View.VISIBLE : View.GONE);
        helper.setImageResource(R.id.iv_arrow, item.isExpand() ? R.mipmap.cost_base_ic_arrow_top : R.mipmap.cost_base_ic_arrow_bottom);
        helper.getView(R.id.lly_expand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle the hidden part and remember the state on the item
                boolean b = llHide.getVisibility() == View.GONE;
                // The new state is derived from the view, not the item, so it stays correct only
                // because the bind above sets the view from the item.
                item.setExpand(b);
                helper.setImageResource(R.id.iv_arrow, b ? R.mipmap.cost_base_ic_arrow_top : R.mipmap.cost_base_ic_arrow_bottom);
                llHide.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
    }
}
