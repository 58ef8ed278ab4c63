/*
 * Binds each filter entry's name beside its current value, which comes from the bean's toValue.
 */
package com.garleza.projectcost.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.projectcost.R;
import com.garleza.projectcost.bean.PcWindowsItemUiBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class PcWindowsSelectAdapter extends BaseLoadAdapter<PcWindowsItemUiBean>{

    public PcWindowsSelectAdapter(){
        super(R.layout.pc_item_windows_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, PcWindowsItemUiBean item) {
        helper.setText(R.id.tv_name,item.name);
        helper.setText(R.id.tv_value,item.toValue());
    }

}
