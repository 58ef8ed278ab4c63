/*
 * Verifies a text-message code before an organization is dissolved. A caller opens the screen
 * through startActivity with a dissolution type and content, and init reads both back from the
 * intent. The get-code button asks the presenter to send a code, and smsSendSucceed then runs a
 * 60-second countdown on that button. The title bar's right action checks the entered code's
 * length and passes it, with both extras, to the presenter's submit. dissolveSucceed, from the
 * contract's View, shows a one-button dialog that leads to re-login.
 */
package com.garleza.my.setting.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.RouterUtil;
import com.garleza.my.setting.contract.MyDissolveSmsVerifyContract;
import com.garleza.my.setting.presenter.MyDissolveSmsVerifyPresenter;
import com.garleza.my.util.CountDownTimerUtils;
import com.garleza.qdbb.R;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.views.TitleView;

/**
 * Screen that checks the code, with its presenter created in createPresenter.
 */
public class MyDissolveSmsVerifyActivity extends BaseLoadActivity<MyDissolveSmsVerifyPresenter> implements MyDissolveSmsVerifyContract.View {

    @BindView(R.id.b_get_verify_code)
    Button mGetVerifyCode;

    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;
    /**
     * Created on the first successful send, then reused for every later send until onDestroy
     * cancels it.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Holds -1 when the launching intent carried no "disDescType" extra; it is forwarded to submit
     * unchanged.
     */
    private int disDescType;
    private String disbandContent;

    @BindView(R.id.cet_code)
    TextView smsCode;

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.my.R.layout.my_activity_dissolve_sms_verify;
    }


    /**
     * The extra keys here must match the ones init reads, or init falls back to -1 and null.
     */
    public static void startActivity(Activity activity, int disDescType, String disbandContent) {
        Intent intent = new Intent(activity, MyDissolveSmsVerifyActivity.class);
        intent.putExtra("disDescType", disDescType);
        intent.putExtra("disbandContent", disbandContent);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        // Read once in init; the title-bar listener captures these fields when it is later
        // clicked.
        disDescType = getIntent().getIntExtra("disDescType", -1);
        disbandContent = getIntent().getStringExtra("disbandContent");
        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String smsCodeString = smsCode.getText().toString();
                // Only a code of exactly six characters reaches the presenter. For example,
                // "123456" is submitted, "" prompts for a code, and "1234" shows the wrong-code
                // message without any call.
                if (smsCodeString.length() == 6) {
                    mPresenter.submit(smsCodeString, disDescType, disbandContent);
                } else if (smsCodeString.length() == 0) {
                    showErrorInfo("请输入验证码");
                } else {
                    showErrorInfo("验证码错误，请重新输入");
                }
            }
        });

    }

    @OnClick(R.id.b_get_verify_code)
    public void getVerifyCode() {
        mPresenter.smsSend();
    }

    @Override
    public void smsSendSucceed() {
        // With a 60000 ms total and a 1000 ms tick, the button gets about 60 updates; a second
        // successful send restarts the same timer.
        if (mCountDownTimerUtils == null) {
            mCountDownTimerUtils = new CountDownTimerUtils(mGetVerifyCode, 60000, 1000);
        }
        mCountDownTimerUtils.start();
    }

    @Override
    public void dissolveSucceed() {
        DialogBuilder.create(this)
                .setMessage("您的企业已解散成功，感谢您的使用，再见！")
                .setDialogType(true)
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog's only button leaves this flow by routing to the re-login
                        // screen.
                        RouterUtil.startReLoginActivity();
                    }
                })
                .build()
                .show();
    }

    @Override
    protected MyDissolveSmsVerifyPresenter createPresenter() {
        return new MyDissolveSmsVerifyPresenter();
    }

    @Override
    protected void onDestroy() {
        // The timer is still null if no code was ever sent; cancelling stops ticks from updating
        // the button after the activity is gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }
}
