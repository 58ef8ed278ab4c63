/*
 * Limits a field to decimal numbers: digits and one point, at most mPointerLength decimals
 * (default 2), a value not above mMaxValue, and at most mIntegerPart + mPointerLength + 1
 * characters. setMaxValue recomputes mIntegerPart from the formatted maximum. filter answers with
 * "" to drop the input, with the source to accept it, or with the replaced part of dest to leave
 * dest unchanged. An exception anywhere also drops the input.
 */
package com.garleza.ui.views.text;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberInputFilter implements InputFilter {
    public static final double MAX_VALUE = 10000000000.0d;
    public static final double MAX_VALUE_2 = 9999999999.0d;
    public static final double MIN_VALUE = 0.01d;
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    Pattern mPattern;
    private int mPointerLength = 2;//小数位数 默认2位
    /**
     * With the no-argument or pointer-length constructor setMaxValue is never called, so
     * mIntegerPart stays 11 and text of up to 14 characters passes the length check.
     */
    private double mMaxValue = MAX_VALUE_2;
    private int mIntegerPart = 11;
    private TextView mTv;

    public NumberInputFilter() {
        mPattern = Pattern.compile("([0-9]|\\" + POINTER + ")*");
    }

    public NumberInputFilter(double maxValue) {
        this();
        setMaxValue(maxValue);
    }

    public NumberInputFilter(int pointerLength) {
        this();
        this.mPointerLength = pointerLength;
    }

    public void setPointerLength(int pointerLength) {
        this.mPointerLength = pointerLength;
    }

    public void setMaxValue(double maxValue) {
        this.mMaxValue = maxValue;
        computeInputLength();
    }

    public void setInputTextView(TextView tv) {
        this.mTv = tv;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        System.out.println("source-->>" + source + "  start-->>" + start + "  end-->>" + end + "  dest-->>" + dest + "   dstart-->>" + dstart + "   dend-->>" + dend);
        CharSequence res = "";
        try {


            if (TextUtils.isEmpty(source)) {

                // A deletion keeps the point when dest is not empty, the deleted character is the
                // point and the digits without it exceed mMaxValue. Example: max 999 and "12.34"
                // give 1234 > 999, so "." is returned.
                if (!TextUtils.isEmpty(dest) && dest.charAt(dstart) == POINTER.charAt(0)) {
                    double sum = Double.parseDouble(dest.toString().replace(POINTER, ""));
                    if (sum > mMaxValue) res = POINTER;
                }
                return res;
            } else {
                String sourceText = source.toString();
                // The text that stays: dest without the range [dstart, dend) that source replaces.
                String destText = dest.subSequence(0, dstart) + "" + dest.subSequence(dend, dest.length());
                if (mPointerLength == 0) {
                    // With zero decimals a leading 0 and any point are refused.
                    if (dest.length() == 0 && source.equals(ZERO)) {// 第一个字符 不能输入0
                        return res;
                    } else if (POINTER.equals(source)) {
                        return res;
                    }
                }
                Matcher matcher = mPattern.matcher(source);
                if (destText.contains(POINTER)) {
                    if (!matcher.matches()) {
                        return res;
                    } else {
                        if (POINTER.equals(source)) {
                            return res;
                        }
                    }
                    int index = destText.indexOf(POINTER);
                    // Characters from the point to the start of the replaced range. More than
                    // mPointerLength keeps the replaced text, which refuses the input.
                    int length = dstart - index;
                    if (length > mPointerLength) {
                        return dest.subSequence(dstart, dend);
                    }
                } else {
                    if (!matcher.matches()) {
                        return res;
                    }
                }
                //添加输入的文本
                String str = destText + sourceText;
                if (!destText.isEmpty()) {
                    //拿到原始字符串
                    char[] resChars = destText.toCharArray();
                    final int length = str.length();
                    //扩容到添加源文本后的长度
                    resChars = Arrays.copyOf(resChars, length);
                    //将dstart之后的字符整体后移源文本的长度
                    int startIndex = dstart + sourceText.length();
                    System.arraycopy(resChars, dstart, resChars, startIndex, length - startIndex);
                    //拿到正确的字符 插入
                    sourceText.getChars(0, sourceText.length(), resChars, dstart);
                    //最终结果
                    str = new String(resChars);
                }

                if (TextUtils.isEmpty(str)) {
                    return res;
                }

                final int length = str.length();

                System.out.println("->>" + str);

                if (str.contains(POINTER)) {
                    int index = str.indexOf(POINTER) + 1;
                    // Decimals follow the first point: with two allowed, "3.145" gives 5 − 2 = 3
                    // and is refused.
                    if ((length - index) > mPointerLength) {
                        return res;
                    }
                }

                // A lone "." fails to parse and the catch refuses it, so the number must start
                // with a digit.
                double sumText = Double.parseDouble(str);
                if (sumText > mMaxValue) {
                    return dest.subSequence(dstart, dend);
                } else if (length > mIntegerPart + mPointerLength + 1) {//1：小数点
                    return res;
                }

                res = sourceText;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    private void computeInputLength() {
        // The default-locale NumberFormat, with grouping off, formats the maximum, rounding it to
        // at most three fraction digits by default.
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
        df.setGroupingUsed(false);
        String s = df.format(mMaxValue);
        // With a point, mIntegerPart is the point's index plus one, otherwise the whole length.
        // Examples: 10000 gives "10000" and 5, and 99.5 gives "99.5" and 3. A locale that writes a
        // comma as the separator never matches the point, so the whole length is taken.
        if (s.contains(POINTER)) {
            mIntegerPart = s.indexOf(POINTER) + 1;
        } else {
            mIntegerPart = s.length();
        }
    }
}
