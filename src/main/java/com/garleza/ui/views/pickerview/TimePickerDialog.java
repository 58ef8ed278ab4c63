/*
 * Shows the shared wheel layout as a Dialog anchored to the bottom at full width, with WheelTime
 * driving the wheels for the given Type. setTime loads a date, or the current time for null.
 * Submit passes WheelTime's current time to the listener before dismissing, and cancel only
 * dismisses.
 */
package com.garleza.ui.views.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garleza.ui.R;
import com.garleza.ui.views.pickerview.view.WheelTime;

import java.util.Date;

/**
 * 以 Dialog 显示的时间选择器，点确定把选中的时间交给 OnTimeSelectListener
 */
public class TimePickerDialog extends Dialog implements View.OnClickListener {

    private final WheelTime mWheelTime;
    private OnTimeSelectListener mTimeSelectListener;

    public TimePickerDialog(Context context, TimePickerView.Type type) {
        super(context, R.style.dialog_style);
        // Inflated without a parent, then handed to setContentView as the dialog's root.
        View content = LayoutInflater.from(context).inflate(R.layout.ui_pickerview_wheels, null);
        content.findViewById(R.id.ui_picker_submit).setOnClickListener(this);
        content.findViewById(R.id.ui_picker_cancel).setOnClickListener(this);
        mWheelTime = new WheelTime(content, type);
        setContentView(content);
        // Pins the sheet to the bottom edge at full width and content height, with its own enter
        // and exit animation style.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.ui_bottom_sheet_anim);
    }

    public void setTime(Date date) {
        mWheelTime.setPicker(date == null ? new Date() : date);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mTimeSelectListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ui_picker_submit && mTimeSelectListener != null) {
            mTimeSelectListener.onTimeSelect(mWheelTime.getTime());
        }
        // Also dismisses on cancel, and after submit even when no listener is set.
        dismiss();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
