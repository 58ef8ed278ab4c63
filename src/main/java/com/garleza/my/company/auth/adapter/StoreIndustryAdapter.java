/*
 * Binds industry entries to list rows: the constructor fixes the row layout, and convert writes
 * each entry's name into the row's name text view.
 */
package com.garleza.my.company.auth.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.my.R;
import com.garleza.my.company.auth.bean.CompanyQueryIndustryListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

/**
 * 行业列表adapter
 */
public class StoreIndustryAdapter extends BaseLoadAdapter<CompanyQueryIndustryListBean> {

    public StoreIndustryAdapter() {
        super(R.layout.my_item_industry);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyQueryIndustryListBean item) {
        helper.setText(R.id.tv_name,item.name);
    }
}
