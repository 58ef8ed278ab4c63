/*
 * Bottom-anchored date dialog that wraps a WheelTime built on its own content view and can rebuild
 * it to switch between MONTH and MONTH_DAY. The constructor wires the cancel, submit and two tab
 * views to onClick, and setTime loads a date into the wheels. Tapping a tab reads the current
 * wheel date, replaces the WheelTime with one of the new type and restores that date. Submit
 * passes the wheel's date to the listener if one is set, and both submit and cancel dismiss the
 * dialog.
 */
package com.garleza.projectcost.windows;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.garleza.base.util.UIUtil;
import com.garleza.projectcost.R;
import com.garleza.ui.views.pickerview.TimePickerView;
import com.garleza.ui.views.pickerview.view.WheelTime;

import java.util.Date;

/**
 * 项目费控的时间选择：标题显示年份，可在按月(MONTH)、按日(MONTH_DAY)之间切换，年份沿用setTime给的时间
 */
public class TimePickerDialog extends Dialog implements View.OnClickListener {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final View mContent;
    private final TextView mTvMonth;
    private final TextView mTvDay;
    /**
     * Current wheel mode; it starts as the constructor's type and changes only through the month
     * and day tabs.
     */
    private TimePickerView.Type mType;
    /**
     * Replaced on each tab tap, and the new instance is given the old instance's date.
     */
    private WheelTime mWheelTime;
    private OnTimeSelectListener mTimeSelectListener;

    public TimePickerDialog(Activity activity, TimePickerView.Type type) {
        super(activity, com.garleza.ui.R.style.dialog_style);
        mContent = LayoutInflater.from(activity).inflate(R.layout.pc_dialog_time_picker, null);
        mContent.findViewById(R.id.ui_picker_submit).setOnClickListener(this);
        mContent.findViewById(R.id.ui_picker_cancel).setOnClickListener(this);
        mTvMonth = (TextView) mContent.findViewById(R.id.tv_month);
        mTvDay = (TextView) mContent.findViewById(R.id.tv_day);
        mTvMonth.setOnClickListener(this);
        mTvDay.setOnClickListener(this);
        mType = type;
        mWheelTime = new WheelTime(mContent, type);
        updateTab();
        setContentView(mContent);
        Window window = getWindow();
        // Bottom gravity plus a MATCH_PARENT by WRAP_CONTENT layout makes the dialog span the
        // screen width along its lower edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setTitle(String title) {
        ((TextView) mContent.findViewById(R.id.ui_picker_title)).setText(title);
    }

    public void setTime(Date date) {
        // A null date falls back to the current time.
        mWheelTime.setPicker(date == null ? new Date() : date);
    }

    public TimePickerView.Type getType() {
        return mType;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mTimeSelectListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_month || id == R.id.tv_day) {
            // 切换按月/按日，保留已选的时间
            Date date = mWheelTime.getTime();
            // A tab that is already selected still rebuilds the wheel with the same type.
            mType = id == R.id.tv_month ? TimePickerView.Type.MONTH : TimePickerView.Type.MONTH_DAY;
            mWheelTime = new WheelTime(mContent, mType);
            mWheelTime.setPicker(date);
            updateTab();
            return;
        }
        // Cancel, or submit with no listener set, only dismisses.
        if (id == R.id.ui_picker_submit && mTimeSelectListener != null) {
            mTimeSelectListener.onTimeSelect(mWheelTime.getTime());
        }
        dismiss();
    }

    private void updateTab() {
        // Example: with mType MONTH, the month tab is ui_blue and the day tab ui_gray_9a; any
        // other type, MONTH_DAY included, does the reverse.
        boolean month = mType == TimePickerView.Type.MONTH;
        mTvMonth.setTextColor(UIUtil.getColor(month ? R.color.ui_blue : R.color.ui_gray_9a));
        mTvDay.setTextColor(UIUtil.getColor(month ? R.color.ui_gray_9a : R.color.ui_blue));
    }
}
