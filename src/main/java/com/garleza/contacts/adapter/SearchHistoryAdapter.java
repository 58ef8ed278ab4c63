/*
 * Shows past search strings as plain single-line text rows. It makes the row view in code instead
 * of inflating a layout, which is why the layout id passed up is 0. Binding then only writes each
 * bean's search string into that view.
 */
package com.garleza.contacts.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.UIUtil;
import com.garleza.contacts.R;
import com.garleza.model.bean.SearchHistoryBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class SearchHistoryAdapter extends BaseLoadAdapter<SearchHistoryBean> {

    public SearchHistoryAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView view=new TextView(parent.getContext());
        ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,UIUtil.getDimen(R.dimen.def_item_height));
        view.setLayoutParams(params);
        view.setBackgroundResource(R.drawable.list_item_selector);
        int padding=UIUtil.getDimen(R.dimen.def_padding);
        view.setPadding(padding,0,padding,0);
        view.setSingleLine();
        view.setGravity(Gravity.CENTER_VERTICAL);

        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean item) {
        TextView itemView = (TextView) helper.itemView;
        // Only the search string is shown. setSingleLine keeps a long query on one line.
        itemView.setText(item.getSearchStr());
    }
}
