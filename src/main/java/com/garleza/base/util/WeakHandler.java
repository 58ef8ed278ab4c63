/*
 * Holds a strong reference to the callback here, while a static Handler subclass holds only a weak
 * one. Pending messages in the looper's queue therefore do not keep the callback alive once this
 * object is unreachable, and messages that arrive after that are dropped. The send, post and
 * remove methods pass straight through to the inner handler.
 */
package com.garleza.base.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 不让消息队列强引用 Callback（通常是 Activity/Fragment 的内部类）的 Handler：
 * 内部 Handler 只弱引用 Callback，Callback 由本对象持有，本对象随界面释放后未处理的消息不再回调
 */
public class WeakHandler {

    /**
     * The only strong reference to the callback. It keeps the weak reference in mExec valid for as
     * long as this object lives.
     */
    private final Handler.Callback mCallback;
    private final ExecHandler mExec;

    public WeakHandler(Handler.Callback callback) {
        // On a thread that has no looper, falls back to the main looper instead of failing.
        this(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), callback);
    }

    public WeakHandler(Looper looper, Handler.Callback callback) {
        mCallback = callback;
        mExec = new ExecHandler(looper, new WeakReference<>(callback));
    }

    public boolean post(Runnable r) {
        // Handler runs a posted runnable directly, so posts bypass the weak-callback check in
        // handleMessage.
        return mExec.post(r);
    }

    public boolean sendEmptyMessage(int what) {
        return mExec.sendEmptyMessage(what);
    }

    public boolean sendMessage(Message msg) {
        return mExec.sendMessage(msg);
    }

    public boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return mExec.sendEmptyMessageDelayed(what, delayMillis);
    }

    /**
     * @param uptimeMillis 以 SystemClock.uptimeMillis() 为基准的时间点
     */
    public boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return mExec.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    /**
     * token 为 null 时移除全部回调和消息
     */
    public void removeCallbacksAndMessages(Object token) {
        mExec.removeCallbacksAndMessages(token);
    }

    private static class ExecHandler extends Handler {
        private final WeakReference<Handler.Callback> mCallback;

        ExecHandler(Looper looper, WeakReference<Handler.Callback> callback) {
            super(looper);
            mCallback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            // Null once the callback has been collected, or when it was null from the start; in
            // either case the message is discarded.
            Handler.Callback callback = mCallback.get();
            if (callback != null) {
                callback.handleMessage(msg);
            }
        }
    }
}
