/*
 * Debug logging under a single tag that prints only when the app is built as debuggable. Each
 * level method checks the flag before writing, and logForRequest prints an OkHttp request's
 * method, URL and a limited view of its body. All output depends on ModelApp.sContext having been
 * set.
 */
package com.garleza.model.util;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.garleza.model.ModelApp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okio.Buffer;

/**
 * 日志工具类，仅在可调试的包中输出
 */
public class LogUtil {

    /**
     * A single tag so that all app output can be filtered together.
     */
    private static final String TAG = "garleza";

    private LogUtil() {
    }

    public static void d(String msg) {
        if (isApkDebugable()) {
            // String.valueOf turns a null message into the text null before passing it on.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (isApkDebugable()) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        if (isApkDebugable()) {
            Log.w(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (isApkDebugable()) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    /**
     * 当前包是否可调试（debuggable）
     */
    public static boolean isApkDebugable() {
        // Checked on every call. Before sContext is set, the result is false, so those log calls
        // print nothing.
        return ModelApp.sContext != null
                && (ModelApp.sContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 输出请求的方法、地址和请求体
     */
    public static void logForRequest(Interceptor.Chain chain, Request request) {
        if (!isApkDebugable()) {
            return;
        }
        String body = "";
        if (request.body() != null) {
            try {
                long length = request.body().contentLength();
                // Bodies of known length up to 4096 bytes are copied into a separate buffer and
                // printed as UTF-8. An unknown length (-1) or a larger body prints only the size,
                // for example (10000 bytes).
                if (length >= 0 && length <= 4096) {
                    Buffer buffer = new Buffer();
                    request.body().writeTo(buffer);
                    body = buffer.readUtf8();
                } else {
                    body = "(" + length + " bytes)";
                }
            } catch (IOException e) {
                // A failure while reading the body is logged in place of the body text, and the
                // request line is still printed.
                body = e.toString();
            }
        }
        Log.d(TAG, request.method() + " " + request.url() + " " + body);
    }
}
