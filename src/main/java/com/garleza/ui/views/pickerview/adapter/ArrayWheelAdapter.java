/*
 * Wheel adapter over a List. A null list counts as empty, and getItem returns null for any index
 * outside the list. indexOf relies on List.indexOf, so an absent item gives -1.
 */
package com.garleza.ui.views.pickerview.adapter;

import java.util.List;

/**
 * 列表数据的滚轮适配器
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> mItems;

    public ArrayWheelAdapter(List<T> items) {
        mItems = items;
    }

    @Override
    public int getItemsCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < getItemsCount() ? mItems.get(index) : null;
    }

    @Override
    public int indexOf(T o) {
        return mItems.indexOf(o);
    }
}
