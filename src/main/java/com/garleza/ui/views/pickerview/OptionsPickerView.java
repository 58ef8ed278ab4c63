/*
 * Picker sheet on BasePickerView with one to three wheels, linked or independent. The constructor
 * inflates the shared wheel layout into contentContainer and hands that container to WheelOptions,
 * which setPicker, setSelectOptions and setCyclic then configure. Both the submit and cancel
 * buttons route to onClick. For submit, onClick reports the wheels' current positions to the
 * listener, and in either case it then dismisses.
 */
package com.garleza.ui.views.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garleza.ui.R;
import com.garleza.ui.views.pickerview.view.BasePickerView;
import com.garleza.ui.views.pickerview.view.WheelOptions;

import java.util.ArrayList;

/**
 * 选项选择器：一到三级滚轮，点确定把各级所选位置交给 OnOptionsSelectListener
 */
public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {

    private final WheelOptions<T> mWheelOptions;
    private final TextView mTvTitle;
    private OnOptionsSelectListener mSelectListener;

    public OptionsPickerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.ui_pickerview_wheels, contentContainer);
        findViewById(R.id.ui_picker_submit).setOnClickListener(this);
        findViewById(R.id.ui_picker_cancel).setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.ui_picker_title);
        // Built after inflation so the container already holds the wheel layout when WheelOptions
        // receives it.
        mWheelOptions = new WheelOptions<>(contentContainer);
    }

    public void setPicker(ArrayList<T> optionsItems) {
        // Single-level case: the second and third levels are null and linkage is off.
        mWheelOptions.setPicker(optionsItems, null, null, false);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        mWheelOptions.setPicker(options1Items, options2Items, options3Items, linkage);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mWheelOptions.setCurrentItems(option1, option2, option3);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * @param size 单位 sp
     */
    public void setTitleTextSize(int size) {
        // TextView.setTextSize(float) interprets the value as sp.
        mTvTitle.setTextSize(size);
    }

    public void setCyclic(boolean cyclic) {
        mWheelOptions.setCyclic(cyclic);
    }

    public WheelOptions<T> getWheelOptions() {
        return mWheelOptions;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ui_picker_submit && mSelectListener != null) {
            int[] items = mWheelOptions.getCurrentItems();
            // Passes the three wheel indexes, not the items themselves.
            mSelectListener.onOptionsSelect(items[0], items[1], items[2]);
        }
        // Runs for cancel as well, and after submit even when no listener is set.
        dismiss();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
