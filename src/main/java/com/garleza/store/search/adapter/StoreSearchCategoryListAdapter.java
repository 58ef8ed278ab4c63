/*
 * Binds each category record of a search result to one list row, showing the category name and its
 * record count with 条 appended.
 */
package com.garleza.store.search.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.store.R;
import com.garleza.store.search.bean.StoreSearchCategoryBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class StoreSearchCategoryListAdapter extends BaseLoadAdapter<StoreSearchCategoryBean.DataBean> {

    public StoreSearchCategoryListAdapter() {
        super(R.layout.store_item_search_category_list, true);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreSearchCategoryBean.DataBean item) {
        // count is joined to the text as a string, so a count of 12 shows as "12条".
        holder.setText(R.id.tv_category_name,item.name)
                .setText(R.id.tv_total,item.count+"条");
    }
}
