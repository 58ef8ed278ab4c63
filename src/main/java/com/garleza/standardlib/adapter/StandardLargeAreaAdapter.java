/*
 * Lists large-area names in the shared province/city selection row.
 */
package com.garleza.standardlib.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.standardlib.R;
import com.garleza.standardlib.bean.LargeAreaBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class StandardLargeAreaAdapter extends BaseLoadAdapter<LargeAreaBean> {


    public StandardLargeAreaAdapter() {
        super(R.layout.standard_item_provincecity_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, LargeAreaBean item) {
        helper.setText(R.id.tv_province_name, item.name);
        // The arrow is hidden on every row. In the city and province lists a flag decides this
        // instead.
        helper.setVisible(R.id.iv_arrow, false);
    }
}
