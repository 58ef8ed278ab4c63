/*
 * Lists province names in the shared selection row. As in StandardCityAdapter, one adapter-wide
 * flag controls arrow visibility.
 */
package com.garleza.standardlib.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.standardlib.R;
import com.garleza.standardlib.bean.StandardProvinceBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class StandardProvinceAdapter extends BaseLoadAdapter<StandardProvinceBean> {

    private boolean isArrowShow = false;

    public StandardProvinceAdapter() {
        super(R.layout.standard_item_provincecity_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, StandardProvinceBean item) {
        helper.setText(R.id.tv_province_name, item.getProvinceName());
        helper.setVisible(R.id.iv_arrow, isArrowShow);
    }

    /**
     * This does not rebind existing rows. The new value applies only to rows bound after the call.
     */
    public void setArrowShow(boolean isArrowShow) {
        this.isArrowShow = isArrowShow;
    }
}
