/*
 * Edits a Date through year, month, day, hour and minute wheels and shows only those the
 * TimePickerView.Type enables. Wheel positions are offsets: the year position is year minus
 * mStartYear, the month position is the 0-based Calendar month, the day position is day minus one,
 * and hour and minute are their own values. Changing year or month rebuilds the day adapter to
 * that month's length. getTime() reads all five positions, so hidden wheels contribute whatever
 * setPicker last gave them. The constructor starts at the current time with years 1900 to 2100.
 */
package com.garleza.ui.views.pickerview.view;

import android.view.View;

import com.garleza.ui.R;
import com.garleza.ui.views.pickerview.TimePickerView;
import com.garleza.ui.views.pickerview.adapter.NumericWheelAdapter;
import com.garleza.ui.views.pickerview.lib.WheelView;
import com.garleza.ui.views.pickerview.listener.OnItemSelectedListener;

import java.util.Calendar;
import java.util.Date;

/**
 * 年、月、日、时、分五个滚轮，按类型显示其中几个；隐藏的滚轮保留 setPicker 给的值
 */
public class WheelTime {

    private final WheelView mYear;
    private final WheelView mMonth;
    private final WheelView mDay;
    private final WheelView mHour;
    private final WheelView mMinute;
    /**
     * Inclusive year range; the year wheel's position 0 is mStartYear.
     */
    private int mStartYear = 1900;
    private int mEndYear = 2100;

    public WheelTime(View view, TimePickerView.Type type) {
        mYear = (WheelView) view.findViewById(R.id.ui_wheel_1);
        mMonth = (WheelView) view.findViewById(R.id.ui_wheel_2);
        mDay = (WheelView) view.findViewById(R.id.ui_wheel_3);
        mHour = (WheelView) view.findViewById(R.id.ui_wheel_4);
        mMinute = (WheelView) view.findViewById(R.id.ui_wheel_5);
        mYear.setLabel("年");
        mMonth.setLabel("月");
        mDay.setLabel("日");
        mHour.setLabel("时");
        mMinute.setLabel("分");
        // Shows 1 to 12, so position 0 is January, matching Calendar.MONTH.
        mMonth.setAdapter(new NumericWheelAdapter(1, 12));
        mHour.setAdapter(new NumericWheelAdapter(0, 23));
        mMinute.setAdapter(new NumericWheelAdapter(0, 59));
        // 年、月变了，日的天数随之变化
        OnItemSelectedListener listener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays();
            }
        };
        mYear.setOnItemSelectedListener(listener);
        mMonth.setOnItemSelectedListener(listener);
        setType(type);
        setPicker(new Date());
    }

    private void setType(TimePickerView.Type type) {
        // Example results: HOURS_MINS shows only hour and minute; YEAR_MONTH shows year and month;
        // MONTH_DAY_HOUR_MIN shows all but year; YEAR_MONTH_DAY_HOUR shows all but minute.
        boolean year = type == TimePickerView.Type.ALL || type == TimePickerView.Type.YEAR_MONTH_DAY
                || type == TimePickerView.Type.YEAR_MONTH || type == TimePickerView.Type.YEAR_MONTH_DAY_HOUR
                || type == TimePickerView.Type.YEAR;
        boolean month = type != TimePickerView.Type.HOURS_MINS && type != TimePickerView.Type.YEAR;
        boolean day = month && type != TimePickerView.Type.YEAR_MONTH && type != TimePickerView.Type.MONTH;
        boolean hour = type == TimePickerView.Type.ALL || type == TimePickerView.Type.HOURS_MINS
                || type == TimePickerView.Type.MONTH_DAY_HOUR_MIN || type == TimePickerView.Type.YEAR_MONTH_DAY_HOUR;
        boolean minute = hour && type != TimePickerView.Type.YEAR_MONTH_DAY_HOUR;
        mYear.setVisibility(year ? View.VISIBLE : View.GONE);
        mMonth.setVisibility(month ? View.VISIBLE : View.GONE);
        mDay.setVisibility(day ? View.VISIBLE : View.GONE);
        mHour.setVisibility(hour ? View.VISIBLE : View.GONE);
        mMinute.setVisibility(minute ? View.VISIBLE : View.GONE);
    }

    /**
     * 可选的年份范围（含两端）
     */
    public void setRange(int startYear, int endYear) {
        // The date is read under the old range first, so re-applying it keeps the same date under
        // the new offsets.
        Date date = getTime();
        mStartYear = startYear;
        mEndYear = endYear;
        setPicker(date);
    }

    public void setPicker(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        mYear.setAdapter(new NumericWheelAdapter(mStartYear, mEndYear));
        // Clamps out-of-range years; with range 2000 to 2010, year 2024 gives min 2010 minus 2000
        // = 10, the last item, and 1990 gives -10, raised to 0.
        mYear.setCurrentItem(Math.max(0, Math.min(mEndYear, c.get(Calendar.YEAR)) - mStartYear));
        mMonth.setCurrentItem(c.get(Calendar.MONTH));
        // The day adapter must match the new month before the day is set, so day 31 or 29 exists
        // when needed.
        updateDays();
        mDay.setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
        mHour.setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
        mMinute.setCurrentItem(c.get(Calendar.MINUTE));
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        // clear() removes the current time's fields and day 1 always exists, so getActualMaximum
        // measures the chosen month; e.g. 2024, month 1 gives 29, and 2023 gives 28.
        c.clear();
        c.set(mStartYear + mYear.getCurrentItem(), mMonth.getCurrentItem(), 1);
        mDay.setAdapter(new NumericWheelAdapter(1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    public Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Seconds and milliseconds stay zero because of clear().
        c.set(mStartYear + mYear.getCurrentItem(), mMonth.getCurrentItem(), mDay.getCurrentItem() + 1,
                mHour.getCurrentItem(), mMinute.getCurrentItem());
        return c.getTime();
    }

    public void setCyclic(boolean cyclic) {
        mYear.setCyclic(cyclic);
        mMonth.setCyclic(cyclic);
        mDay.setCyclic(cyclic);
        mHour.setCyclic(cyclic);
        mMinute.setCyclic(cyclic);
    }
}
