/*
 * Time picker sheet on BasePickerView. The constructor inflates the shared wheel layout into
 * contentContainer and lets WheelTime set up the wheels for the chosen Type. setTime, setRange and
 * setCyclic configure WheelTime. Submit and cancel both go to onClick, which passes the selected
 * Date to the listener only on submit and then dismisses.
 */
package com.garleza.ui.views.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.garleza.ui.R;
import com.garleza.ui.views.pickerview.view.BasePickerView;
import com.garleza.ui.views.pickerview.view.WheelTime;

import java.util.Date;

/**
 * 时间选择器：按 Type 显示年月日时分中的几项，点确定把选中的时间交给 OnTimeSelectListener
 */
public class TimePickerView extends BasePickerView implements View.OnClickListener {

    /**
     * Selects which date and time fields the wheels show. The value is handed to WheelTime.
     */
    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH, YEAR_MONTH_DAY_HOUR, YEAR, MONTH, MONTH_DAY
    }

    private final WheelTime mWheelTime;
    private OnTimeSelectListener mTimeSelectListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.ui_pickerview_wheels, contentContainer);
        findViewById(R.id.ui_picker_submit).setOnClickListener(this);
        findViewById(R.id.ui_picker_cancel).setOnClickListener(this);
        // Created after inflation so the container already holds the wheels it is given.
        mWheelTime = new WheelTime(contentContainer, type);
    }

    /**
     * 设置显示的时间，null 为当前时间
     */
    public void setTime(Date date) {
        mWheelTime.setPicker(date == null ? new Date() : date);
    }

    /**
     * 可选的年份范围
     */
    public void setRange(int startYear, int endYear) {
        mWheelTime.setRange(startYear, endYear);
    }

    public void setCyclic(boolean cyclic) {
        mWheelTime.setCyclic(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mTimeSelectListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ui_picker_submit && mTimeSelectListener != null) {
            mTimeSelectListener.onTimeSelect(mWheelTime.getTime());
        }
        // Runs for cancel too, and after submit even without a listener.
        dismiss();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
