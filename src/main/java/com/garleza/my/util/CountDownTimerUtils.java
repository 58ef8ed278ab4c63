/*
 * Adds nothing to the ui module's CountDownTimerUtils, so it behaves exactly like that class with
 * the same TextView, duration and interval.
 */
package com.garleza.my.util;

import android.widget.TextView;

/**
 * 验证码倒计时，与 ui 模块的倒计时相同
 */
public class CountDownTimerUtils extends com.garleza.ui.views.CountDownTimerUtils {

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(textView, millisInFuture, countDownInterval);
    }
}
