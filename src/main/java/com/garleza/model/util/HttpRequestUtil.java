/*
 * Checks on response status strings and URL prefixes.
 */
package com.garleza.model.util;

import android.text.TextUtils;

/**
 * <p>描述：网络请求 工具类 </p>
 */
public class HttpRequestUtil {

    /**
     * Null-safe; only the exact string "1" passes, so " 1" fails.
     */
    public static boolean isRequestSuccess(String status) {
        return TextUtils.equals(status, "1");
    }

    public static boolean isContainsHttp(String head){
        boolean isCotains = false;
        if(!TextUtils.isEmpty(head)){
            head = head.toLowerCase();
            isCotains = head.startsWith(HttpParamUtil.HTTP + "://")
                    ||head.startsWith(HttpParamUtil.HTTPS + "://");
        }
        return isCotains;
    }
}
