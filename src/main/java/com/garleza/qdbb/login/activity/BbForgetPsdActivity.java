/*
 * Password-reset screen that needs a phone number, an SMS code and a new password. Asking for a
 * code first requests an image captcha from the presenter. captchaImageSuccess shows it in a
 * dialog that init builds once, and the dialog's submit button sends the phone number, the captcha
 * key and the typed answer to verifyCodeModifyPwd. getCodeSuccess then starts a 60-second
 * countdown on the code link and closes the dialog. The update button is enabled only while all
 * three fields hold text; it sends phone, new password and code to referModifyPwd, and
 * referModifyPwdSuccess closes the screen.
 */
package com.garleza.qdbb.login.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.UIUtil;
import com.garleza.qdbb.R;
import com.garleza.qdbb.login.bean.CaptchaValidationBean;
import com.garleza.qdbb.login.contract.BbForgetContract;
import com.garleza.qdbb.login.presenter.BbForgetPresenter;
import com.garleza.qdbb.login.utils.BbCountDownTimerUtils;
import com.garleza.ui.views.text.ClearEditText;

/**
 * 忘记密码
 */
public class BbForgetPsdActivity extends BaseLoadActivity<BbForgetPresenter> implements BbForgetContract.View, CompoundButton.OnCheckedChangeListener, TextWatcher {

    @BindView(R.id.cb_eye)
    CheckBox mCbEye;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    //手机号
    @BindView(R.id.cet_mobile)
    ClearEditText mCetMobile;
    //密码
    @BindView(R.id.cet_psd)
    EditText mCetPsd;
    //验证码
    @BindView(R.id.cet_code)
    EditText mCetCode;
    //修改密码
    @BindView(R.id.btn_update)
    View mBtnUpdate;

    private BbCountDownTimerUtils mCountDownTimerUtils;
    private String mMobile;

    private AlertDialog imageCodeDialog;  //验证码弹出层
    ImageView codeImage;   //验证码图片
    EditText etCaptchaInput; //验证码input
    TextView btnResendCaptcha; //点击更新验证码链接
    TextView btnSubmit; //点击提交按钮

    @Override
    protected void init() {
        // The eye checkbox toggles whether the new password is shown; all three text fields share
        // one watcher that drives the update button.
        mCbEye.setOnCheckedChangeListener(this);
        mCetMobile.addTextChangedListener(this);
        mCetPsd.addTextChangedListener(this);
        mCetCode.addTextChangedListener(this);
        // 初始化图形验证码弹出框
        createDialogImageCode();
    }

    @Override
    protected BbForgetPresenter createPresenter() {
        return new BbForgetPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bb_activity_forget_psd;
    }

    private  void createDialogImageCode() {
        // The dialog is built once and reused; its views are kept in fields so captchaImageSuccess
        // can fill in the image and rebind the submit button each time.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.account_mCoreDimEnabled);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.bb_image_code_dialog, null);
        builder.setView(dialogView);

        codeImage = (ImageView) dialogView.findViewById(R.id.codeImage);
        etCaptchaInput = (EditText) dialogView.findViewById(R.id.etCaptchaInput);
        btnResendCaptcha = (TextView) dialogView.findViewById(R.id.btnResendCaptcha);
        // Asks the presenter for a new captcha image; the answer comes back through
        // captchaImageSuccess, which leaves an already open dialog open.
        btnResendCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getCaptchaImage();
            }
        });
        btnSubmit = (TextView) dialogView.findViewById(R.id.btnSubmit);

        imageCodeDialog = builder.create();

    }

    //获取验证码
    @OnClick(R.id.tv_code)
    void setCodeClick() {
        mMobile = UIUtil.getTextViewStr(mCetMobile);
        // Only the length is checked here, and it must be exactly 11: both 10 and 12 characters
        // get the error.
        if (mMobile.length() != 11) {
            showErrorInfo("请输入正确的手机号");
        } else {
            mPresenter.getCaptchaImage();
        }
    }

    //关闭
    @OnClick(R.id.iv_close)
    void setFinish() {
        finish();
    }

    //修改
    @OnClick(R.id.btn_update)
    void setBtnUpdate() {
        String newPwd = UIUtil.getTextViewStr(mCetPsd);
        // The phone and code fields are sent as they are; only the new password is checked here,
        // and fewer than 6 characters, including none, stops the request.
        if (TextUtils.isEmpty(newPwd) || newPwd.length() < 6) {
            showErrorInfo("密码最小长度为6");
            return;
        }
        mPresenter.referModifyPwd(UIUtil.getTextViewStr(mCetMobile), newPwd, UIUtil.getTextViewStr(mCetCode));
    }

    @Override
    public void getCodeSuccess() {
        showErrorInfo("验证码已发送，请注意查收!");
        // The timer is created on the first success only, with a 60000 ms total and a 1000 ms
        // tick, and the same object is started again on later successes.
        if (mCountDownTimerUtils == null) {
            mCountDownTimerUtils = new BbCountDownTimerUtils(mTvCode, 60000, 1000);
        }
        mCountDownTimerUtils.start();
        // 发送验证码成功之后，关闭图形验证码弹出框
        imageCodeDialog.dismiss();
    }

    @Override
    public void referModifyPwdSuccess() {
        showErrorInfo("密码修改成功");
        finish();
    }

    @Override
    public void captchaImageSuccess(final CaptchaValidationBean bean) {
        // A null bean leaves the dialog and the previous submit listener unchanged.
        if (bean != null) {
            String captchaImage = bean.base64Img;
            Bitmap bitmap = decodeBase64ToBitmap(captchaImage);
            codeImage.setImageBitmap(bitmap);
            // show is skipped when a refreshed image arrives while the dialog is already open.
            if(!imageCodeDialog.isShowing()) {
                imageCodeDialog.show();
            }
            // The listener is replaced for each image, so submit always sends the imgCodeKey of
            // the image now shown, together with whatever is typed at the moment of the click.
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String codeKey = bean.imgCodeKey;
                    String codeValue = etCaptchaInput.getText().toString();
                    mPresenter.verifyCodeModifyPwd(UIUtil.getTextViewStr(mCetMobile), codeKey, codeValue);
                }
            });
        }
    }

    /**
     * A data-URI header is stripped by keeping the part after the first comma, so
     * "data:image/png;base64,AAAA" becomes "AAAA"; any other string is decoded as it is.
     * Base64.decode throws IllegalArgumentException on invalid input, and
     * BitmapFactory.decodeByteArray returns null when the bytes are not an image it can read.
     */
    public static Bitmap decodeBase64ToBitmap(String base64String) {

        // 去掉 Base64 字符串前的 "data:image/jpeg;base64," 前缀
        String base64Image = base64String.startsWith("data:image/") ? base64String.split(",")[1] : base64String;

        // 将 Base64 字符串解码为字节数组
        byte[] imageBytes = Base64.decode(base64Image, Base64.DEFAULT);

        // 将字节数组转换为 Bitmap
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

        return bitmap;
    }




    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Changing the input type can move the cursor, so each branch puts the selection back at
        // the end of the text.
        if (isChecked) {
            //显示密码
            mCetPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Editable etable = mCetPsd.getText();
            Selection.setSelection(etable, etable.length());
        } else {
            //隐藏密码
            mCetPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Editable etable = mCetPsd.getText();
            Selection.setSelection(etable, etable.length());
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy because a dialog still showing when its
        // activity is destroyed leaks its window.
        if (imageCodeDialog != null && imageCodeDialog.isShowing()) {
            imageCodeDialog.dismiss();
        }
        super.onDestroy();
        // Cancelling the countdown stops further ticks on mTvCode once the screen is gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads all three fields rather than s, since s is only the field that changed; the button
        // stays disabled until each has at least one character.
        mBtnUpdate.setEnabled(!TextUtils.isEmpty(mCetCode.getText()) && !TextUtils.isEmpty(mCetMobile.getText()) && !TextUtils.isEmpty(mCetPsd.getText()));
    }
}
