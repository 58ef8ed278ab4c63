/*
 * Binds each StoreCategoryBean to a store_item_category_list row that shows only its
 * goodsTypeName; the fragment attaches click handling through setOnItemClickListener.
 */
package com.garleza.store.category.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.store.R;
import com.garleza.store.category.bean.StoreCategoryBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

import java.util.List;

public class StoreCategoryListAdapter extends BaseLoadAdapter<StoreCategoryBean> {
    public StoreCategoryListAdapter(List<StoreCategoryBean> data) {
        super(R.layout.store_item_category_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreCategoryBean item) {
        helper.setText(R.id.tv_category_name, item.goodsTypeName);
    }

}
