/*
 * Shows each CityListItemBean's city name in one text view of a list row.
 */
package com.garleza.my.companyapproval.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.my.R;
import com.garleza.my.companyapproval.bean.CityListItemBean;

/**
 * 城市列表适配器
 */

public class CitySelectAdapter extends BaseQuickAdapter<CityListItemBean,BaseViewHolder>{

    public CitySelectAdapter(@LayoutRes int layoutResId) {
        // Only the layout is given, so the list starts empty until data is set through the base
        // adapter.
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityListItemBean item) {
        if (item != null){
            helper.setText(R.id.tv_province_name,item.getCityName());
        }
    }

}
