/*
 * Shows category names with one row marked as selected. The selected row gets a transparent
 * background and a block drawable on its left; every other row gets a light grey background and no
 * drawable. The selection is a single position held by the adapter and changed through
 * setSelectPosition.
 */
package com.garleza.store.goods.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.UIUtil;
import com.garleza.store.R;
import com.garleza.store.category.bean.StoreCategoryBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

import java.util.List;

public class StoreGoodsListCategoryAdapter extends BaseLoadAdapter<StoreCategoryBean> {
    public StoreGoodsListCategoryAdapter(@Nullable List<StoreCategoryBean> data) {
        super(R.layout.store_item_goods_list_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreCategoryBean item) {
        TextView tvCategory = (TextView) helper.getView(R.id.tv_category_name);
        tvCategory.setText(item.goodsTypeName);
        // Compares against the layout position, so any header rows are counted. mSelectPosition
        // starts at 0, so the first row is selected until a position is set.
        boolean isSelected = mSelectPosition == helper.getLayoutPosition();
        tvCategory.setBackgroundColor(!isSelected ? Color.parseColor("#f5f5f5") : Color.TRANSPARENT);
        // setCompoundDrawables uses the bounds already set on the drawable, and one mDrawable
        // instance is shared by all rows.
        tvCategory.setCompoundDrawables(isSelected ? mDrawable : null, null, null, null);
    }

    private int mSelectPosition;
    private final Drawable mDrawable = UIUtil.getDrawable(R.drawable.store_sp_blue_block);

    public void setSelectPosition(int position) {
        mSelectPosition = position;
        // A full refresh makes both the old and the new selected row bind again.
        notifyDataSetChanged();
    }
}
