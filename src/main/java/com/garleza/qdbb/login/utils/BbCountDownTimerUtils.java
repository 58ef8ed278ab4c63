/*
 * Drives a "get code" TextView from a countdown timer. While ticking, the view is not clickable
 * and shows the whole seconds left. When the timer ends, it becomes clickable with retry text.
 * callOff stops the timer early and restores the initial label.
 */
package com.garleza.qdbb.login.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.garleza.qdbb.R;
import com.garleza.ui.util.ViewUtil;
import com.garleza.ui.views.MyCountDownTimer;

public class BbCountDownTimerUtils extends MyCountDownTimer {
    private TextView mTextView;

    public BbCountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);//设置不能点击
        mTextView.setTextColor(ViewUtil.getColor(R.color.ui_blue));
        mTextView.setText(millisUntilFinished / 1000 + "S后重发");//设置倒计时时间

        // Colours characters 0–2, which covers both digits for 10 s and above; for a single digit
        // it covers the digit and the S. The text is never shorter than "0S后重发", so the span end
        // of 2 stays within bounds.
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());  //获取按钮的文字
        ForegroundColorSpan span = new ForegroundColorSpan(ViewUtil.getColor(R.color.ui_blue));
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    /**
     * Cancels before resetting so no later tick overwrites the label; the text colour is left as
     * the ticks set it.
     */
    public void callOff() {
        cancel();
        mTextView.setClickable(true);
        mTextView.setText("获取验证码");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setTextColor(ViewUtil.getColor(R.color.ui_blue));
        mTextView.setClickable(true);
    }

}
