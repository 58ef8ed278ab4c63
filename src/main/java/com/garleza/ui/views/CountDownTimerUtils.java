/*
 * Turns a TextView into a resend-style countdown. On each tick it makes the view unclickable and
 * grey and shows the remaining whole seconds followed by "S", with the first two characters in
 * red. On finish it restores the prompt text, switches to the app's red colour and makes the view
 * clickable again.
 */
package com.garleza.ui.views;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.garleza.ui.R;
import com.garleza.ui.util.ViewUtil;

public class CountDownTimerUtils extends MyCountDownTimer {
    /** 显示倒计时的TextView */
    private TextView mTextView;
    /**
     * @param textView
     *            显示倒计时的TextView
     * @param millisInFuture
     *            总计时时长
     * @param countDownInterval
     *            时间间隔
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture,
                               long countDownInterval) {

        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false); //设置不可点击
        mTextView.setTextColor(Color.GRAY);
        // Integer division drops the fraction, so 59999 ms shows "59S" and 9500 ms shows "9S".
        mTextView.setText(millisUntilFinished / 1000 + "S");  //设置倒计时时间
        //设置按钮为灰色，这时是不能点击的
        /**
         * 超链接 URLSpan
         * 文字背景颜色 BackgroundColorSpan
         * 文字颜色 ForegroundColorSpan
         * 字体大小 AbsoluteSizeSpan
         * 下划线 UnderlineSpan
         */
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        // The span covers the first two characters, which are the digits for "59S" but the digit
        // plus "S" for "9S". The text always has at least two characters, so the span never runs
        // past the end.
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        spannableString.setSpan(span, 0, 2,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);

    }

    @Override
    public void onFinish() {
        // Clickability is restored only here, so the view stays disabled for the whole countdown.
        mTextView.setText("重新获取");
        mTextView.setTextColor(ViewUtil.getColor(R.color.color_myred));
        mTextView.setClickable(true);//重新获得点击
    }
}
