/*
 * A table row with a label, a read-only field and an arrow icon; touching the field opens a
 * three-level year/month/week picker. The picker's item lists live in static fields that each new
 * instance clears and rebuilds. Construction runs init, which builds the child views and then
 * initOptionsPopupWindow, which fills the lists, hands them to the picker and preselects the
 * current week. Confirming a choice writes a "first day至last day" range into the field, stores the
 * 1-based week in weekNo and notifies OnWeekSelected. The setSelect* methods drive the same state
 * from code, and getYearMonth reads the year and month back by parsing the field's text.
 */
package com.garleza.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.garleza.ui.R;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.InputMethodUtil;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.views.pickerview.OptionsPickerView;
import com.garleza.ui.views.pickerview.view.WheelOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * <p/>
 * 周选择表格行
 */
@Deprecated
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class WeekView extends TableRow implements View.OnTouchListener {

    TextView textView;
    ImageView imageView;
    EditText editText;
    String text;
    String hint;
    String tagText;
    boolean isRequired;
    OnWeekSelected listener;
    OptionsPickerView pvOptions;
    private int weekNo;
    private String yearMonth;

    private static final int PADDING = 5;
    private static final int MARGIN = 5;
    /**
     * 显示几年前的
     */
    private static final int YEAR_RANGE = 3;

    public WeekView(Context context) {
        super(context);
        init(context);
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before init so the child views are built with this text, hint and
        // rightMargin; the one-argument constructor leaves them null and 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTableRow);
        text = a.getString(R.styleable.MyTableRow_row_text);
        hint = a.getString(R.styleable.MyTableRow_row_hint);
        // rightMargin has no initializer, so the value set here is still there when initImageView
        // reads it.
        rightMargin = a.getDimensionPixelSize(R.styleable.MyTableRow_week_rightMargin, 0);
        a.recycle();

        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.WHITE);
        int padding = DisplayUtil.dip2px(PADDING);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER_VERTICAL);

        pvOptions = new OptionsPickerView(context);
        pvOptions.setCancelable(true);

        initTextView(context);
        initEditText(context);
        initImageView(context);
        addView(textView);
        addView(editText);
        addView(imageView);
        // Runs after the field exists, because setSelectOptions writes the preselected range into
        // editText.
        initOptionsPopupWindow(context);
    }

    private void initTextView(Context context) {
        textView = new TextView(context);
        textView.setTextColor(Color.BLACK);
        LayoutParams params =
                new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = DisplayUtil.getRawDpSize(MARGIN);
        textView.setLayoutParams(params);
        if (text != null)
            textView.setText(text);
    }

    private void initEditText(Context context) {
        editText = new EditText(context);
        editText.setMaxLines(1);
        editText.setSingleLine(true);
        // With no key listener the field cannot be typed into; its text comes only from the picker
        // or the setters.
        editText.setKeyListener(null);
        editText.setHintTextColor(Color.LTGRAY);
        editText.setTextSize(14);
        editText.setTextColor(Color.BLACK);
        editText.setPadding(DisplayUtil.getRawDpSize(PADDING), DisplayUtil.getRawDpSize(PADDING),
                DisplayUtil.getRawDpSize(PADDING), DisplayUtil.getRawDpSize(PADDING));
        editText.setBackground(null);
        LayoutParams params =
                new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        params.leftMargin = DisplayUtil.getRawDpSize(MARGIN);
        editText.setLayoutParams(params);
        editText.setOnTouchListener(this);
        if (hint != null)
            editText.setHint(hint);
        editText.setGravity(Gravity.END);
    }

    int rightMargin;

    private void initImageView(Context context) {
        imageView = new ImageView(context);
        // rightMargin is added to the icon's right padding, not set as a layout margin.
        imageView.setPadding(imageView.getPaddingLeft(), imageView.getPaddingTop(), imageView.getPaddingRight() + rightMargin, imageView.getPaddingBottom());
        imageView.setImageResource(R.mipmap.icon_xiangyouhui);
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
        textView.setText(tagText);
        // isRequired builds its hint from tagText too, so call this first; otherwise string
        // concatenation puts "null" into the hint.
        editText.setHint("请选择" + tagText);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * 设置时间控件
     *
     * @param text
     */
    public void setEditText(String text) {
        // The value ":00" clears the field; any other value is passed to TimeUtil with the pattern
        // yyyy-MM-dd HH:mm. A null argument throws here.
        if (text.equals(":00")) {
            editText.setText("");
        } else {
            String s = TimeUtil.formatDateTime(text, "yyyy-MM-dd HH:mm");
            editText.setText(s);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The picker opens only on ACTION_UP, so once per tap. Returning false lets the EditText
        // still handle the event itself.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            InputMethodUtil.hideSoftInputMethod(v);
            pvOptions.show();
        }
        return false;
    }

    /**
     * 是否必输项
     *
     * @param isRequired
     */
    public void isRequired(String isRequired) {
        // Only "1" marks the row required; any other value makes it optional, and null throws.
        if (isRequired.equals("1")) {
            editText.setHint("请选择" + tagText + "(必输)");
            this.isRequired = true;
        } else {
            editText.setHint("请选择" + tagText + "(选填)");
            this.isRequired = false;
        }
    }

    /**
     * 只是显示不能编辑
     */
    public void justShow(String str) {
        // Removing the touch listener is what stops the picker from opening; disabling alone would
        // not detach it.
        editText.setEnabled(false);
        editText.setOnTouchListener(null);
        imageView.setVisibility(GONE);
        editText.setText(str);
    }

    private void initOptionsPickerViewData() {
        // The lists are static, so without clearing, each new instance would append another full
        // set of years.
        years.clear();
        months.clear();
        weeks.clear();
        int endYear = Calendar.getInstance().get(Calendar.YEAR);
        int startYear = endYear - YEAR_RANGE;
        // With YEAR_RANGE 3 this builds six years, from three before the current year to two after
        // it, so the current year sits at index 3.
        for (int i = 0; i < YEAR_RANGE * 2; i++) {
            int currentYear = startYear + i;
            ArrayList<ArrayList<String>> options3Items1 = new ArrayList<>();
            ArrayList<String> options2Items1 = new ArrayList<>();
            for (int month = 0; month < 12; month++) {
                ArrayList<String> options3Items01 = new ArrayList<>();
                // Month is passed 1-based. That month gets one label per week, "第1周" up to its
                // maximum week count.
                int weekNum = TimeUtil.getMaxWeekNumOfMonth(currentYear, month + 1);
                for (int j = 0; j < weekNum; j++) {
                    options3Items01.add("第" + (j + 1) + "周");
                }
                options3Items1.add(options3Items01);
                options2Items1.add(month + 1 + "月");
            }
            weeks.add(options3Items1);
            months.add(options2Items1);
            years.add(currentYear + "年");
        }
    }

    /**
     * 获取一周的时间
     *
     * @param year
     * @param month
     * @param week
     * @return
     */
    private String getWeekDays(int year, int month, int week) {
        // Every caller passes a 1-based month and a 0-based week index, and the result joins the
        // two formatted days with "至".
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");
        String firstDay = sdf.format(TimeUtil.getFirstDayOfWeek(year, month, week));
        String lastDay = sdf.format(TimeUtil.getLastDayOfWeek(year, month, week));
        return firstDay + "至" + lastDay;
    }

    /**
     * 设置选中
     *
     * @param year
     * @param month
     * @param week
     */
    public void setSelectOptions(int year, int month, int week) {
        // Takes a 0-based month (as in Calendar.MONTH) and a 1-based week (as in WEEK_OF_MONTH).
        // If the year is not in the list, index 0 is used. weekNo keeps the 1-based week.
        int optionsYear = 0;
        weekNo = week;
        int optionsMonth = month;
        int optionsWeek = week - 1;
        String yearStr = year + "年";
        for (int i = 0; i < years.size(); i++) {
            if (years.get(i).equals(yearStr)) {
                optionsYear = i;
            }
        }
        pvOptions.setSelectOptions(optionsYear, optionsMonth, optionsWeek);
        pvOptions.setTitle(getWeekDays(year, month + 1, optionsWeek));
        editText.setText(getWeekDays(year, month + 1, optionsWeek));
    }

    /**
     * 设置选中
     *
     * @param year
     * @param month
     * @param week
     * @param day
     */
    public void setSelectOptions(int year, int month, int week, int day) {
        // The day argument is not read; this overload behaves like the three-argument one.
        int optionsYear = 0;
        weekNo = week;
        int optionsMonth = month;
        int optionsWeek = week - 1;
        String yearStr = year + "年";
        for (int i = 0; i < years.size(); i++) {
            if (years.get(i).equals(yearStr)) {
                optionsYear = i;
            }
        }
        pvOptions.setSelectOptions(optionsYear, optionsMonth, optionsWeek);
        pvOptions.setTitle(getWeekDays(year, month + 1, optionsWeek));
        editText.setText(getWeekDays(year, month + 1, optionsWeek));
    }


    /**
     * Unlike setSelectOptions, month is 1-based here; week is the current 1-based week, and the
     * selection moves one week forward.
     */
    public void setSelectNextWeekOptions(int year, int month, int week) {
        int optionsYear = 0;
        int optionsMonth = month - 1;
        int optionsWeek = week - 1;
        String yearStr = year + "年";
        for (int i = 0; i < years.size(); i++) {
            if (years.get(i).equals(yearStr)) {
                optionsYear = i;
            }
        }
        // Number of week labels in the current month, used to decide whether the next week spills
        // into the next month.
        int length = weeks.get(optionsYear).get(optionsMonth).size();
        // Example: month 3 has 5 weeks and week is 5. Since 6 > 5, the selection moves to index 3
        // (the fourth month) with week index 0.
        if (week + 1 > length) {
            // From the twelfth month, the first week of the first month of the following year is
            // chosen.
            if (month == 12) {
                //跳到年
                optionsWeek = 0;
                optionsMonth = 0;
                optionsYear += 1;
                pvOptions.setTitle(getWeekDays(year + 1, 1, 0));
                editText.setText(getWeekDays(year + 1, 1, 0));
            } else {
                //跳到月
                optionsWeek = 0;
                optionsMonth = month;
                pvOptions.setTitle(getWeekDays(year, month + 1, 0));
                editText.setText(getWeekDays(year, month + 1, 0));
            }
        } else {
            //跳到周，直接同一个月加1就好了
            optionsWeek = week + 1 - 1;
            pvOptions.setTitle(getWeekDays(year, month, optionsWeek));
            editText.setText(getWeekDays(year, month, optionsWeek));
        }
        pvOptions.setSelectOptions(optionsYear, optionsMonth, optionsWeek);
        // Converted back to 1-based so getWeekNo matches what the picker shows.
        weekNo = optionsWeek + 1;


    }

    private void initOptionsPopupWindow(Context context) {// 条件初始化
        initOptionsPickerViewData();
        // 三级联动效果
        pvOptions.setPicker(years, months, weeks, true);
        pvOptions.setTitleTextSize(14);
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is 0-based and WEEK_OF_MONTH is 1-based, which is exactly what
        // setSelectOptions expects.
        setSelectOptions(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.WEEK_OF_MONTH));
        // 设置是否循环滚动
        pvOptions.setCyclic(false);

        // Scrolling only updates the title and yearMonth; the field changes only when a choice is
        // confirmed.
        pvOptions.getWheelOptions().setOnWheelScrollListener(new WheelOptions.OnWheelScrollListener() {
            @Override
            public void onWheelScroll(int options1, int option2, int options3) {
                // options1 also indexes months and weeks because those lists are kept per year.
                // Week labels are parsed and reduced by 1 to get the 0-based index that
                // getWeekDays expects.
                String weekDays = getWeekDays(getYearByStr(years.get(options1)), getMonthByStr(months.get(options1).get(option2)), getWeekByStr(weeks.get(options1).get(option2).get(options3)) - 1);
                pvOptions.setTitle(weekDays);

                // Built from the unpadded month number; getYearMonth replaces this value whenever
                // it is called.
                yearMonth = getYearByStr(years.get(options1)) + "-" + getMonthByStr(months.get(options1).get(option2));
            }
        });

        // 选中后显示所选周的日期范围
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String weekDays = getWeekDays(getYearByStr(years.get(options1)), getMonthByStr(months.get(options1).get(option2)), getWeekByStr(weeks.get(options1).get(option2).get(options3)) - 1);
                editText.setText(weekDays);

                weekNo = getWeekByStr(weeks.get(options1).get(option2).get(options3));

                if (listener != null) {
                    // The listener receives the year, a 1-based month and a 1-based week, all
                    // parsed back from the labels.
                    listener.onSelected(getYearByStr(years.get(options1)), getMonthByStr(months.get(options1).get(option2)), getWeekByStr(weeks.get(options1).get(option2).get(options3)));
                }
            }
        });
    }

    public int getWeekNo() {
        // When weekNo is 0, TimeUtil's week of month for the current date is used instead.
        if (weekNo == 0) {
            weekNo = TimeUtil.getWeekOfMonth(new Date());
        }
        return weekNo;
    }

    public String getYearMonth() {
        String text = editText.getText().toString();
        // The first seven characters of the start date give "yyyy-MM". Text that is empty or
        // shorter than seven characters before "至", such as a value set through justShow, throws
        // here.
        yearMonth = text.split("至")[0].substring(0, 7);
        return yearMonth;
    }

    /**
     * Shared by every instance, and handed to the picker by reference in initOptionsPopupWindow.
     */
    public static ArrayList<String> years = new ArrayList<>();
    public static ArrayList<ArrayList<String>> months = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<String>>> weeks = new ArrayList<>();

    public void setOnWeekSelected(OnWeekSelected listener) {
        this.listener = listener;
    }

    public interface OnWeekSelected {
        void onSelected(int year, int month, int week);
    }

    private int getYearByStr(String year) {
        // Labels are parsed back to numbers by stripping the suffix characters added when the
        // lists were built.
        return Integer.parseInt(year.replace("年", ""));
    }

    private int getMonthByStr(String month) {
        return Integer.parseInt(month.replace("月", ""));
    }

    private int getWeekByStr(String week) {
        return Integer.parseInt(week.replace("第", "").replace("周", ""));
    }
}
