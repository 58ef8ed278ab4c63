/*
 * Counts down on a TextView, showing whole seconds left and blocking clicks, then restores the
 * get-code label and clickability when it finishes.
 */
package com.garleza.store.auth;

import android.widget.TextView;

import com.garleza.ui.views.MyCountDownTimer;

/**
 * <pre>
 *  描述：倒计时
 * </pre>
 */

public class StoreCountDownTime extends MyCountDownTimer {

    private TextView mTv;

    public StoreCountDownTime(TextView tv) {
        super(60000, 1000);
        mTv = tv;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTv.setClickable(false);
        // Integer division truncates, so 59999 ms left shows "59S".
        mTv.setText(millisUntilFinished / 1000 + "S");
    }

    @Override
    public void onFinish() {
        mTv.setText("获取验证码");
        mTv.setClickable(true);
    }
}
