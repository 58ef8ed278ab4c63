/*
 * Builds a form row from two child views: a single-line label on the left (or on top for remark
 * rows) and, on the right, either a plain TextView or an inflated EditText. The constructor reads
 * styled attributes into fields. init then picks orientation and defaults by select type and
 * builds the label before the right view, so the label is added to the layout first. Date rows
 * register a row click listener that lazily creates one TimePickerView from mDateType and writes
 * the picked date into the right view unless a custom listener was set. Public setters and the
 * filter helpers act on the right view after construction, replacing or extending its InputFilter
 * array.
 */
package com.garleza.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garleza.ui.R;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.InputMethodUtil;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.util.ViewUtil;
import com.garleza.ui.views.pickerview.TimePickerView;
import com.garleza.ui.views.text.CashierInputFilter;
import com.garleza.ui.views.text.ContainsEmojiEditText;
import com.garleza.ui.views.text.FormatTextWatcher;
import com.garleza.ui.views.text.NumberInputFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * 类描述：左边标签、右边文字或输入框的表格行布局
 */
public class TableLinearLayout extends LinearLayout {
	/**
	 * Created on the first click of a date row and reused by later clicks, so changes to mDateType
	 * or the listener after that have no effect until onDetachedFromWindow clears it.
	 */
	public TimePickerView mPvTime;

	/**
	 * Each pattern selects which picker columns appear and is also the format TimeUtil.getDate
	 * uses for the chosen date.
	 */
	public static final String DATE_TYPE_ALL = "yyyy-MM-dd HH:mm";
	public static final String DATE_TYPE_HM = "HH:mm";
	public static final String DATE_TYPE_YM = "yyyy-MM";
	public static final String DATE_TYPE_YMD = "yyyy-MM-dd";
	public static final String DATE_TYPE_MDHM = "MM-dd HH:mm";
	public static final String DATE_TYPE_YMDH = "yyyy-MM-dd HH";

	/**
	 * Values of the ui_select_type attribute; when the attribute is unset it reads as -1 and init
	 * takes the default branch.
	 */
	private static final int TABLE_TYPE_REMARK = 1;
	private static final int TABLE_TYPE_DATE = 2;
	private static final int TABLE_TYPE_NORMAL = 3;

	private Context mContext;


	private String mLeftText;
	private String mRightText;
	private String mRightTextHint;

	private int mLeftWidth;
	private int mLeftColor;
	private int mLeftTextSize;
	private int mLeftPadding;
	private int mLeftDrawablePadding;
	private int mLeftIconRes;
	private int mRightTextSize;
	private int mRightTextColor;
	private int mRightHintTextColor;
	/**
	 * -1 means no right icon; init only reads a real id when the icon is visible.
	 */
	private int mRightIconId = -1;
	private int mRightMaxLines;
	private int mRightMinLines;
	private int mRightMaxLength;
	private int mRightLines;

	private int mSelectType;

	private int mInputType;
	private boolean mIsRightTextSingleLine;

	private boolean mIsEditType;
	private boolean mIsVisibleClear;
	private boolean mIsRightIconVisible;

	/**
	 * A pattern not listed in showSelectDate still gets a YEAR_MONTH_DAY picker, but the result is
	 * formatted with the pattern as given.
	 */
	private String mDateType = DATE_TYPE_YMD;
	/**
	 * Checked on every click, so it can be toggled at any time.
	 */
	private boolean isShow = true;

	private TextView mLeftView;
	private TextView mRightView;

	private TimePickerView.OnTimeSelectListener mTimeSelectListener;


	/**
	 * 获取左边的TextView
	 *
	 * @return
	 */
	@Deprecated
	public TextView getLeftView() {
		return mLeftView;
	}

	public String getLeftText(){
		return mLeftView.getText().toString();
	}

	/***
	 * 获取右边的TextView
	 *
	 * @return
	 */
	public TextView getRightView() {
		return mRightView;
	}

	/**
	 * 设置输入框是否可以输入
	 *
	 * @param enabled
	 */
	public void setRightViewEnabled(boolean enabled) {
		if (mRightView != null) {
			mRightView.setEnabled(enabled);
			// Enabled rows get dark text and disabled rows gray, overwriting any color set earlier
			// through setRightTextColor.
			mRightView.setTextColor(ViewUtil.getColor(enabled?R.color.ui_black_3f:R.color.ui_gray_9a));
		}
	}

	/**
	 * 设置左边的宽度
	 *
	 * @param widthDp 宽度是dp为单位
	 */
	public void setLeftWidth(int widthDp) {
		// For example, 80 dp at density 2.0 gives 160 px; the cast truncates fractions. The cast
		// to LayoutParams holds because initLeftText installs LinearLayout params.
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, getResources().getDisplayMetrics());
		LayoutParams layoutParams = (LayoutParams) mLeftView.getLayoutParams();
		layoutParams.width = px;
		mLeftView.setLayoutParams(layoutParams);
	}

	/**
	 * 设置右边字体颜色
	 *
	 * @param color
	 */
	public void setRightTextColor(int color) {
		if (mRightView != null) {
			mRightView.setTextColor(color);
		}
	}

	/**
	 * 设置右边字体大小
	 */
	public void setRightTextSize(int textSize) {
		if (mRightView != null) {
			// The int overload treats the size as scaled sp, unlike initRightText, which applies
			// the attribute value as raw pixels.
			mRightView.setTextSize(textSize);
		}
	}

	/**
	 * 获取右边的文字
	 *
	 * @return
	 */
	public String getRightText() {
		return mRightView != null ? mRightView.getText().toString()
				: "";
	}

	public void setRightText(CharSequence text) {
		if (mRightView != null) {
			// A null argument clears the text instead of being passed through.
			mRightView.setText(text == null ? "" : text);
		}
	}


	public void setRightHint(CharSequence text){
		// A null hint is ignored, so the previous hint stays.
		if (mRightView != null && null != text) {
			mRightView.setHint(text);
		}
	}

	public void setRightTextRes(@StringRes int text) {
		if (mRightView != null) {
			mRightView.setText(text);
		}
	}

	public void setLeftText(CharSequence text) {
		if (mLeftView != null) {
			mLeftView.setText(text);
		}
	}

	public void setLeftTextRes(@StringRes int text){
		if (mLeftView != null) {
			mLeftView.setText(text);
		}
	}

	public TableLinearLayout(Context context) {
		this(context, null);
	}

	public TableLinearLayout(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TableLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		// The context must be stored before init, which reads the attributes and creates the child
		// views from it.
		init(attrs);
	}

	/**
	 * 初始化界面
	 */
	private void init(AttributeSet attrs) {
		//获取自定义的属性
		TypedArray t = mContext.obtainStyledAttributes(attrs, R.styleable.TableLinearLayout);
		mLeftText = t.getString(R.styleable.TableLinearLayout_ui_leftText);
		mLeftColor = t.getColor(R.styleable.TableLinearLayout_ui_leftTextColor
				, ViewUtil.getColor(R.color.ui_black_3f));
		// Read here but only applied in initRightText, for editable rows with values 1 to 4.
		mInputType = t.getInt(R.styleable.TableLinearLayout_ui_inputType, -1);
		// Text sizes are stored in pixels and later applied with COMPLEX_UNIT_PX, so the 14 sp
		// default is converted once here.
		int defTextSize = DisplayUtil.sp2px(14);
		mLeftTextSize = t.getDimensionPixelSize(R.styleable.TableLinearLayout_ui_leftTextSize, defTextSize);
		mLeftWidth = (int) t.getDimension(R.styleable.TableLinearLayout_ui_leftWidth
				, ViewUtil.getResources().getDimension(R.dimen.ui_table_left_text_width));
		mLeftPadding = t.getDimensionPixelSize(R.styleable.TableLinearLayout_ui_leftPadding, 0);
		mRightText = t.getString(R.styleable.TableLinearLayout_ui_rightText);
		mRightTextSize = t.getDimensionPixelSize(R.styleable.TableLinearLayout_ui_rightTextSize, defTextSize);
		mSelectType = t.getInt(R.styleable.TableLinearLayout_ui_select_type, -1);
		mRightMaxLines = t.getInt(R.styleable.TableLinearLayout_ui_right_maxLines, -1);

		mRightMinLines = t.getInt(R.styleable.TableLinearLayout_ui_rightMinLines, -1);
		mRightMaxLength = t.getInt(R.styleable.TableLinearLayout_ui_right_maxLength, -1);

		mRightLines = t.getInt(R.styleable.TableLinearLayout_ui_rightLines, -1);
		mIsVisibleClear = t.getBoolean(R.styleable.TableLinearLayout_ui_isVisibleClear, false);
		// Defaults to single-line for every type except remark; for example, a remark row without
		// this attribute is multi-line and gets the larger length limit in initRightText.
		mIsRightTextSingleLine = t.getBoolean(R.styleable.TableLinearLayout_ui_rightTextSingleLine
				, mSelectType != TABLE_TYPE_REMARK);
		mRightTextHint = t.getString(R.styleable.TableLinearLayout_ui_rightTextHint);
		mRightHintTextColor = t.getColor(R.styleable.TableLinearLayout_ui_rightTextColorHint
				,ViewUtil.getColor(R.color.ui_gray_9a));

		mLeftIconRes = t.getResourceId(R.styleable.TableLinearLayout_ui_leftIcon, -1);
		// -1 marks an unset padding, so initLeftText leaves the view's own drawable padding.
		mLeftDrawablePadding = (int)t.getDimension(R.styleable.TableLinearLayout_ui_leftDrawablePadding, -1);


		// Defaults for rows with no select type, editable and without an icon; the date and normal
		// branches override both.
		boolean isDefShowIcon = false;
		boolean isDefEdit = true;

		//判断属性的特殊情况
		switch (mSelectType) {
			case TABLE_TYPE_DATE://左标签   右箭头选择  用于时间选择

				setOrientation(LinearLayout.HORIZONTAL);
				isDefShowIcon = true;
				isDefEdit = false;
				// Registers the click listener on the whole row, so tapping anywhere opens the
				// picker.
				initDateSelect();

				break;
			case TABLE_TYPE_REMARK://上标签  下输入  用于备注

				int def_padding = (int) ViewUtil.getResources().getDimension(R.dimen.def_padding);
				// Remark rows stack label above input and get equal padding on all sides.
				setPadding(def_padding, def_padding, def_padding, def_padding);
				setOrientation(LinearLayout.VERTICAL);
				break;

			case TABLE_TYPE_NORMAL://左标签  右箭头选择
				isDefShowIcon = true;
				isDefEdit = false;
				setOrientation(LinearLayout.HORIZONTAL);
				break;
			//如果是其他情况 部分属性可以自己在布局中设置

			default:
				setOrientation(LinearLayout.HORIZONTAL);

				break;
		}

		// Read after the switch because its default depends on the select type.
		mIsEditType = t.getBoolean(R.styleable.TableLinearLayout_ui_isEditType, isDefEdit);

		mIsRightIconVisible = t.getBoolean(R.styleable.TableLinearLayout_ui_rightIconVisible
				,isDefShowIcon);
		// The default right color depends on the two flags just read: black for editable or icon
		// rows, gray otherwise. For example, a default-type row with ui_isEditType false and no
		// icon shows gray text.
		mRightTextColor = t.getColor(R.styleable.TableLinearLayout_ui_rightTextColor,
				ViewUtil.getColor(mIsEditType || mIsRightIconVisible ? R.color.black
						: R.color.ui_gray_9a));
		// When the icon is hidden the id stays -1, so initRightText adds no drawable.
		if (mIsRightIconVisible ){
			mRightIconId = t.getResourceId(R.styleable.TableLinearLayout_ui_rightIcon
					, R.mipmap.icon_xiangyouhui);
		}
		// Recycled before the views are built; no attribute is read after this point.
		t.recycle();

		// Left first, so the label precedes the right view in the LinearLayout.
		initLeftText();
		initRightText();
	}

	public void setDateType(String type) {
		// Only affects a picker not yet created; see mPvTime.
		this.mDateType = type;
	}




	public void setInputType(int inputType) {
		if (mRightView != null) {
			mRightView.setInputType(inputType);
		}
	}

	public void setRightIconVisible(boolean rightIconVisible) {
		if (rightIconVisible){
			// Falls back to the default arrow icon when no right icon id was read in init.
			Drawable drawable = ViewUtil.getDrawable(mRightIconId != -1 ? mRightIconId : R.mipmap.icon_xiangyouhui);
			mRightView.setCompoundDrawablePadding(DisplayUtil.dip2px(8f));
			mRightView.setCompoundDrawables(null,null,drawable,null);
		}else{
			mRightView.setCompoundDrawables(null,null,null,null);
		}
	}

	/**
	 * 设置输入框输入类型为金额类型
	 */
	public void setCashInputType() {
		if (mRightView != null) {
			// Replaces the whole filter array, dropping the length limit set in initRightText.
			mRightView.setInputType(InputType.TYPE_CLASS_PHONE);
			mRightView.setFilters(new InputFilter[]{new CashierInputFilter()});
		}
	}


	/**
	 * 设置右边的过滤器
	 *
	 * @param filters
	 */
	public void setFilters(InputFilter... filters){
		// Replaces all existing filters rather than adding to them.
		mRightView.setFilters(filters);
	}

	/**
	 * 添加过滤器
	 *
	 * @param filter CashierInputFilter (小数点后保留两位)
	 *               NumberInputFilter (数字)
	 */
	public void addFilters(InputFilter filter)
	{

		// The emoji-aware edit text keeps its own filter list, so the filter goes through its
		// addFilter.
		if (mRightView instanceof ContainsEmojiEditText) {
			ContainsEmojiEditText view = (ContainsEmojiEditText) mRightView;
			view.addFilter(filter);

		} else {
			InputFilter[] filters = mRightView.getFilters();

			if (filter == null || filters.length == 0) {
				filters = new InputFilter[]{filter};

			} else {
				//将之前的过滤器和新添加过的过滤器组合一起
				filters = Arrays.copyOf(filters, filters.length + 1);
				filters[filters.length - 1] = filter;
				//设置过滤器
				setFilters(filters);
			}

			mRightView.setFilters(filters);
		}
	}

	/**
	 * 限制输入数值大小
	 * @param maxNumber 最大
	 * @param poneterLength 保留小数后面的长度 0表示不保留小数
	 *
	 */
	public void setNumberFilters(double maxNumber,int poneterLength)
	{

		NumberInputFilter numberInputFilter = new NumberInputFilter();
		// A negative length leaves the NumberInputFilter's own decimal setting.
		if (poneterLength >= 0) {
			numberInputFilter.setPointerLength(poneterLength);
		}
		numberInputFilter.setMaxValue(maxNumber);
		// Replaces every earlier filter, including any length limit from initRightText.
		mRightView.setFilters(new InputFilter[]{numberInputFilter});
		mRightView.setInputType(InputType.TYPE_CLASS_PHONE);
	}

	/**
	 * 限制输入数值大小
	 * @param maxNumber 最大
	 *
	 */
	public void setNumberFilters(double maxNumber)
	{
		// Keeps two decimal places.
		setNumberFilters(maxNumber, 2);
	}

	/**
	 * 添加过滤器
	 *
	 * @param filter CashierInputFilter (小数点后保留两位)
	 *               NumberInputFilter (数字)
	 */
	public void addFilters(InputFilter... filter)
	{
		// This varargs overload is only chosen for zero or several filters, or an array; a single
		// InputFilter argument binds to the single-filter overload above. It appends after the
		// existing filters in order.
		if (filter == null || mRightView == null) {
			return;
		}
		InputFilter[] filters = mRightView.getFilters();
		ArrayList<InputFilter> filterArrayList = new ArrayList<>(Arrays.asList(filters));
		filterArrayList.addAll(Arrays.asList(filter));
		mRightView.setFilters(filterArrayList
				.toArray(new InputFilter[filterArrayList.size()]));
	}

	/**
	 * 设置可输入范围 正整数 不保留小数
	 */
	public void setHundredMillionFilters() {
		// Allows values up to 10,000,000,000 and no decimal part.
		setNumberFilters(10000000000D, 0);
	}

	/**
	 * 设置可输入范围 正小数 保留两位小数 最长10个字符
	 */
	public void setNumberFilters() {
		setNumberFilters(9999999999D, 2);
		// The number filter first replaces all filters, then a 10-character limit is appended
		// through the single-filter overload, giving [NumberInputFilter, LengthFilter(10)] on a
		// plain EditText.
		addFilters(new InputFilter.LengthFilter(10));
	}

	/**
	 * 设置可输入范围 同 setNumberFilters()
	 */
	public void setNumberFilters2() {
		setNumberFilters();
	}

	/**
	 * 设置点击时是否显示时间选择
	 * @param isShow
	 */
	public void isShow(boolean isShow) {
		this.isShow = isShow;
	}

	/**
	 * 初始化时间选择
	 */
	private void initDateSelect() {
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isShow) {
					// Hides the soft keyboard so it does not cover the picker.
					InputMethodUtil.hideSoftInputMethod(view);
					showSelectDate();
				}
			}

			/**
			 * 显示选择时间框
			 */
			private void showSelectDate() {
				// The picker's type and listener are fixed at creation; later clicks only show it
				// again.
				if (mPvTime == null) {
					TimePickerView.Type type;
					switch (mDateType) {
						case DATE_TYPE_ALL://   年月日 时分
							type = TimePickerView.Type.ALL;
							break;
						case DATE_TYPE_YMD:// 年月日
							type = TimePickerView.Type.YEAR_MONTH_DAY;
							break;
						case DATE_TYPE_HM:// 时分
							type = TimePickerView.Type.HOURS_MINS;
							break;
						case DATE_TYPE_YM:// 年月
							type = TimePickerView.Type.YEAR_MONTH;
							break;
						case DATE_TYPE_MDHM:// 月日时分
							type = TimePickerView.Type.MONTH_DAY_HOUR_MIN;
							break;
						case DATE_TYPE_YMDH:// 年月日时
							type = TimePickerView.Type.YEAR_MONTH_DAY_HOUR;
							break;
						default:
							type = TimePickerView.Type.YEAR_MONTH_DAY;
							break;
					}
					mPvTime = new TimePickerView(mContext, type);

					// A listener set before the first click replaces the default one, so the right
					// text is then not written automatically.
					if (mTimeSelectListener == null) {
						mPvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
							@Override
							public void onTimeSelect(Date date) {
								// Formats with the current mDateType, which matches the picker
								// columns only if it was not changed after creation.
								mRightView.setText(TimeUtil.getDate(date, mDateType));
							}
						});
					} else {
						mPvTime.setOnTimeSelectListener(mTimeSelectListener);
					}
				}
				mPvTime.show();
			}
		});
	}


	public void setOnTimeSelectListener(TimePickerView.OnTimeSelectListener timeSelectListener){
		// Must be called before the first click of a date row to take effect.
		mTimeSelectListener = timeSelectListener;
	}
	/**
	 * 初始化右边的TextView 普通TextView、EditText 或带清除按钮的EditText
	 */
	private void initRightText() {
		// Guards against building the right view twice.
		if (mRightView == null) {
			if (mIsEditType) {
				//是输入框
				mRightView = (TextView) inflate(mContext, mIsVisibleClear
								? R.layout.ui_table_clear_et : R.layout.ui_table_et,
						null);
				// Default length limit from integer resources, single-line or multi-line; cases 2
				// and 3 below and a set ui_right_maxLength replace it.
				setFilters(new InputFilter.LengthFilter(ViewUtil.getResources()
						.getInteger(mIsRightTextSingleLine ? R.integer.ui_input_single_word
								: R.integer.ui_input_multiple_word)));
				// Attribute values: 1 digits, 2 money, 3 phone with a 16-character limit, 4
				// password; any other value keeps the inflated layout's input type.
				switch (mInputType) {
					case 1://数字
						mRightView.setInputType(InputType.TYPE_CLASS_NUMBER);
						break;
					case 2://金额
						setCashInputType();
						break;
					case 3://电话号码
						mRightView.setInputType(InputType.TYPE_CLASS_PHONE);
						setFilters(new InputFilter.LengthFilter(16));
						break;
					case 4:
						mRightView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
						break;
				}

			} else {
				//不是输入框
				mRightView = new TextView(mContext);
				if (mIsRightTextSingleLine) {
					//设置单行居中
					mRightView.setGravity(Gravity.CENTER_VERTICAL);
					mRightView.setBackgroundColor(Color.TRANSPARENT);
				}
			}
			// Remark rows get no LayoutParams here, so the vertical LinearLayout's defaults apply
			// when the view is added.
			if (mSelectType == TABLE_TYPE_REMARK) {
		        /*
		         * 备注型设置  右边文字显示在上面
		         */
				mRightView.setGravity(Gravity.TOP);
				mRightView.setMinLines(2);
				mRightView.setPadding(mLeftPadding, DisplayUtil.dip2px(8), 0, 0);

			} else {
		        /*
		         * 标签型设置  右边文字占满剩余宽度
		         */
				mRightView.setPadding(mLeftPadding, 0, 0, 0);
				LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				mRightView.setLayoutParams(params);
				// The max length replaces the whole filter array; for example, input type 3 with a
				// max length of 11 leaves only LengthFilter(11).
				if (mRightMaxLength != -1) {
					final InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(mRightMaxLength);
					mRightView.setFilters(new InputFilter[]{lengthFilter});
				}

			}
			//设置单行
			if (mIsRightTextSingleLine) {
				mRightView.setSingleLine();
				mRightView.setEllipsize(TextUtils.TruncateAt.END);
			}

			// Applied after the single-line setting, so these attributes take precedence; setLines
			// also fixes both minimum and maximum, overriding the two before it.
			if (mRightMaxLines != -1) {
				mRightView.setMaxLines(mRightMaxLines);
			}
			if (mRightMinLines != -1) {
				mRightView.setMinLines(mRightMinLines);
			}
			if (mRightLines != -1) {
				mRightView.setLines(mRightLines);
			}

			//设置大小
			mRightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightTextSize);
			//设置颜色
			mRightView.setTextColor(mRightTextColor);

			mRightView.setHintTextColor(mRightHintTextColor);
			//是否设置提示
			if (!TextUtils.isEmpty(mRightTextHint)) {
				mRightView.setHint(mRightTextHint);
			}
			//是否设置文字
			if (!TextUtils.isEmpty(mRightText)) {
				mRightView.setText(mRightText);
			}
			if (mRightIconId != -1){
				Drawable drawable = ViewUtil.getDrawable(mRightIconId);
				mRightView.setCompoundDrawablePadding(DisplayUtil.dip2px(8f));
				mRightView.setCompoundDrawables(null,null,drawable,null);
			}
			// Added after the label, so it sits to its right, or below it in remark rows.
			addView(mRightView);
		}
	}

	/**
	 * 设置左边文字
	 */
	private void initLeftText() {
		if (mLeftView == null) {

			mLeftView = new TextView(mContext);
			//设置大小
			mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLeftTextSize);
			//设置颜色
			mLeftView.setTextColor(mLeftColor);

			if (mLeftIconRes != -1){
				Drawable drawable = ViewUtil.getDrawable(mLeftIconRes);
				mLeftView.setCompoundDrawables(drawable,null,null,null);
			}
			if (mLeftDrawablePadding != -1){
				mLeftView.setCompoundDrawablePadding(mLeftDrawablePadding);
			}

			//设置文字
			if (!TextUtils.isEmpty(mLeftText)) {
				mLeftView.setText(mLeftText);
			}
			//设置宽和高
			LayoutParams params = new LayoutParams(mSelectType == TABLE_TYPE_REMARK ? LayoutParams.WRAP_CONTENT : mLeftWidth, LayoutParams.WRAP_CONTENT);
			mLeftView.setLayoutParams(params);
			//设置单行
			mLeftView.setSingleLine();
			mLeftView.setEllipsize(TextUtils.TruncateAt.END);
			addView(mLeftView);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (mPvTime != null) {
			// Dismissed and cleared so the next click on a re-attached row builds a fresh picker.
			mPvTime.dismiss();
			mPvTime = null;
		}

	}


	/**
	 * 添加TextWatcher
	 *
	 * @param textWatcher
	 */
	@Deprecated
	public void setTextWatcher(final TextWatcher textWatcher) {
		if (mRightView != null) {
			// Adds a watcher next to existing ones instead of replacing them, the same as
			// addTextWatcher.
			mRightView.addTextChangedListener(textWatcher);
		}
	}

	/**
	 * 添加TextWatcher
	 *
	 * @param textWatcher
	 */
	public void addTextWatcher(final TextWatcher textWatcher) {
		if (mRightView != null) {
			mRightView.addTextChangedListener(textWatcher);
		}
	}

	public void setFormatTextWatcher(int spaceType){
		// Only an EditText right view gets the formatting watcher; a plain TextView is left
		// unchanged.
		if (mRightView != null && mRightView instanceof EditText){
			FormatTextWatcher formatTextWatcher =new FormatTextWatcher((EditText) mRightView, 18);
			formatTextWatcher.setSpaceType(spaceType);
			mRightView.addTextChangedListener(formatTextWatcher);
		}
	}

	public void setRightGravity(int gravity){
		if (mRightView != null){
			// Overrides the gravity chosen in initRightText, such as TOP for remark rows.
			mRightView.setGravity(gravity);
		}
	}


	public void setLeftGravity(int gravity){
		if (mLeftView != null){
			mLeftView.setGravity(gravity);
		}
	}

}
