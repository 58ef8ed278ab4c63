/*
 * Shows search history entries as single-line text rows built in code rather than inflated.
 * onCreateDefViewHolder makes a padded TextView with a leading drawable, and convert casts the
 * holder's item view back to TextView to set the entry's search string.
 */
package com.garleza.base.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.R;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.SearchHistoryBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.DisplayUtil;

public class BaseSearchHistoryAdapter extends BaseLoadAdapter<SearchHistoryBean> {

    private final Drawable mDrawable;

    public BaseSearchHistoryAdapter() {
        // Layout id 0: rows are built in onCreateDefViewHolder instead of inflated from a layout.
        super(0,true);
        mDrawable = UIUtil.getDrawable(R.mipmap.ui_sl_cost_type_tick);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean item) {
        // The cast holds because this adapter's onCreateDefViewHolder builds the item view as a
        // TextView.
        TextView itemView = (TextView) helper.itemView;
        itemView.setText(item.getSearchStr());
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        int padding = DisplayUtil.dip2px(10);
        tv.setPadding(padding,padding,padding,padding);
        tv.setCompoundDrawables(mDrawable,null,null,null);
        tv.setCompoundDrawablePadding(DisplayUtil.dip2px(8));
        tv.setSingleLine(true);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        // These layout params make each row fill the list's width and wrap its one line of text.
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(tv);
    }

}
