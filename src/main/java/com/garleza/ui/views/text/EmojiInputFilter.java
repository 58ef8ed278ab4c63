/*
 * Rejects a whole insertion when any of its code points is in the ranges isEmoji lists; returning
 * null accepts the source unchanged.
 */
package com.garleza.ui.views.text;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 过滤表情：输入内容含表情字符时整段不输入
 */
public class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Steps by code point, so a surrogate pair is tested as one character.
        for (int i = start; i < end; ) {
            int cp = Character.codePointAt(source, i);
            if (isEmoji(cp)) {
                return "";
            }
            i += Character.charCount(cp);
        }
        return null;
    }

    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FFFF) || (cp >= 0x2600 && cp <= 0x27BF) || cp == 0x200D || cp == 0xFE0F
                || (cp >= 0x2B00 && cp <= 0x2BFF);
    }
}
