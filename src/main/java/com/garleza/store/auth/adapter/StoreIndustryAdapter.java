/*
 * Adapter for the industry list: it inflates store_item_industry for each
 * StoreQueryIndustryListBean and puts the item's name into tv_name. Paging and loading behaviour
 * come from BaseLoadAdapter.
 */
package com.garleza.store.auth.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.store.R;
import com.garleza.store.auth.bean.StoreQueryIndustryListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class StoreIndustryAdapter extends BaseLoadAdapter<StoreQueryIndustryListBean> {

    public StoreIndustryAdapter() {
        super(R.layout.store_item_industry);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreQueryIndustryListBean item) {
        helper.setText(R.id.tv_name, item.name);

    }
}
