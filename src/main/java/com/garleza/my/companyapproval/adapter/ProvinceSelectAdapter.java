/*
 * Lists provinces by name and shows a selected mark on the row whose name equals the stored
 * province name, which setProvince can change after construction.
 */
package com.garleza.my.companyapproval.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.my.R;
import com.garleza.my.companyapproval.bean.ProvinceListItemBean;

/**
 * 地区列表适配器
 */

public class ProvinceSelectAdapter extends BaseQuickAdapter<ProvinceListItemBean,BaseViewHolder>{

    private String provinceName;

    public ProvinceSelectAdapter(@LayoutRes int layoutResId,String provinceName) {
        super(layoutResId);
        this.provinceName = provinceName;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceListItemBean item) {
        if (item != null){
            helper.setText(R.id.tv_province_name, item.getProvinceName());
            // equals is called on the item's name, so each item needs a non-null province name; a
            // null stored name just matches no row.
            if (item.getProvinceName().equals(provinceName)) {
                helper.setVisible(R.id.iv_selected, true);
            } else {
                helper.setVisible(R.id.iv_selected, false);
            }
        }
    }

    /**
     * Only stores the name; rows already drawn keep their old mark until they are bound again.
     */
    public void setProvince(String provinceName) {
        this.provinceName = provinceName;
    }
}
