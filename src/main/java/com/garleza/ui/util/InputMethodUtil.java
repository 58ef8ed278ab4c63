/*
 * Hides and shows the soft keyboard through the system InputMethodManager. It also supplies
 * InputFilters that reject emoji or special punctuation. The Activity variants first resolve a
 * view, then hand off to the View variants, which make the manager calls.
 */
package com.garleza.ui.util;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.garleza.ui.views.text.EmojiInputFilter;

import java.util.regex.Pattern;

/**
 * 软键盘及输入过滤
 */
public class InputMethodUtil {

    /**
     * A character class of ASCII and full-width punctuation; one match anywhere in an inserted
     * chunk rejects the whole chunk.
     */
    private static final Pattern SPECIAL_CHARACTER = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？\\\\]");

    /**
     * Does nothing for a null activity; otherwise hides the keyboard for the window of the focused
     * view.
     */
    public static void hideSoftInputMethod(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still carries the window's token, and that
            // token is all hideSoftInputFromWindow needs.
            view = activity.getWindow().getDecorView();
        }
        hideSoftInputMethod(view);
    }

    public static void hideSoftInputMethod(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInputFromWindow(Activity activity, View view) {
        // The activity must be non-null, because its window receives the soft-input mode change.
        showSoftInputFromWindow(activity.getWindow(), view);
    }

    /**
     * 让 view 获取焦点并弹出软键盘
     */
    public static void showSoftInputFromWindow(Window window, View view) {
        // showSoftInput only works on a focused view, so focusability is forced on before focus is
        // requested.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // The window mode asks the system to show the keyboard for this window, and showSoftInput
        // below opens it for the focused view.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 禁止输入表情
     */
    public static InputFilter getEmojiInputFilter() {
        return new EmojiInputFilter();
    }

    /**
     * 禁止输入特殊字符
     */
    public static InputFilter getSpecialCharacterInputFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole inserted range is tested at once, so pasting "ab!c" drops all four
                // characters, not just the "!".
                if (SPECIAL_CHARACTER.matcher(source.subSequence(start, end)).find()) {
                    // Returning "" replaces the insertion with nothing, while null below keeps the
                    // source as typed.
                    return "";
                }
                return null;
            }
        };
    }
}
