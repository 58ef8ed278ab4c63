/*
 * A single-line EditText with a search icon as its left compound drawable and a clear icon on the
 * right that shows only while there is text. updateClearIcon runs on every text change. A touch
 * released over the right icon area clears the text. The IME search action or Enter hides the
 * keyboard and notifies the search listeners. The three listener types are independent, and any of
 * them may be null.
 */
package com.garleza.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.InputMethodUtil;

/**
 * 搜索输入框：左侧搜索图标，有内容时右侧显示清除图标；软键盘点搜索时回调
 */
public class SearchView extends AppCompatEditText implements TextView.OnEditorActionListener {

    private Drawable mClearDrawable;
    private OnSearchValueListener mOnSearchValueListener;
    private OnSearchClickListener mOnSearchClickListener;
    private SearchClearClickListener mSearchClearClickListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        // Passing the platform editTextStyle keeps the normal EditText look.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine();
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setOnEditorActionListener(this);
        // The icons scale with the font: 16 px text gives 19 px icons, since 19.2 is truncated.
        int size = (int) (getTextSize() * 1.2f);
        Drawable search = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_search);
        search.setBounds(0, 0, size, size);
        mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        mClearDrawable.setBounds(0, 0, size, size);
        // Only the left slot is set here; updateClearIcon fills the right slot.
        setCompoundDrawables(search, null, null, null);
        setCompoundDrawablePadding(DisplayUtil.dip2px(5));
        // Shows the clear icon for any text set from XML attributes, because onTextChanged skipped
        // it while the icon was still null.
        updateClearIcon();
    }

    /**
     * 搜索图标和提示文字居中显示
     */
    public void setSearchCenter() {
        setGravity(Gravity.CENTER);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Covers keyboards that send the search action and those that send an Enter key; only
        // Enter's key-down counts, so its key-up does not start a second search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN)) {
            InputMethodUtil.hideSoftInputMethod(this);
            if (mOnSearchClickListener != null) {
                mOnSearchClickListener.onSearchClick(this);
            }
            if (mOnSearchValueListener != null) {
                // The value is trimmed, so "  shoes " arrives as "shoes", and it may be empty.
                mOnSearchValueListener.onSearchClick(getText().toString().trim());
            }
            // Returning true consumes the action, so the IME's default handling does not run.
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tap zone runs leftward from the right padding edge by the icon's width, and only
        // counts while the clear icon is shown. For example, width 600, right padding 20 and an
        // icon of 40 give x ≥ 540.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - mClearDrawable.getBounds().width()) {
            // Setting the text to "" triggers onTextChanged, which removes the clear icon.
            setText("");
            if (mSearchClearClickListener != null) {
                mSearchClearClickListener.clearClick();
            }
            // The release is consumed, so EditText does not also process it.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // 父类构造中设置文本时图标尚未创建
        if (mClearDrawable != null) {
            updateClearIcon();
        }
    }

    private void updateClearIcon() {
        Drawable[] ds = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and toggles only the right slot.
        setCompoundDrawables(ds[0], ds[1], length() > 0 ? mClearDrawable : null, ds[3]);
    }

    public void setOnSearchValueListener(OnSearchValueListener listener) {
        mOnSearchValueListener = listener;
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        mOnSearchClickListener = listener;
    }

    public void setSearchClearClickListener(SearchClearClickListener listener) {
        mSearchClearClickListener = listener;
    }

    /**
     * 点击搜索，回调输入的内容
     */
    public interface OnSearchValueListener {
        void onSearchClick(String value);
    }

    /**
     * 点击搜索，回调搜索框
     */
    public interface OnSearchClickListener {
        void onSearchClick(View view);
    }

    /**
     * 点击清除图标
     */
    public interface SearchClearClickListener {
        void clearClick();
    }
}
