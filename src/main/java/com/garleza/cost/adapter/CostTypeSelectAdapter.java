/*
 * Lists cost types as plain text rows built in code and puts a tick beside the type whose id
 * matches the value passed in. Rows need no layout resource: onCreateDefViewHolder makes each one
 * a white single-line TextView, and convert sets its text and tick.
 */
package com.garleza.cost.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.R;
import com.garleza.cost.bean.CostTypeBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.DisplayUtil;

import java.util.List;

public class CostTypeSelectAdapter extends BaseLoadAdapter<CostTypeBean> {

    /**
     * 16 dp converted to pixels once in the constructor and reused as left and right padding for
     * every row.
     */
    private final int mDefPadding;
    private String mDictItemValue;

    public CostTypeSelectAdapter(@Nullable List<CostTypeBean> data, String dictItemValue) {
        super(data);
        mDictItemValue = dictItemValue;
        mDefPadding = DisplayUtil.dip2px(16);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        tv.setBackgroundColor(Color.WHITE);
        // Full width, with a height taken from def_item_height; the float dimension is cast to int
        // pixels.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) UIUtil.getRes().getDimension(R.dimen.def_item_height));
        tv.setLayoutParams(layoutParams);
        tv.setTextColor(Color.parseColor("#404040"));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(mDefPadding, 0, mDefPadding, 0);
        // Single line stops long type names from growing the fixed-height row.
        tv.setSingleLine();
        return new BaseViewHolder(tv);
    }

    @Override
    protected void convert(BaseViewHolder helper, CostTypeBean item) {
        TextView view = (TextView) helper.itemView;
        view.setText(item.dictItemName);
        // Matching is by id against mDictItemValue, not by the displayed name. Rows that don't
        // match get null, so a recycled row loses its tick.
        view.setCompoundDrawables(null, null, TextUtils.equals(mDictItemValue, item.id) ?
                UIUtil.getDrawable(R.mipmap.ui_sl_cost_type_tick) : null, null);
    }
}
