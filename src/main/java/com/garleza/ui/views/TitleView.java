/*
 * Builds a title bar as a FrameLayout holding up to three children created in code: a left
 * TextView that can show a back icon and text, a right TextView or ImageView, and a bold
 * single-line title. init reads the TitleView styleable attributes and adds these children in that
 * order. The side children carry the string tags left and right, and on the first measure pass the
 * title gets equal horizontal padding as wide as the wider side. Left and right clicks share one
 * listener, which can call the Activity's onBackPressed and then forwards to an
 * OnLeftAndRightClickListener. Setters create missing children lazily, and custom views or a row
 * of extra views can be added at either side.
 */
package com.garleza.ui.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garleza.ui.R;
import com.garleza.ui.UIApp;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.InputMethodUtil;
import com.garleza.ui.util.StatusBarUtil;
import com.garleza.ui.util.ViewUtil;

public class TitleView extends FrameLayout {

    /**
     * Values of the rightType attribute read in init: TEXT creates a right TextView and IMAGE a
     * right ImageView; any other value creates neither.
     */
    public static final int TEXT = 1;
    public static final int IMAGE = 2;

    /**
     * Tags looked up with findViewWithTag; getLeftViewWidth and getRightViewWidth search for the
     * left and right tags when sizing the title padding.
     */
    private static final String TAG_CENTRE = "center";
    private static final String TAG_RIGHT = "right";
    private static final String TAG_LEFT = "left";
    /**
     * Background resource for the title view; 0 means none is applied.
     */
    private int mMiddleBtnBackground;
    private OnLeftAndRightClickListener mListener;
    private ImageView mRightImageView;
    private TextView mRightTextView, mTitleTextView, mLeftView;
    private int mRightTextColor, mTitleTextColor, mLeftTextColor, mRightBtnBackground;
    //左按钮图片资源
    private int mLeftBtnBackground = -1;
    private CharSequence mLeftText;
    private float mLeftTextSize;
    //返回图片等是否显示
    private boolean mBackImageVisible;
    //标题文字
    private String mTitleText;
    private float mTitleTextSize, mRightTextSize;
    private LinearLayout mLlRightLayout;
    /**
     * Cleared after the first onMeasure, so the title padding is computed once and side views
     * added or resized later do not change it.
     */
    private boolean mFristMeasure = true;//是默认 第一次 onMeasure
    /**
     * When true, a left click runs the Activity's onBackPressed.
     */
    private boolean mIsBackListen;//是否监听返回
    private Context mContext;
    /**
     * Horizontal padding in pixels, from ui_title_padding, given to the built-in left and right
     * children.
     */
    private int mPadding;

    /**
     * 左右按钮监听
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The left view is told apart by identity; any other view using this listener is
            // reported as a right click, with the clicked view passed through.
            if (v == mLeftView) {
                if (mIsBackListen && mContext instanceof Activity) {//默认返回
                    // The soft keyboard is hidden before going back, and onLeftButtonClick still
                    // runs afterwards, so a listener sees the click even when back is handled.
                    InputMethodUtil.hideSoftInputMethod(v);
                    if (TitleView.this.mContext instanceof Activity) {
                        ((Activity) TitleView.this.mContext).onBackPressed();
                    }
                }
                if (TitleView.this.mListener != null) {
                    TitleView.this.mListener.onLeftButtonClick();
                }
            } else {
                if (TitleView.this.mListener != null) {
                    TitleView.this.mListener.onRightButtonClick(v);
                }
            }
        }
    };

    public TitleView(@NonNull Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before init because init reads attributes and builds every child from it.
        mContext = context;
        init(attrs);
    }

    /**
     * 是否添加左右点击事件
     */
    public void setOnLeftAndRightClickListener(OnLeftAndRightClickListener listener) {
        this.mListener = listener;
        // A null listener wires nothing and leaves existing handlers in place; only children that
        // exist now are wired, so a right text view created later by setRightText gets no handler
        // from this call.
        if (mListener != null && this.mLeftView != null) {
            this.mLeftView.setOnClickListener(mOnClickListener);
        }
        if (mListener != null && this.mRightTextView != null) {
            this.mRightTextView.setOnClickListener(mOnClickListener);
        }
        if (mListener != null && mRightImageView != null) {
            mRightImageView.setOnClickListener(mOnClickListener);
        }
    }

    /**
     * 右侧点击
     */
    public void setRightClickListener(View.OnClickListener listener) {
        // Replaces the handler, so right clicks no longer reach the OnLeftAndRightClickListener.
        if (mRightTextView != null) {
            mRightTextView.setOnClickListener(listener);
        }
        if (mRightImageView != null) {
            mRightImageView.setOnClickListener(listener);
        }
    }

    public void setRightViewEnabled(boolean b) {
        if (mRightTextView != null) {
            mRightTextView.setEnabled(b);
        }
        if (mRightImageView != null) {
            mRightImageView.setEnabled(b);
        }
    }

    /**
     * 设置左边按钮的点击事件
     */
    public void setLeftClickListener(View.OnClickListener listener) {
        // A null listener is ignored rather than clearing the current handler.
        if (listener != null && mLeftView != null) {
            mLeftView.setOnClickListener(listener);
        }
    }

    /**
     * 设置默认左边按钮显示还是隐藏
     */
    public void setLeftButtonVisibility(boolean flag) {
        if (mLeftView != null)
            if (flag) {
                mLeftView.setVisibility(VISIBLE);
            } else {
                mLeftView.setVisibility(GONE);
            }
    }

    /**
     * 是否显示返回按钮
     */
    public void setBackImageVisible(boolean flag) {
        if (mLeftView != null)
            if (flag) {
                // Uses the stored mLeftBtnBackground, so an icon chosen through setLeftViewImage
                // is kept.
                Drawable drawable = ViewUtil.getDrawable(this.mLeftBtnBackground);
                mLeftView.setCompoundDrawables(drawable, null, null, null);
            } else {
                mLeftView.setCompoundDrawables(null, null, null, null);
            }
    }

    /**
     * 右侧图片按钮是否显示
     */
    public void setRightButtonVisibility(boolean flag) {
        if (mRightImageView != null)
            if (flag) {
                mRightImageView.setVisibility(VISIBLE);
            } else {
                mRightImageView.setVisibility(GONE);
            }
    }

    /**
     * 获得右侧按钮
     */
    public ImageView getRightButton() {
        return mRightImageView;
    }

    /**
     * 设置左侧image
     */
    public void setLeftViewImage(@DrawableRes int leftViewImage) {
        // Stored even while the left view is missing, so initLeftView and setBackImageVisible use
        // it later and getBackDrawableRes returns it.
        this.mLeftBtnBackground = leftViewImage;
        if (mLeftView != null) {
            Drawable drawable = ViewUtil.getDrawable(mLeftBtnBackground);
            mLeftView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    private int getLeftViewWidth() {
        View leftView = findViewWithTag(TAG_LEFT);
        // Falls back to the def_padding dimension when no child has the tag, for example when the
        // left view was never created.
        return leftView == null ? (int) getResources().getDimension(R.dimen.def_padding) : leftView.getMeasuredWidth();
    }

    private int getRightViewWidth() {
        View rView = findViewWithTag(TAG_RIGHT);
        return rView == null ? (int) getResources().getDimension(R.dimen.def_padding) : rView.getMeasuredWidth();
    }

    /**
     * 获得自定义属性信息
     */
    private void init(@Nullable AttributeSet attrs) {
        // Read first because each init*View method pads its child with it.
        mPadding = (int) ViewUtil.getResources().getDimension(R.dimen.ui_title_padding);

        // Every attribute is read before recycle; the TypedArray must not be used after that.
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.TitleView);
        // Defaults: back handling on, back image shown, left view created, white text, 14sp side
        // text, right type TEXT.
        mIsBackListen = ta.getBoolean(R.styleable.TitleView_leftBackListen, true);

        // The default left icon is the white back arrow; setWhiteTypeTitle swaps it for the black
        // one.
        mLeftBtnBackground = ta.getResourceId(R.styleable.TitleView_leftBackground, R.mipmap.ui_ic_white_back);
        mLeftText = ta.getString(R.styleable.TitleView_leftText);
        mLeftTextSize = ta.getDimensionPixelSize(R.styleable.TitleView_leftTextSize, DisplayUtil.sp2px(14));
        mLeftTextColor = ta.getColor(R.styleable.TitleView_leftTextColor, Color.WHITE);

        mBackImageVisible = ta.getBoolean(R.styleable.TitleView_backImageVisible, true);
        // When false, the left view stays null until setLeftText creates it.
        boolean leftViewVisible = ta.getBoolean(R.styleable.TitleView_leftButtonInVisible, true);

        // 0 means the right image view gets no image.
        mRightBtnBackground = ta.getResourceId(R.styleable.TitleView_rightBackground, 0);
        String rightText = ta.getString(R.styleable.TitleView_rightText);
        mRightTextSize = ta.getDimensionPixelSize(R.styleable.TitleView_rightTextSize, DisplayUtil.sp2px(14));
        mRightTextColor = ta.getColor(R.styleable.TitleView_rightTextColor, Color.WHITE);
        // Example: rightType TEXT with no rightText attribute creates no right view, because
        // initRightTextView needs non-null text; an empty string still creates an empty view.
        int rightType = ta.getInt(R.styleable.TitleView_rightType, TEXT);

        mTitleText = ta.getString(R.styleable.TitleView_middleText);
        mTitleTextSize = ta.getDimensionPixelSize(R.styleable.TitleView_middleTextSize, (int) ViewUtil.getResources().getDimension(R.dimen.ui_def_title_size));
        mTitleTextColor = ta.getColor(R.styleable.TitleView_middleTextColor, Color.WHITE);
        mMiddleBtnBackground = ta.getResourceId(R.styleable.TitleView_middleBackground, 0);

        boolean statusBarTransform = ta.getBoolean(R.styleable.TitleView_statusBarTransform, false);

        ta.recycle();

        // Children are added as left, right, then title; the title spans the full width, which is
        // why onMeasure pads it.
        if (leftViewVisible) {
            initLeftView();
        }
        if (rightType == TEXT) {
            initRightTextView(rightText);
        } else if (rightType == IMAGE) {
            initRightImageView();
        }

        initTitleTextView();

        //沉浸式导航栏
        if (statusBarTransform && mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            // Passes true as the offset flag, as the no-argument setWhiteTypeTitle does.
            StatusBarUtil.setWhiteColorStatusBar(activity, true);
        }
    }

    public void setMiddleText(CharSequence middleText) {
        if (mTitleTextView != null) {
            // null shows an empty title; init always creates the title view, so after construction
            // this is never skipped.
            mTitleTextView.setText(middleText == null ? "" : middleText);
        }
    }

    public void setMiddleTextColor(@ColorInt int color) {
        // Stored so getTitleTextColor reports it.
        mTitleTextColor = color;
        mTitleTextView.setTextColor(color);
    }

    public void setRightTextColor(@ColorInt int color) {
        // Stored even without a right text view; one created later by initRightTextView picks up
        // this color.
        mRightTextColor = color;
        if (mRightTextView != null) {
            mRightTextView.setTextColor(mRightTextColor);
        }
    }

    public void setLeftTextColor(@ColorInt int color) {
        // Stored even without a left view; initLeftView colors a later left view with it.
        mLeftTextColor = color;
        if (mLeftView != null) {
            mLeftView.setTextColor(color);
        }
    }

    public void setMiddleTextRes(@StringRes int middleText) {
        // Resolves the string through UIApp.sContext instead of this view's context.
        setMiddleText(UIApp.sContext.getString(middleText));
    }

    public void setWhiteTypeTitle() {
        setWhiteTypeTitle(true);
    }

    public void setWhiteTypeTitle(boolean isNeedOffset) {
        // Replaces the layout params with LinearLayout params of title_height height, so the bar
        // is sized as intended inside a LinearLayout parent.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewUtil.getResources().getDimension(R.dimen.title_height)));
        setBackgroundResource(R.color.ui_white);
        // The chained assignment gives all three stored colors the same ui_black_3f value; each
        // setter below then applies it to its view.
        mTitleTextColor = mRightTextColor = mLeftTextColor = ViewUtil.getColor(R.color.ui_black_3f);
        setMiddleTextColor(mTitleTextColor);
        setLeftTextColor(mLeftTextColor);
        setRightTextColor(mRightTextColor);
        setLeftViewImage(R.mipmap.ui_ic_black_back);//黑色返回
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            StatusBarUtil.setWhiteColorStatusBar(activity, isNeedOffset);
        }
    }

    /**
     * 设置右侧文本
     */
    public void setRightText(CharSequence rightText) {
        if (mRightTextView != null) {
            // null clears an existing view's text; with no right view, initRightTextView(null)
            // creates nothing, so only non-null text creates the view.
            if (rightText == null) {
                mRightTextView.setText("");
            } else {
                mRightTextView.setText(rightText);
            }
        } else {
            initRightTextView(rightText);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super.onMeasure so the side children already have measured widths.
        if (mTitleTextView != null && mFristMeasure) {
            mFristMeasure = false;
            // Example: a left view 120px wide and a right view 80px wide give p = 120, so the
            // full-width title keeps 120px clear on both sides and its centered text stays in the
            // middle of the bar.
            int p = Math.max(getLeftViewWidth(), getRightViewWidth());
            mTitleTextView.setPadding(p, 0, p, 0);
        }
    }

    /**
     * 设置左边文本
     */
    public void setLeftText(CharSequence leftText) {
        // null is stored as empty text, so a left view built by initLeftView shows no text.
        mLeftText = leftText == null ? "" : leftText;
        if (mLeftView != null) {
            mLeftView.setText(leftText);
        } else {
            // Builds the left view from the stored text, icon, size and color.
            initLeftView();
        }
    }

    /**
     * 添加右侧自定义view
     */
    public void setRightCustomView(View view) {
        // These are FrameLayout params: right-aligned, full height. The tag lets getRightViewWidth
        // measure this view, but a built-in right view added earlier comes first in child order
        // and is the one findViewWithTag returns.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setTag(TAG_RIGHT);
        params.gravity = Gravity.RIGHT;
        addView(view, params);
    }

    /**
     * 添加左侧自定义view
     */
    public void setLeftCustomView(View view) {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.LEFT;
        view.setTag(TAG_LEFT);
        addView(view, params);

        // Clearing the built-in view's tag leaves the custom view as the only child tagged left,
        // so the title padding uses its width; the built-in view is hidden, not removed.
        if (mLeftView != null) {
            mLeftView.setVisibility(GONE);
            mLeftView.setTag(null);
        }
    }

    /**
     * 设置右侧文本
     */
    public void setRightText(@StringRes int rightText) {
        // Resolves the string through the application context.
        setRightText(mContext.getApplicationContext().getString(rightText));
    }

    public void setRightTextVisible(boolean b) {
        if (!b) {
            if (mRightTextView != null) {
                mRightTextView.setVisibility(GONE);
            }
        } else if (mRightTextView != null) {
            mRightTextView.setVisibility(VISIBLE);
        }
    }

    /**
     * 获得LeftTextView
     */
    @Deprecated
    public TextView getLeftView() {
        return mLeftView;
    }

    /**
     * activity实现返回键监听
     */
    public void setBackListener() {
        if (mLeftView != null) {
            // Replaces any earlier left handler; this one only goes back, without hiding the
            // keyboard or calling the OnLeftAndRightClickListener.
            mLeftView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).onBackPressed();
                    }
                }
            });
        }
    }

    /**
     * 初始化左边TextView
     */
    private void initLeftView() {
        // Built only once; later calls do nothing, so changes after creation must go through the
        // setters.
        if (mLeftView == null) {
            mLeftView = new TextView(mContext);
            // Sizes from attributes are already in pixels, so COMPLEX_UNIT_PX keeps them from
            // being scaled again.
            mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLeftTextSize);
            mLeftView.setTextColor(mLeftTextColor);
            mLeftView.setPadding(mPadding, 0, mPadding, 0);
            mLeftView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
            mLeftView.setTag(TAG_LEFT);
            if (!TextUtils.isEmpty(mLeftText)) {
                mLeftView.setText(mLeftText);
            }

            if (mBackImageVisible) {
                Drawable drawable = ViewUtil.getDrawable(this.mLeftBtnBackground);
                mLeftView.setCompoundDrawables(drawable, null, null, null);
                mLeftView.setCompoundDrawablePadding(DisplayUtil.dip2px(4));
            }

            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            mLeftView.setLayoutParams(layoutParams);

            // Wired here only for back handling while no listener is set;
            // setOnLeftAndRightClickListener wires it otherwise.
            if (mIsBackListen && mListener == null) {
                mLeftView.setOnClickListener(mOnClickListener);
            }
            addView(mLeftView);
        }
    }

    /**
     * 设置左侧文本加粗
     */
    public void setLeftTextBold() {
        if (mLeftView != null) {
            mLeftView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }

    /**
     * 初始化右边TextView
     */
    private void initRightTextView(CharSequence rightText) {
        // Needs non-null text; null leaves the right text view uncreated.
        if (rightText != null && mRightTextView == null) {
            mRightTextView = new TextView(mContext);
            mRightTextView.setTag(TAG_RIGHT);
            mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightTextSize);
            mRightTextView.setTextColor(mRightTextColor);
            mRightTextView.setPadding(mPadding, 0, mPadding, 0);
            mRightTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
            if (!TextUtils.isEmpty(rightText)) {
                mRightTextView.setText(rightText);
            }
            // Unlike the left and image views, the right text view wraps its height and is
            // centered vertically.
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            mRightTextView.setLayoutParams(layoutParams);
            addView(mRightTextView);
        }
    }

    public ImageView getRightImageView() {
        return mRightImageView;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    private void initRightImageView() {
        if (mRightImageView == null) {
            mRightImageView = new ImageView(mContext);
            // 0 leaves the image empty until setRightImageViewRes sets one.
            if (mRightBtnBackground != 0) {
                mRightImageView.setImageResource(mRightBtnBackground);
            }
            mRightImageView.setPadding(mPadding, 0, mPadding, 0);
            mRightImageView.setTag(TAG_RIGHT);
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            mRightImageView.setLayoutParams(layoutParams);
            addView(mRightImageView);
        }
    }

    public ImageView setRightImageViewRes(@DrawableRes int id) {
        this.mRightBtnBackground = id;
        // A missing image view is created and picks up the new id from mRightBtnBackground; an
        // existing right text view stays alongside it.
        if (mRightImageView == null) {
            initRightImageView();
        } else {
            mRightImageView.setImageResource(mRightBtnBackground);
        }
        return mRightImageView;
    }

    /**
     * Called from init; once the title exists, later calls do nothing.
     */
    public void initTitleTextView() {
        if (mTitleTextView == null) {
            mTitleTextView = new TextView(mContext);
            mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize);
            mTitleTextView.setTextColor(mTitleTextColor);
            mTitleTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
            mTitleTextView.setTag(TAG_CENTRE);
            mTitleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Kept to one line with an end ellipsis, so long titles are cut inside the padding set
            // in onMeasure.
            mTitleTextView.setSingleLine();
            mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
            if (mMiddleBtnBackground != 0) {
                mTitleTextView.setBackgroundResource(mMiddleBtnBackground);
            }
            if (!TextUtils.isEmpty(mTitleText)) {
                mTitleTextView.setText(mTitleText);
            }
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            mTitleTextView.setLayoutParams(layoutParams);
            addView(mTitleTextView);
        }
    }

    @Deprecated
    public void addRightViews(@DrawableRes int imgRes) {
        // Each call adds one more image to the same right row.
        initRightLayout();
        ImageView view = new ImageView(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        view.setLayoutParams(lp);
        view.setImageResource(imgRes);
        mLlRightLayout.addView(view);
    }

    /**
     * 添加右侧view
     */
    public void addRightView(View view) {
        // -1 appends the view at the end of the row.
        addRightView(view, -1, null);
    }

    /**
     * 添加右侧view
     *
     * @param lp   须为LinearLayout.LayoutParams
     */
    public void addRightView(View view, ViewGroup.LayoutParams lp) {
        addRightView(view, -1, lp);
    }

    /**
     * 添加右侧view
     *
     * @param pos  在位置
     * @param lp   须为LinearLayout.LayoutParams
     */
    public void addRightView(View view, int pos, ViewGroup.LayoutParams lp) {
        initRightLayout();
        if (lp == null) {
            // Default params: content width, full height, centered vertically.
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((LinearLayout.LayoutParams) lp).gravity = Gravity.CENTER_VERTICAL;
        }
        view.setLayoutParams(lp);
        // pos goes to LinearLayout.addView, where -1 appends and other values insert at that
        // index.
        mLlRightLayout.addView(view, pos);
    }

    /**
     * 初始化右侧平行排列的布局LinearLayout
     */
    private void initRightLayout() {
        // Built once and added through setRightCustomView, so the row is right-aligned and tagged
        // right.
        if (mLlRightLayout == null) {
            mLlRightLayout = new LinearLayout(mContext);
            mLlRightLayout.setOrientation(LinearLayout.HORIZONTAL);
            setRightCustomView(mLlRightLayout);
        }
    }

    @ColorInt
    public int getLeftTextColor() {
        return mLeftTextColor;
    }

    @ColorInt
    public int getTitleTextColor() {
        return mTitleTextColor;
    }

    @DrawableRes
    public int getBackDrawableRes() {
        return mLeftBtnBackground;
    }

    /**
     * 左右按钮点击监听
     */
    public interface OnLeftAndRightClickListener {
        /**
         * 左侧按钮点击
         */
        void onLeftButtonClick();

        /**
         * 右侧按钮点击
         */
        void onRightButtonClick(View view);
    }
}
