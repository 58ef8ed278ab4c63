/*
 * Binds dictionary items into rows that show each item's name and a check flag on the row whose
 * name equals the name passed to the constructor.
 */
package com.garleza.artificial.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.artificial.bean.ArrangeTypeListItemBean;
import com.garleza.cost.R;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class ArrangeSelectAdapter extends BaseLoadAdapter<ArrangeTypeListItemBean> {

    private String selected;

    public ArrangeSelectAdapter(@LayoutRes int layoutResId, String seleted) {
        super(layoutResId, true);
        selected = seleted;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrangeTypeListItemBean item) {
        // TextUtils.equals treats two nulls as equal, so a null selection flags every item whose
        // name is also null.
        helper.setVisible(R.id.iv_select_flag, TextUtils.equals(selected, item.dictItemName));
        helper.setText(R.id.tv_program_name, item.dictItemName);
    }
}
