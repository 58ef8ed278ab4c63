/*
 * Cycles a TextSwitcher through an array of strings by posting itself as a Runnable on its own
 * message queue. start and stop control the posting through mRunning and removeCallbacks.
 * Detaching from the window calls stop, so no ticks run after the view is gone.
 */
package com.garleza.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.garleza.ui.R;
import com.garleza.ui.util.ViewUtil;

/**
 * 轮流滚动显示多条文字（如公告标题），每条停留 duration 毫秒
 */
public class AdvTextSwitcher extends TextSwitcher implements Runnable {

    /**
     * Never null, since setTexts replaces null with an empty array.
     */
    private String[] mTexts = new String[0];
    private int mIndex;
    private int mDuration = 3000;
    private boolean mRunning;

    public AdvTextSwitcher(Context context) {
        this(context, null);
    }

    public AdvTextSwitcher(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // TextSwitcher asks this factory for its two child views, so both get the same style.
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(context);
                textView.setSingleLine();
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextColor(ViewUtil.getColor(R.color.ui_black_3f));
                return textView;
            }
        });
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public AdvTextSwitcher setTexts(String[] texts) {
        mTexts = texts == null ? new String[0] : texts;
        // Resets to the first text without touching the loop, so a running switcher moves on from
        // index 0 at its next tick.
        mIndex = 0;
        setCurrentText(mTexts.length > 0 ? mTexts[0] : "");
        return this;
    }

    public AdvTextSwitcher setDuration(int duration) {
        // The new value is used at the next postDelayed; a tick that is already scheduled keeps
        // its old delay.
        mDuration = duration;
        return this;
    }

    /**
     * 开始轮播，少于两条时不滚动
     */
    public void start() {
        // Clears any pending post, so calling start twice does not run two loops.
        stop();
        if (mTexts.length > 1) {
            mRunning = true;
            postDelayed(this, mDuration);
        }
    }

    public void stop() {
        mRunning = false;
        removeCallbacks(this);
    }

    @Override
    public void run() {
        // The checks stop the loop if a tick arrives after stop, or after the texts shrink to
        // fewer than two.
        if (mRunning && mTexts.length > 1) {
            // Wraps around: with 3 texts, index 2 advances to 0.
            mIndex = (mIndex + 1) % mTexts.length;
            setText(mTexts[mIndex]);
            postDelayed(this, mDuration);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
