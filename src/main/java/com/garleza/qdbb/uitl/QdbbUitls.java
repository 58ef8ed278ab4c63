/*
 * Builds the standard input filter set for form fields, made of a length limit plus the
 * special-character and emoji filters from InputMethodUtil. The no-argument overload passes 0,
 * which falls through to the default length.
 */
package com.garleza.qdbb.uitl;

import android.text.InputFilter;

import com.garleza.base.util.UIUtil;
import com.garleza.qdbb.R;
import com.garleza.ui.util.InputMethodUtil;

/**
 * 创建约定的筛选器
 */
public class QdbbUitls {
    /**
     * 获取项目表单文件默认的筛选器
     */
    public static InputFilter[] getListFilters() {
        return createInputFilter(0);
    }

    /**
     * 根据具体长度获取项目表单文件默认的筛选器
     */
    public static InputFilter[] getListFilters(int length) {
        return createInputFilter(length);
    }

    private static InputFilter[] createInputFilter(int length) {
        // A zero or negative length means the default, read from the ui_input_single_word integer
        // resource.
        if (length <= 0) {
            length = UIUtil.getRes().getInteger(R.integer.ui_input_single_word);
        }
        return new InputFilter[]{new InputFilter.LengthFilter(length), InputMethodUtil.getSpecialCharacterInputFilter(), InputMethodUtil.getEmojiInputFilter()};
    }
}
