/*
 * Shares one Handler bound to the main looper, so any thread can post, delay and cancel work on
 * the UI thread. The handler is created when the class loads and lasts for the life of the
 * process.
 */
package com.garleza.base.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler
 */
public class HandlerUtil {

    /**
     * postDelayed 的默认延时（毫秒）
     */
    private static final long DEFAULT_DELAY = 200;

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void post(Runnable r) {
        sHandler.post(r);
    }

    public static void postDelayed(Runnable r) {
        postDelayed(r, DEFAULT_DELAY);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        sHandler.postDelayed(r, delayMillis);
    }

    public static void remove(Runnable r) {
        // Removes only the pending posts of this exact runnable instance.
        sHandler.removeCallbacks(r);
    }

    /**
     * 移除 token 对应的回调和消息，null 时移除全部
     */
    public static void removeAllCallbacks(Object token) {
        sHandler.removeCallbacksAndMessages(token);
    }

    /**
     * 创建一个主线程的 WeakHandler
     */
    public static WeakHandler createHandler() {
        // With a null callback, sent messages are ignored and only posted runnables run.
        return new WeakHandler(Looper.getMainLooper(), null);
    }
}
