/*
 * Formatting helpers for table rows and numbers, showing a dash wherever text is empty or a number
 * is missing, unparsable or not positive.
 */
package com.garleza.overview.util;

import android.text.TextUtils;

import com.garleza.ui.views.TableLinearLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class Util {

    /**
     * @param tableLinearLayout 表格item
     * @param text              字段
     */
    public static void setTextIsNull(TableLinearLayout tableLinearLayout, String text) {
        if (TextUtils.isEmpty(text)) {
            tableLinearLayout.setRightText("-");
        } else {
            tableLinearLayout.setRightText(text);
        }
    }

    /**
     * 格式化数字转字符串
     */
    public static String formatDoubleNumber(String num) {
        String content = "-";
        if (TextUtils.isEmpty(num)) {
            return content;
        }

        try {
            // Any parse failure, such as "abc", falls through to the dash.
            return formatDoubleNumber(Double.parseDouble(num));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }


    /**
     * 格式化数字转字符串
     */
    public static String formatDoubleNumber(double num) {
        // Double.MIN_VALUE is the smallest positive double, so zero and every negative value show
        // "-", e.g. 0 or -2.5.
        if (num < Double.MIN_VALUE) {
            return "-";
        }

        // Default-locale format without grouping: 1234.5 becomes "1234.5" rather than "1,234.5",
        // and fractions keep at most three digits, e.g. 1.23456 gives "1.235".
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
        df.setGroupingUsed(false);

        return df.format(num);

    }

    public static void setText(TableLinearLayout tableLinearLayout, String left, String right) {

        if (TextUtils.isEmpty(right)) right = "-";

        tableLinearLayout.setLeftText(left);
        tableLinearLayout.setRightText(right);

    }
}
