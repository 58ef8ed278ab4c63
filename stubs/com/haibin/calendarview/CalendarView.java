// Stand-in for haibin CalendarView: a month grid (weeks from Sunday) under a title with the
// previous/next month arrows. Days inside the range set by setRange can be tapped; the tapped day
// is drawn in the selected colours and reported to OnDateSelectedListener. Starts on today.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    private final Calendar mToday;
    private Calendar mSelected;
    private int mShowYear, mShowMonth;
    private int mMin = 0, mMax = Integer.MAX_VALUE;
    private int mSelectedBg = Color.BLUE, mSelectedText = Color.WHITE;
    private boolean mWeekMode;
    private OnDateSelectedListener mListener;
    private final TextView mTitle;
    private final LinearLayout mGrid;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        mSelected = mToday;
        mShowYear = mToday.getYear();
        mShowMonth = mToday.getMonth();
        // The library's CalendarView has no built-in title row or month arrows, so this head row
        // exists only in the stub.
        LinearLayout head = new LinearLayout(context);
        mTitle = cell(head, "");
        mTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setWeekMode(false);
            }
        });
        cell(head, "<").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(-1);
            }
        });
        cell(head, ">").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(1);
            }
        });
        addView(head);
        mGrid = new LinearLayout(context);
        mGrid.setOrientation(VERTICAL);
        addView(mGrid);
        render();
    }

    public int getCurYear() {
        return mToday.getYear();
    }

    public int getCurMonth() {
        return mToday.getMonth();
    }

    public int getCurDay() {
        return mToday.getDay();
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMin = new Calendar(minYear, minMonth, Math.max(minDay, 1)).key();
        mMax = new Calendar(maxYear, maxMonth, maxDay < 1 ? 31 : maxDay).key();
        render();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mListener = listener;
    }

    /**
     * selectedLunarTextColor is ignored because this stub draws no lunar dates, while the library
     * uses it to colour the selected day's lunar text.
     */
    public void setSelectedColor(int selectedThemeColor, int selectedTextColor, int selectedLunarTextColor) {
        mSelectedBg = selectedThemeColor;
        mSelectedText = selectedTextColor;
        render();
    }

    void setWeekMode(boolean weekMode) {
        mWeekMode = weekMode;
        if (weekMode) {
            mShowYear = mSelected.getYear();
            mShowMonth = mSelected.getMonth();
        }
        render();
    }

    private void moveMonth(int step) {
        int m = mShowYear * 12 + mShowMonth - 1 + step;
        mShowYear = m / 12;
        mShowMonth = m % 12 + 1;
        mWeekMode = false;
        render();
    }

    private TextView cell(LinearLayout row, String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 12, 0, 12);
        row.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    private void render() {
        mTitle.setText(mShowYear + "年" + mShowMonth + "月");
        mGrid.removeAllViews();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mShowYear, mShowMonth - 1, 1);
        int first = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int start = -first; start < days; start += 7) {
            boolean selectedWeek = mSelected.getYear() == mShowYear && mSelected.getMonth() == mShowMonth
                    && mSelected.getDay() > start && mSelected.getDay() <= start + 7;
            if (mWeekMode && !selectedWeek) continue;
            LinearLayout row = new LinearLayout(getContext());
            for (int d = start + 1; d <= start + 7; d++) {
                if (d < 1 || d > days) {
                    cell(row, "");
                    continue;
                }
                final Calendar day = new Calendar(mShowYear, mShowMonth, d);
                TextView tv = cell(row, String.valueOf(d));
                boolean inRange = day.key() >= mMin && day.key() <= mMax;
                tv.setEnabled(inRange);
                if (day.key() == mSelected.key()) {
                    tv.setBackgroundColor(mSelectedBg);
                    tv.setTextColor(mSelectedText);
                } else if (!inRange) {
                    tv.setTextColor(Color.LTGRAY);
                }
                if (inRange) {
                    tv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mSelected = day;
                            render();
                            if (mListener != null) mListener.onDateSelected(day, true);
                        }
                    });
                }
            }
            mGrid.addView(row);
        }
    }
}
