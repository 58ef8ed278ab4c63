/*
 * String helpers: null-safe conversion and joining, resource lookup, mainland-style mobile number
 * checks, stripping the query from image URLs, and building a flat JSON object from alternating
 * keys and values. Null inputs become empty strings, false or null as each method states.
 */
package com.garleza.model.util;

import android.support.annotation.StringRes;

import com.garleza.model.ModelApp;
import com.google.gson.JsonObject;

import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * The pattern requires exactly 11 digits. For example, 13812345678 matches, but 12812345678
     * fails on its second digit.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private StringUtil() {
    }

    /**
     * null 返回 ""，其余返回 toString()
     */
    public static String getNotNullString(Object object) {
        return object == null ? "" : object.toString();
    }

    public static String getResStr(@StringRes int resId) {
        return ModelApp.sContext.getString(resId);
    }

    /**
     * 11 位手机号，1 开头，第二位 3-9
     */
    public static boolean isMobileNO(String mobile) {
        // matches() tests the whole string, so extra characters before or after the number fail. A
        // null number returns false.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 依次拼接，null 按 "" 处理
     */
    public static String splice(String... strings) {
        StringBuilder builder = new StringBuilder();
        for (String s : strings) {
            builder.append(getNotNullString(s));
        }
        return builder.toString();
    }

    /**
     * 去掉图片地址后的参数部分（"?" 及之后）
     */
    public static String subImageUrl(String url) {
        if (url == null) {
            return null;
        }
        int index = url.indexOf('?');
        // For example, a.jpg?w=100 becomes a.jpg, and a URL without a question mark is returned
        // unchanged.
        return index == -1 ? url : url.substring(0, index);
    }

    /**
     * 按 key, value, key, value ... 生成 json 对象字符串
     */
    public static String getFormatJson(String... keyValues) {
        JsonObject object = new JsonObject();
        // The i + 1 bound drops an unpaired trailing key: (a, 1, b) gives {"a":"1"}. A repeated
        // key keeps its last value.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            object.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return object.toString();
    }
}
