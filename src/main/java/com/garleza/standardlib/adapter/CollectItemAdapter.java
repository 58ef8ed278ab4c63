/*
 * Binds collected-book rows, each with a checkbox. An adapter-wide flag sets the checkbox's
 * visibility and the bean's own isChecked field sets whether it is ticked.
 */
package com.garleza.standardlib.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.standardlib.R;
import com.garleza.standardlib.bean.CollectListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class CollectItemAdapter extends BaseLoadAdapter<CollectListBean> {
    //true编辑状态
    protected boolean isGone = false;

    public CollectItemAdapter() {
        super(R.layout.standard_item_collect);
    }


    @Override
    protected void convert(BaseViewHolder helper, CollectListBean item) {
        helper.setGone(R.id.cb_checkbox, isGone);
        helper.setText(R.id.tv_title, item.bookName);
        helper.setText(R.id.tv_num, String.format("编号：%s", item.bookVersion));
        helper.setChecked(R.id.cb_checkbox, item.isChecked);
        // The checkbox is registered as a child click so the hosting screen's child-click listener
        // can toggle isChecked. The adapter itself never changes that field.
        helper.addOnClickListener(R.id.cb_checkbox);
    }

    /**
     * Both toggles rebind every row, so all checkboxes switch together.
     */
    public void setAllCheckBoxVisible() {
        isGone = true;
        notifyDataSetChanged();
    }

    public void setAllCheckBoxGone() {
        isGone = false;
        notifyDataSetChanged();
    }
}
