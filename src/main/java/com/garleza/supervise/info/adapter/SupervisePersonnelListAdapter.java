/*
 * Shows a list of strings, each row inflated from the personal item layout.
 */
package com.garleza.supervise.info.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.supervise.R;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class SupervisePersonnelListAdapter extends BaseLoadAdapter<String> {
    public SupervisePersonnelListAdapter() {
        super(R.layout.supervise_item_personal);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

}
