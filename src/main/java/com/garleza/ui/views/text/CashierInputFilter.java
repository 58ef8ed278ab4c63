/*
 * Limits an amount field to digits and one point, at most mPointerLength decimals (default 2) and
 * a value not above mMaxValue. filter builds the text the edit would produce and answers with ""
 * to drop the input, with the source to accept it, or with the replaced part of dest to leave dest
 * unchanged. An exception anywhere also drops the input.
 */
package com.garleza.ui.views.text;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {
    private static final float MAX_VALUE = 10000000000f;
    private static final String POINTER = ".";
    private static final String ZERO = "0";

    /**
     * Matches any run of digits and points, so a pasted string passes as long as it holds only
     * those characters.
     */
    Pattern mPattern;
    private int mPointerLength = 2;//小数位数 默认2位
    private double mMaxValue = MAX_VALUE;

    public CashierInputFilter() {
        mPattern = Pattern.compile("([0-9]|\\" + POINTER + ")*");
    }

    public CashierInputFilter(double maxValue) {
        this();
        this.mMaxValue = maxValue;
    }

    public void setPointerLength(int pointerLength) {
        this.mPointerLength = pointerLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        System.out.println("source-->>" + source + "  start-->>" + start + "  end-->>" + end + "  dest-->>" + dest + "   dstart-->>" + dstart + "   dend-->>" + dend);
        CharSequence res = "";
        try {


            // An empty source is a deletion. If the character at dstart is the point and the
            // digits without it would exceed mMaxValue, returning the point keeps it. Example: max
            // 10000 and dest "123.45" give 12345 > 10000, so the point stays.
            if (TextUtils.isEmpty(source)) {
                if (dest.charAt(dstart) == POINTER.charAt(0)) {
                    double sum = Double.parseDouble(dest.toString().replace(POINTER, ""));
                    if (sum > mMaxValue) res = POINTER;
                }
                return res;
            } else {
                String sourceText = source.toString();
                // The text that stays: dest without the range [dstart, dend) that source replaces.
                String destText = dest.subSequence(0, dstart) + "" + dest.subSequence(dend, dest.length());
                // With zero decimals, a 0 as the first character and any point are refused.
                if (mPointerLength == 0) {
                    if (dest.length() == 0 && source.equals(ZERO)) {// 第一个字符 不能输入0
                        return res;
                    } else if (POINTER.equals(source)) {
                        return res;
                    }
                }
                Matcher matcher = mPattern.matcher(source);
                // When the text that stays already has a point, a further point is refused.
                if (destText.contains(POINTER)) {
                    if (!matcher.matches()) {
                        return res;
                    } else {
                        if (POINTER.equals(source)) {
                            return res;
                        }
                    }
                    int index = destText.indexOf(POINTER);
                    // Counts characters from the point to the start of the replaced range. Example:
                    // dest "12.34" with the cursor at the end gives 5 − 2 = 3 > 2, so the input is
                    // refused. Insertions before the point give a smaller or negative count and
                    // pass.
                    int length = dstart - index;
                    if (length > mPointerLength) {
                        // Returning the replaced range puts it back, so dest is unchanged; for a
                        // plain insertion that range is empty and nothing is added.
                        return dest.subSequence(dstart, dend);
                    }
                } else {
                    if (!matcher.matches()) {
                        return res;
                    }
                }
                // Rebuilds the text as it would look after the edit, inserting source at dstart.
                // Example: dest "12", dstart 1, source "5" gives "152".
                String str = destText + sourceText;
                // For an empty destText, str is just the source.
                if (!destText.isEmpty()) {
                    char[] resChars = destText.toCharArray();
                    final int length = str.length();
                    resChars = Arrays.copyOf(resChars, length);
                    int startIndex = dstart + sourceText.length();
                    System.arraycopy(resChars, dstart, resChars, startIndex, length - startIndex);
                    sourceText.getChars(0, sourceText.length(), resChars, dstart);
                    str = new String(resChars);
                }

                if (TextUtils.isEmpty(str)) {
                    return res;
                }

                final int length = str.length();

                System.out.println("str ->>" + str);

                // Decimals are counted after the first point: "1.234" gives 5 − 2 = 3 > 2 and is
                // refused.
                if (str.contains(POINTER)) {
                    int index = str.indexOf(POINTER) + 1;
                    if ((length - index) > mPointerLength) {
                        return res;
                    }
                }

                // A lone "." throws NumberFormatException here, which the catch turns into a
                // refusal, so an amount must start with a digit.
                double sumText = Double.parseDouble(str);
                if (sumText > mMaxValue) {
                    return dest.subSequence(dstart, dend);
                } else if (length > 14) {
                    return res;
                }

                res = sourceText;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }
}
