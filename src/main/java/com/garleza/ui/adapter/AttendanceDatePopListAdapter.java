/*
 * Shows each date string as given in tv_attendance_date of the supplied item layout, so any layout
 * passed in must contain that id.
 */
package com.garleza.ui.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.ui.R;

import java.util.List;

/**
 * 日期弹窗列表：每项一个日期字符串
 */
public class AttendanceDatePopListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AttendanceDatePopListAdapter(@LayoutRes int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_attendance_date, item);
    }
}
