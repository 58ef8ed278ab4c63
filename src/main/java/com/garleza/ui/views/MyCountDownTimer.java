/*
 * Schedules ticks through a Handler bound to the main looper, keeping the deadline as an
 * elapsedRealtime value so wall-clock changes do not affect it. start sets the deadline and sends
 * the first message at once. Each message fires onTick and schedules the next one, until the
 * deadline passes and onFinish fires. start, cancel and the handler share the object lock, so the
 * flag and the queued messages stay consistent across threads.
 */
package com.garleza.ui.views;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * 倒计时：每 countDownInterval 回调一次 onTick，结束时回调 onFinish，回调都在主线程；cancel 后不再回调
 */
public abstract class MyCountDownTimer {

    private static final int MSG = 1;

    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private long mStopTimeInFuture;
    /**
     * The handler checks this, so a message delivered after cancel does nothing.
     */
    private boolean mCancelled = false;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (MyCountDownTimer.this) {
                if (mCancelled) {
                    return;
                }
                long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long start = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    // 下一次回调对齐到间隔上，且不晚于结束时间
                    long delay = Math.min(millisLeft, mCountdownInterval) - (SystemClock.elapsedRealtime() - start);
                    // If onTick ran longer than the interval, whole intervals are skipped: 1200 ms
                    // of work gives −200, which becomes 800.
                    while (delay < 0) {
                        delay += mCountdownInterval;
                    }
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };

    /**
     * @param millisInFuture    总时长（毫秒）
     * @param countDownInterval 回调间隔（毫秒）
     */
    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public synchronized void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    public synchronized MyCountDownTimer start() {
        mCancelled = false;
        // Drops messages from an earlier run, so restarting does not double the ticks.
        mHandler.removeMessages(MSG);
        // A zero or negative duration finishes at once, synchronously, on the calling thread.
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
