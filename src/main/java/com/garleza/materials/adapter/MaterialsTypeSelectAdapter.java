/*
 * Lists MaterialsTypeBean entries by dictItemName and shows a selection flag on each entry whose
 * name equals the type string given to the constructor.
 */
package com.garleza.materials.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.cost.R;
import com.garleza.materials.model.bean.MaterialsTypeBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

/**
 * @packName：com.garleza.materials.adapter
 */
public class MaterialsTypeSelectAdapter extends BaseLoadAdapter<MaterialsTypeBean> {

    /**
     * The name of the chosen type. Nothing in this class changes it after construction.
     */
    private String materialsType;

    public MaterialsTypeSelectAdapter(String materialsType) {
        super(R.layout.cost_base_item_select, true);
        this.materialsType = materialsType;
    }

    @Override protected void convert(BaseViewHolder helper, MaterialsTypeBean item) {
        ImageView iv = (ImageView) helper.itemView.findViewById(R.id.iv_select_flag);
        // TextUtils.equals treats two nulls as equal, so a null type flags entries that have a
        // null name. The else branch is needed because a recycled row keeps its old visibility.
        if (TextUtils.equals(materialsType,item.dictItemName)) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_program_name, item.dictItemName);
    }
}
