/*
 * Chooses a row layout per item: getDefItemViewType reports the item's own type, and
 * onCreateDefViewHolder inflates the layout registered for that type in mLayouts.
 */
package com.garleza.ui.adapter;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 多布局适配器：每项的 getItemType() 选取 addItemType 登记的布局
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity> extends BaseQuickAdapter<T, BaseViewHolder> {

    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // SparseIntArray.get returns 0 for an unregistered type, which is no layout, so every type
        // the items can report needs an addItemType call first; registering a type twice keeps the
        // later layout.
        return createBaseViewHolder(parent, mLayouts.get(viewType));
    }
}
