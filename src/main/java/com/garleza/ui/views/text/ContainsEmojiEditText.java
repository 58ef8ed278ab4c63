/*
 * EditText that keeps an EmojiInputFilter among its filters and, from construction, adds a length
 * limit read from integer resources chosen by whether the field is single-line. The overridden
 * setFilters appends an EmojiInputFilter when the array lacks one, so addFilter and other callers
 * keep it too. While the field is focused, move events ask the parent not to intercept, so drags
 * stay with the field inside scrolling parents.
 */
package com.garleza.ui.views.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.garleza.ui.R;
import com.garleza.ui.util.ViewUtil;

import java.util.Arrays;

/**
 * @desc 禁止输入表情符号的输入框，自动按单行或多行限制输入的字符数
 */
@SuppressLint("AppCompatCustomView")
public class ContainsEmojiEditText extends EditText {
    private boolean resetText;
    private String inputAfterText;
    private int cursorPos;
    private Context mContext;

    public ContainsEmojiEditText(Context context) {
        super(context);
        this.mContext = context;
        initEditText(null);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initEditText(attrs);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initEditText(attrs);
    }

    private void initEditText(AttributeSet attr) {
        cursorPos = getSelectionEnd();
        setTextLimit();
    }

    public void setTextLimit() {
        InputFilter[] filters = getFilters();
        // A getMaxLines() of 1 selects ui_input_single_word; any other value selects
        // ui_input_multiple_word.
        int maxLines = getMaxLines();
        InputFilter.LengthFilter lengthFilter =
                new InputFilter.LengthFilter(ViewUtil.getResources().getInteger(maxLines == 1 ?
                        R.integer.ui_input_single_word : R.integer.ui_input_multiple_word));
        EmojiInputFilter emojiInputFilter = new EmojiInputFilter();

        if (filters != null && filters.length != 0) {
            boolean b = false;
            // An existing LengthFilter, such as one from a maxLength attribute, is kept, and no
            // resource limit is added.
            for (InputFilter f : filters) {
                if (f instanceof InputFilter.LengthFilter) {
                    b = true;
                    break;
                }
            }
            // The array grows by one for the emoji filter alone, or by two when the length limit
            // is added too; the length filter goes second to last and the emoji filter last.
            // super.setFilters is used because the array already holds the emoji filter.
            filters = Arrays.copyOf(filters, b ? filters.length + 1 : filters.length + 2);
            filters[filters.length - 1] = emojiInputFilter;
            if (!b) {
                filters[filters.length - 2] = lengthFilter;
            }
            super.setFilters(filters);
        } else {
            // This goes through the override, which finds the emoji filter and passes the array on
            // unchanged.
            setFilters(new InputFilter[]{lengthFilter, emojiInputFilter});
        }
    }

    /**
     * 单个添加过滤器
     */
    public void addFilter(InputFilter filter) {
        InputFilter[] filters = getFilters();
        if (filter == null || filters.length == 0) {
            filters = new InputFilter[]{filter};
        } else {
            filters = Arrays.copyOf(filters, filters.length + 1);
            filters[filters.length - 1] = filter;
        }

        setFilters(filters);
    }

    /**
     * 多个添加过滤器
     */
    @Override
    public void setFilters(InputFilter[] filters) {
        // A null or empty array leaves only the emoji filter, which also removes any length limit.
        if (filters == null || filters.length == 0) {
            filters = new InputFilter[]{new EmojiInputFilter()};
        } else {
            boolean b = false;
            for (InputFilter f : filters) {
                if (f instanceof EmojiInputFilter) {
                    b = true;
                    break;
                }
            }
            if (!b) {
                filters = Arrays.copyOf(filters, filters.length + 1);
                filters[filters.length - 1] = new EmojiInputFilter();
            }
        }
        super.setFilters(filters);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (hasFocus()) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

        }
        return super.onTouchEvent(event);
    }
}
