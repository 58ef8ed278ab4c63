/*
 * Binds IndustryTypeBean rows to a list, showing each item's name and putting a selected icon on
 * the row whose name equals the type given at construction.
 */
package com.garleza.my.companyapproval.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.model.util.StringUtil;
import com.garleza.my.R;
import com.garleza.my.companyapproval.bean.IndustryTypeBean;

import java.util.List;

/**
 *  选择行业类型
 */

public class ChooseTypeAdapter extends BaseQuickAdapter<IndustryTypeBean,BaseViewHolder>{

    /**
     * Fixed when the adapter is built and never changed afterwards, so showing a different
     * selection needs a new adapter.
     */
    private String choosedType;

    public ChooseTypeAdapter(@LayoutRes int layoutResId,String choosedType, @Nullable List<IndustryTypeBean> data) {
        super(layoutResId, data);
        this.choosedType = choosedType;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryTypeBean item) {
        if (item != null){
            helper.setText(R.id.item_text_choosetype, StringUtil.getNotNullString(item.getDictItemName()));
            // equals is called on the item name, so a null name is skipped first; a null
            // choosedType simply matches no row.
            if (item.getDictItemName() != null && item.getDictItemName().equals(choosedType)){
                helper.setImageResource(R.id.item_img_choosetype,R.mipmap.my_icon_selected);
            } else {
                // Resource 0 clears the image, which recycled rows need so they drop a mark left
                // from an earlier bind.
                helper.setImageResource(R.id.item_img_choosetype,0);
            }
        }
    }
}
