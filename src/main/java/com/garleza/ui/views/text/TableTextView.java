/*
 * Renders one table row as a single spannable text: a label on the left, and a value or hint on
 * the right that starts at the offset mLeftWidth. init reads the styleable attributes and sets the
 * left and right icons. It then draws the first text according to the table type: 0 is normal, 1
 * is select, 2 is date. A date row makes the whole view clickable. The click opens a
 * TimePickerView that is built on first use, and the chosen date is fed back through setRightText.
 * mRightText holds the current value, which setText changes and setTextHint does not.
 */
package com.garleza.ui.views.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garleza.ui.R;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.util.ViewUtil;
import com.garleza.ui.views.pickerview.TimePickerView;

import java.util.Date;

public class TableTextView extends TextView {

    /** 普通列表样式 */
    private static final int TYPE_NORMAL = 0;
    /** 选择列表样式 */
    private static final int TYPE_SELECT = 1;
    /** 选择日期列表样式 */
    private static final int TYPE_DATE = 2;
    /** 选择年月 */
    private static final String DATE_TYPE_YM = "yyyy-MM";
    /** 选择年月日 */
    private static final String DATE_TYPE_YMD = "yyyy-MM-dd";
    /** 选择年月日时分 */
    private static final String DATE_TYPE_ALL = "yyyy-MM-dd HH:mm";
    /** 选择时分 */
    private static final String DATE_TYPE_HM = "HH:mm";
    /** 选择月日时分 */
    private static final String DATE_TYPE_MDHM = "MM-dd HH:mm";
    /** 上下文 */
    private Context mContext;
    /** 左边宽度 */
    private int mLeftWidth;
    /** 左边文本 */
    private String mLeftText;
    /** 左边文本颜色 */
    private int mLeftColor;
    /** 右边文本 */
    private String mRightText;
    /** 右边文本颜色 */
    private int mRightColor;
    /** 右边提示文本 */
    private String mRightHintText;
    /** 右边提示文本颜色 */
    private int mRightHintColor;
    /** 左边文本大小 */
    private int mLeftSize;
    /** 右边文本大小 */
    private int mRightSize;
    /** 左边图标 */
    private Drawable mLeftDrawable;
    /** 右边文本右边的图标 */
    private Drawable mRightDrawable;
    /** 是否显示最右边图标 */
    private boolean mIsShowRightIocn;
    /**日期选择*/
    private String mDateType = DATE_TYPE_YMD;

    /** 选择日期控件 */
    private TimePickerView mPvTime;

    public TableTextView(Context context) {
        super(context);
        init(context, null);
    }

    public TableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TableTextView(Context context, @Nullable AttributeSet attrs,
                         int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Returns the last value passed as the second argument to setText, or the XML rightText if
     * setText was never called. On select and date rows that XML value is kept here even though
     * only the hint is drawn.
     */
    public String getRightText() {
        return mRightText;
    }

    public void init(Context context, AttributeSet attrs) {
        mContext = context;
        // The one-argument constructor passes null attrs, so every read below falls back to its
        // default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ui_table_text);
        mLeftSize = a.getDimensionPixelSize(R.styleable.ui_table_text_ui_leftTextSize, DisplayUtil.sp2px(14));
        mRightSize = a.getDimensionPixelSize(R.styleable.ui_table_text_ui_rightTextSize, DisplayUtil.sp2px(14));
        mLeftText = a.getString(R.styleable.ui_table_text_ui_leftText);
        mRightText = a.getString(R.styleable.ui_table_text_ui_rightText);
        mRightHintText = a.getString(R.styleable.ui_table_text_ui_rightHint);
        mRightColor = a.getColor(R.styleable.ui_table_text_ui_rightTextColor, ViewUtil.getColor(R.color.black));
        mRightHintColor = a.getColor(R.styleable.ui_table_text_ui_rightHintColor, ViewUtil.getColor(R.color.text_hint));
        // The default arrow icon is only loaded when mIsShowRightIocn is true.
        int iconId = a.getResourceId(R.styleable.ui_table_text_ui_rightIcon, R.mipmap.icon_xiangyouhui);
        // A value of 0 means no left icon, and the check below relies on this.
        int leftIconId = a.getResourceId(R.styleable.ui_table_text_ui_leftIcon, 0);
        mLeftWidth = (int) a.getDimension(R.styleable.ui_table_text_ui_leftWidth, ViewUtil.getResources().getDimension(R.dimen.ui_table_left_text_width));
        // Any value other than 1 or 2 is treated as a normal row.
        int type = a.getInt(R.styleable.ui_table_text_ui_tableType, 0);
        // Select and date rows default to a black label, and normal rows default to gray.
        mLeftColor = a.getColor(R.styleable.ui_table_text_ui_leftTextColor, ViewUtil.getColor(type != TYPE_NORMAL ? R.color.black : R.color.ui_gray_9a));
        mIsShowRightIocn = a.getBoolean(R.styleable.ui_table_text_ui_isShowRightIcon, type == TYPE_SELECT || type == TYPE_DATE);
        // All attribute reads must come before recycle, because the TypedArray cannot be used
        // after it.
        a.recycle();
        if (mIsShowRightIocn) {
            mRightDrawable = ViewUtil.getDrawable(iconId);
        }
        if (leftIconId != 0) {
            mLeftDrawable = ViewUtil.getDrawable(leftIconId);
        }
        // The drawables get their intrinsic size as bounds.
        setCompoundDrawablesWithIntrinsicBounds(mLeftDrawable, null, mRightDrawable, null);
        // Select and date rows start in hint form: the label and mRightHintText. The XML
        // rightText is not shown here.
        if (type == TYPE_DATE) {
            setTextHint(mLeftText, mRightHintText);
            initDateSelect();
        } else if (type == TYPE_SELECT) {
            setTextHint(mLeftText, mRightHintText);
        } else {
            // Normal rows pass the label as the first argument and the value as the second.
            setText(mLeftText, mRightText);
        }
    }

    /**
     * Sets a click listener on the whole row, so date rows respond to clicks anywhere in the view.
     */
    private void initDateSelect() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectDate();
            }

            private void showSelectDate() {
                // The picker is built only once, and its columns come from mDateType at that
                // moment. setDateType must therefore be called before the first click to change
                // them. The selection handler still reads mDateType each time it formats a result.
                if (mPvTime == null) {
                    TimePickerView.Type type;
                    // Strings that match no constant fall to the default case and get a
                    // year-month-day picker. This includes the default DATE_TYPE_YMD.
                    switch (mDateType) {
                        case DATE_TYPE_YM:
                            type = TimePickerView.Type.YEAR_MONTH;
                            break;
                        case DATE_TYPE_ALL:
                            type = TimePickerView.Type.ALL;
                            break;
                        case DATE_TYPE_HM:
                            type = TimePickerView.Type.HOURS_MINS;
                            break;
                        case DATE_TYPE_MDHM:
                            type = TimePickerView.Type.MONTH_DAY_HOUR_MIN;
                            break;
                        default:
                            type = TimePickerView.Type.YEAR_MONTH_DAY;
                            break;
                    }
                    mPvTime = new TimePickerView(mContext, type);
                    mPvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            // For example, a chosen date in the default "yyyy-MM-dd" mode becomes
                            // a string such as "2020-03-05". It replaces the value while mLeftText
                            // stays as the label.
                            setRightText(TimeUtil.getDate(date, mDateType));
                        }
                    });
                }
                mPvTime.show();
            }
        });

    }

    /**
     * The first argument uses mLeftColor and mLeftSize. The second is aligned at mLeftWidth with
     * mRightColor and mRightSize. A null second argument shows as empty.
     */
    public void setText(String leftText, String rightText) {
        MySpannable spannable = new MySpannable(leftText
                , new ForegroundColorSpan(mLeftColor),
                new AbsoluteSizeSpan(mLeftSize));
        spannable.append(rightText == null ? "" : rightText,
                new CustomAlignmentSpan(mLeftWidth, mRightColor),
                new AbsoluteSizeSpan(mRightSize));
        // Keeps getRightText in step with what is displayed. The equality check only skips
        // assigning an equal value.
        if (!TextUtils.equals(this.mRightText,rightText)) {
            this.mRightText = rightText;
        }
        // Calls the TextView.setText(CharSequence) overload, not this two-argument method.
        setText(spannable);
    }

    public void setRightText(String rightText) {
        // Always uses mLeftText from the XML as the label. A different label passed earlier to
        // setText is replaced by it.
        setText(mLeftText, rightText);
    }

    /**
     * Does not touch mRightText, so getRightText keeps returning the previous value while the hint
     * is shown.
     */
    public void setTextHint(String leftText, String rightHint) {
        MySpannable spannable = new MySpannable(leftText
                , new ForegroundColorSpan(mLeftColor),
                new AbsoluteSizeSpan(mLeftSize));
        // A null or empty hint leaves only the label.
        if (!TextUtils.isEmpty(rightHint)) {
            spannable.append(rightHint,
                    new CustomAlignmentSpan(mLeftWidth, mRightHintColor),
                    new AbsoluteSizeSpan(mRightSize));
        }
        setText(spannable);
    }

    /**
     * Only the five DATE_TYPE patterns select a matching picker. Any other pattern still formats
     * the result, but the picker shows year, month and day.
     */
    public void setDateType(String dateType) {
        this.mDateType = dateType;
    }
}
