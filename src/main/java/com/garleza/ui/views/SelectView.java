/*
 * Builds a white table row made of a label, a read-only value text and an arrow icon, and opens a
 * TimePickerView when the row is tapped. The mode attribute picks the picker type. The same
 * modeType number decides how setEditText formats incoming values and how getText returns them.
 * The picker callback writes the formatted choice into the value text and then notifies the
 * OnTimeSelectListener. setTagText should run before isRequired, since the required hint is built
 * from tagText.
 */
package com.garleza.ui.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.garleza.ui.R;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.InputMethodUtil;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.util.ViewUtil;
import com.garleza.ui.views.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * 选择日期控件
 *
 */
@Deprecated
public class SelectView extends TableRow implements View.OnClickListener {

    TextView textView;
    TextView editText;
    String text;
    String hint;
    ImageView imageView;

    /**
     * The raw mode attribute is kept alongside mode because getText and setEditText branch on this
     * number, not on the picker type.
     */
    int modeType = 0;
    TimePickerView.Type mode = TimePickerView.Type.ALL;

    private static final int MARGIN = 10;


    /**
     * 1.所有样式 0
     * 2.年月日 1
     * 3.时分 2
     * 4.月日时分 3
     * 5.年月 4
     */
    public SelectView(Context context) {
        super(context);
        init(context);
    }

    /**
     * These pixel sizes come from attributes. rightMargin is added to the icon's right padding,
     * and a leftMargin of 0 makes the value text end-aligned.
     */
    int leftMargin;
    int rightMargin;
    /**
     * Chooses between two icons: 1 is the right arrow, and any other value is the down arrow.
     */
    int iconType = 1;//1：向右箭头，其他：向下箭头

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectView);
        text = typedArray.getString(R.styleable.SelectView_textleft);
        hint = typedArray.getString(R.styleable.SelectView_middleHintText);
        modeType = typedArray.getInt(R.styleable.SelectView_mode, 0);
        iconType = typedArray.getInt(R.styleable.SelectView_iconType, 1);
        leftMargin = typedArray.getDimensionPixelSize(R.styleable.SelectView_leftMargin, 0);
        rightMargin = typedArray.getDimensionPixelSize(R.styleable.SelectView_rightMargin, 0);
        // Maps the attribute to a picker type. Any value outside 1 to 4, including the default 0,
        // gives ALL.
        switch (modeType) {
            case 1:
                mode = TimePickerView.Type.YEAR_MONTH_DAY;
                break;
            case 2:
                mode = TimePickerView.Type.HOURS_MINS;
                break;
            case 3:
                mode = TimePickerView.Type.MONTH_DAY_HOUR_MIN;
                break;
            case 4:
                mode = TimePickerView.Type.YEAR_MONTH;
                break;
            default:
                mode = TimePickerView.Type.ALL;
                break;
        }
        typedArray.recycle();
        init(context);
    }


    private void init(Context context) {
        setBackgroundColor(Color.WHITE);
        // Horizontal padding uses MARGIN (10) and vertical padding uses 13, both passed through
        // DisplayUtil.getRawDpSize.
        setPadding(DisplayUtil.getRawDpSize(MARGIN), DisplayUtil.getRawDpSize(13), DisplayUtil.getRawDpSize(MARGIN), DisplayUtil.getRawDpSize(13));
        setGravity(Gravity.CENTER_VERTICAL);

        setGravity(Gravity.CENTER_VERTICAL);
        initTextView(context);
        initEditText(context);
        initImageView(context);
        // The order of addView calls sets the columns: label, then value, then icon.
        addView(textView);
        addView(editText);
        addView(imageView);

        // The whole row opens the picker, not just the value text.
        setOnClickListener(this);
    }

    private void initTextView(Context context) {
        textView = new TextView(context);
        textView.setTextColor(Color.BLACK);
        // The label gets a fixed width from the ui_table_left_text_width dimension, so labels line
        // up across rows.
        LayoutParams layoutParams = new LayoutParams((int) ViewUtil.getResources().getDimension(R.dimen.ui_table_left_text_width), LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        if (text != null)
            textView.setText(text);

    }

    private void initEditText(Context context) {
        editText = new TextView(context);
        editText.setMaxLines(1);
        editText.setSingleLine(true);
        // Removing the key listener keeps the value from being changed by typing; it changes only
        // through the picker or the setters.
        editText.setKeyListener(null);
        editText.setHintTextColor(ViewUtil.getColor(R.color.ui_gray_9a));
        editText.setTextSize(14);
        editText.setTextColor(Color.BLACK);
        editText.setPadding(0, 0, DisplayUtil.dip2px(8), 0);
        editText.setBackground(null);
        // A width of 0 with weight 1 lets the value text take all the space left between the
        // fixed-width label and the icon.
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        editText.setLayoutParams(layoutParams);
        if (hint != null)
            editText.setHint(hint);
        if (leftMargin == 0)
            editText.setGravity(Gravity.END);
    }

    private void initImageView(Context context) {
        imageView = new ImageView(context);
        imageView.setPadding(imageView.getPaddingLeft(), imageView.getPaddingTop(), imageView.getPaddingRight() + rightMargin,
                imageView.getPaddingBottom());
        if (iconType == 1) {
            imageView.setImageResource(R.mipmap.icon_xiangyouhui);
        } else {
            imageView.setImageResource(R.mipmap.icon_xiangxia);
        }

    }

    /**
     * 设置小标题
     */
    String tagText;

    public void setTagText(String tag) {
        tagText = tag;
        textView.setText(tag);
        // Also replaces the hint with a prompt built from the tag; isRequired later overwrites
        // this hint.
        editText.setHint("请选择" + tag);
    }

    /**
     * 获取右边文字
     */
    public String getText() {
        String time = "";
        // Blank text returns an empty string. In mode 0 the shown value ends at minutes, so ":00"
        // is appended to supply seconds; for example, a value ending in 10:30 is returned ending
        // in 10:30:00. Other modes return the text unchanged.
        if (editText.getText() == null || editText.getText().toString().trim().equals("")) {
            time = "";
        } else if (modeType == 0 && editText.getText() != null && !editText.getText().toString().trim().equals("")) {
            // 完整日期时间模式下补齐秒
            time = editText.getText().toString() + ":00";

        } else {
            time = editText.getText().toString();
        }

        return time;
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * 设置右边的文字
     */
    public void setEditText(String text) {
        // A bare ":00" counts as no value and clears the field. Otherwise TimeUtil reformats the
        // text for modes 1, 0 and 4, and modes 2 and 3 show the text as given. A null argument
        // throws here.
        if (text.equals(":00")) {
            editText.setText("");
        } else if (modeType == 1) {
            text = TimeUtil.formatDateTime(text, "yyyy-MM-dd");
            editText.setText(text);
        } else if (modeType == 0) {
            text = TimeUtil.formatDateTime(text, "yyyy-MM-dd HH:mm");//时间结果去掉秒
            editText.setText(text);
        } else if (modeType == 4) {
            text = TimeUtil.formatDateTime(text, "yyyy-MM");
            editText.setText(text);
        } else {
            editText.setText(text);
        }
    }

    /**
     * Calendar.add rolls the year over when the month passes December and clamps the day to the
     * target month's length. The result is then shown in year-month form.
     */
    public void setNextMonthText(Date nowDate) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(nowDate);//需要将date数据转移到Calender对象中操作
        ca.add(Calendar.MONTH, 1);
        editText.setText(TimeUtil.getYYMMTime(ca.getTime()));
    }

    /*
     * 显示时间对话框
     */
    TimePickerView pvTime;

    private void showDateDialog(final View view) {

        // Closes the keyboard before the picker appears.
        InputMethodUtil.hideSoftInputMethod(view);
        // Without an Activity context, the picker is built with the application context.
        if (!(getContext() instanceof Activity)) {
            Context applicationContext = getContext().getApplicationContext();
            pvTime = new TimePickerView(applicationContext, mode);
        } else {
            pvTime = new TimePickerView(getContext(), mode);
        }

        //设置开始时间
        pvTime.setTime(new Date());

        // The picker wheels stop at their ends instead of wrapping around, and the picker can be
        // cancelled.
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);

        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // TimeUtil.getTime gives the full date-time form, which the ALL type keeps as is.
                // The branches below replace it for the narrower types; YEAR_MONTH_DAY keeps only
                // the part before the first space.
                String time = TimeUtil.getTime(date);
                editText.setTextColor(Color.BLACK);
                if (mode == TimePickerView.Type.YEAR_MONTH_DAY) {
                    time = time.split(" ")[0];
                } else if (mode == TimePickerView.Type.HOURS_MINS) {
                    time = TimeUtil.getHHMMTime(date);
                } else if (mode == TimePickerView.Type.MONTH_DAY_HOUR_MIN) {
                    time = TimeUtil.getYYMMDDHHMMTime(date);
                } else if (mode == TimePickerView.Type.YEAR_MONTH) {
                    time = TimeUtil.getYYMMTime(date);
                }

                editText.setText(time);
                // The listener gets the raw Date only after the text is set, so it already sees
                // the updated display.
                if (mEdittextChangeListener != null) {
                    mEdittextChangeListener.onTimeSelected(date);
                }
            }
        });
        pvTime.show();
    }

    boolean isRequired;

    /**
     * 1为必输，其他为选填项
     */
    public void isRequired(String required) {
        // Any value other than "1", including an empty string, counts as optional, and a null
        // argument throws. If tagText was never set, the hint contains the word "null".
        if (required.equals("1")) {//必输项
            editText.setHint("请选择" + tagText + "(必输)");
            isRequired = true;
        } else {
            editText.setHint("请选择" + tagText + "(选填)");
            isRequired = false;
        }
    }

    /*
         设置不可点击，只能显示文字
        */
    public void justShow(String text) {
        // The inner field is disabled and the row no longer opens the picker.
        editText.setEnabled(false);
        editText.setOnTouchListener(null);
        setOnClickListener(null);
        // Hiding the icon removes the arrow cue from the row, which now only shows text.
        imageView.setVisibility(GONE);
        editText.setText(text);
    }

    /**
     * Each tap builds a new TimePickerView and replaces pvTime.
     */
    @Override
    public void onClick(View v) {
        showDateDialog(v);
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(Date timeValue);
    }


    /**
     * A public field that can also be set through setOnedittextChangeListener. While it is null, a
     * selection only updates the text.
     */
    public OnTimeSelectListener mEdittextChangeListener;

    /**
     * 利用接口将选择结果回调到引用的类中
     */
    public void setOnedittextChangeListener(OnTimeSelectListener edittextChangeListener) {
        mEdittextChangeListener = edittextChangeListener;
    }


}
