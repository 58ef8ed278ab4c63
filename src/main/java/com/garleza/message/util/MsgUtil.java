/*
 * Supplies input filter sets for text fields, each capping length and passing text through the
 * shared special-character and emoji filters.
 */
package com.garleza.message.util;

import android.text.InputFilter;

import com.garleza.ui.util.InputMethodUtil;

public class MsgUtil {

    public static String HW_TOKEN;

    public static InputFilter[] getListFilters() {
        InputFilter[] filters = new InputFilter[3];
        filters[0] = new InputFilter.LengthFilter(10);
        filters[1] = InputMethodUtil.getSpecialCharacterInputFilter();
        filters[2] = InputMethodUtil.getEmojiInputFilter();
        return filters;
    }

    /**
     * Same filters as getListFilters but allows 11 characters instead of 10, so an 11-character
     * entry fits here but is cut to 10 there.
     */
    public static InputFilter[] getListFilters1() {
        InputFilter[] filters = new InputFilter[3];
        filters[0] = new InputFilter.LengthFilter(11);
        filters[1] = InputMethodUtil.getSpecialCharacterInputFilter();
        filters[2] = InputMethodUtil.getEmojiInputFilter();
        return filters;
    }
}
