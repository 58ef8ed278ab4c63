// Stand-in for haibin CalendarView's CalendarLayout: a vertical layout holding a CalendarView and
// the content below it. shrink() folds the calendar to the week of the selected day; tapping the
// calendar's month title opens the whole month again.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void shrink() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                ((CalendarView) getChildAt(i)).setWeekMode(true);
            }
        }
    }
}
