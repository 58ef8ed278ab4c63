/*
 * Binds one name per row from whichever bean type the list holds, so the same adapter serves the
 * province, city and district levels.
 */
package com.garleza.city.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.city.R;
import com.garleza.city.bean.CityAreaBean;
import com.garleza.city.bean.CityBean;
import com.garleza.city.bean.CityProvinceBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

/**
 * 城市列表显示Adapter
 */

public class CityAdapter extends BaseLoadAdapter {


    public CityAdapter() {
        super(R.layout.city_item_city, true);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object bean) {
        String name;
        // Anything that is neither a CityBean nor a CityAreaBean is cast to CityProvinceBean, so
        // lists must hold only these three types.
        if (bean instanceof CityBean) {
            name = ((CityBean) bean).cityName;
        } else if (bean instanceof CityAreaBean) {
            name = ((CityAreaBean) bean).districtName;
        } else {
            name = ((CityProvinceBean) bean).provinceName;
        }
        helper.setText(R.id.tv_name, name);
    }
}
