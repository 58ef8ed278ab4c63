/*
 * Maps wheel index i to the integer min + i and back. For example, min 1990 and max 2020 give 31
 * items, getItem(0) is 1990 and indexOf(2000) is 10.
 */
package com.garleza.ui.views.pickerview.adapter;

/**
 * min 到 max（含）的整数滚轮适配器
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {

    private final int mMin;
    private final int mMax;

    public NumericWheelAdapter(int min, int max) {
        mMin = min;
        mMax = max;
    }

    @Override
    public int getItemsCount() {
        return mMax - mMin + 1;
    }

    @Override
    public Integer getItem(int index) {
        return mMin + index;
    }

    @Override
    public int indexOf(Integer o) {
        return o - mMin;
    }
}
