/*
 * Drives a resend countdown on a TextView: each tick disables it and shows the whole seconds left,
 * and finishing re-enables it with resend text; defaults are 60 s in 1 s steps.
 */
package com.garleza.ui.views;

import android.widget.TextView;

public class VerifyTimeCount extends MyCountDownTimer {
    private TextView tv;

    /**
     * @param millisInFuture    总的时间
     * @param countDownInterval 时间间隔
     */
    public VerifyTimeCount(long millisInFuture, long countDownInterval, TextView tv) {
        super(millisInFuture, countDownInterval);
        this.tv = tv;
    }

    public VerifyTimeCount(TextView tv) {
        this(60000, 1000, tv);
    }


    @Override
    public void onTick(long millisUntilFinished) {
        tv.setEnabled(false);
        // Integer division truncates, e.g. 59500 ms shows 59.
        tv.setText(String.format("%d秒后重新发送", millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        tv.setEnabled(true);
        tv.setText("重新发送");
    }

}
