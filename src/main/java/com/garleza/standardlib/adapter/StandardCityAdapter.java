/*
 * Lists city names in the shared province/city selection row. One flag shows or hides the arrow
 * icon for all rows.
 */
package com.garleza.standardlib.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.standardlib.R;
import com.garleza.standardlib.bean.StandardCityBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class StandardCityAdapter extends BaseLoadAdapter<StandardCityBean> {

    private boolean isArrowShow = false;

    public StandardCityAdapter() {
        super(R.layout.standard_item_provincecity_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, StandardCityBean item) {
        helper.setText(R.id.tv_province_name, item.getCityName());
        helper.setVisible(R.id.iv_arrow, isArrowShow);
    }

    /**
     * This does not trigger a rebind, so only rows bound afterwards show the new value. Call it
     * before setting data, or refresh the list after.
     */
    public void setArrowShow(boolean isArrowShow) {
        this.isArrowShow = isArrowShow;
    }
}
