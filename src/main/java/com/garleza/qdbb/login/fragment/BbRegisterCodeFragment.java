/*
 * Runs the first step of registration: the user enters a mobile, passes an image captcha to get an
 * SMS code, then submits the mobile and the SMS code. setCodeClick validates the mobile and asks
 * BbRegisterCodePresenter for a captcha image. captchaImageSuccess decodes that image into the
 * dialog built once in init and wires the dialog's submit button to verifyCodeRegister, and
 * getCodeSuccess then starts the resend countdown and closes the dialog. The next button sends the
 * mobile and SMS code through referRegister, and referRegisterSuccess hands the verified phone to
 * the host activity. Hiding or destroying the view resets the countdown.
 */
package com.garleza.qdbb.login.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.qdbb.R;
import com.garleza.qdbb.login.activity.BbLoginActivity;
import com.garleza.qdbb.login.bean.CaptchaValidationBean;
import com.garleza.qdbb.login.contract.BbRegisterCodeContract;
import com.garleza.qdbb.login.presenter.BbRegisterCodePresenter;
import com.garleza.qdbb.login.utils.BbCountDownTimerUtils;

public class BbRegisterCodeFragment extends BaseLoadFragment<BbRegisterCodePresenter> implements BbRegisterCodeContract.View {
    @BindView(R.id.tv_code)
    TextView mTvCode;

    @BindView(R.id.cet_mobile)
    EditText mEtMobile;

    @BindView(R.id.cet_code)
    EditText mEtCode;

    @BindView(R.id.btn_next)
    View mBtnNext;

    @BindView(R.id.checkBox)
    CheckBox mCheckBox;

    private BbCountDownTimerUtils mCountDownTimerUtils;

    private String mMobile;//手机号
    
    @Override
    protected void init() {
        // One watcher serves both fields. The next button is enabled only while the mobile and the
        // SMS code are both non-empty, so clearing either one disables it.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBtnNext.setEnabled(
                        !TextUtils.isEmpty(mEtCode.getText()) &&
                                !TextUtils.isEmpty(mEtMobile.getText()));
            }
        };
        mEtMobile.addTextChangedListener(textWatcher);
        mEtCode.addTextChangedListener(textWatcher);
        // The dialog is built once per view and reused for every captcha round; only its image and
        // submit listener change.
        createDialogImageCode();
    }

    TextView btnResendCaptcha;
    ImageView codeImage;
    EditText etCaptchaInput;
    TextView btnSubmit;
    private AlertDialog imageCodeDialog;

    private void createDialogImageCode() {
        // Inflated with a null parent because the dialog, not a layout in this fragment, hosts the
        // view.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.account_mCoreDimEnabled);
        final View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.bb_image_code_dialog, null);
        builder.setView(inflate);
        codeImage = inflate.findViewById(R.id.codeImage);
        etCaptchaInput = inflate.findViewById(R.id.etCaptchaInput);
        btnResendCaptcha = inflate.findViewById(R.id.btnResendCaptcha);
        // Requests a fresh image. The answer comes back through captchaImageSuccess, which swaps
        // the image in the dialog that is already showing.
        btnResendCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getCaptchaImage();
            }
        });
        btnSubmit = inflate.findViewById(R.id.btnSubmit);
        imageCodeDialog = builder.create();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This runs on both hide and show. Setting empty text fires the watcher and disables the
        // next button. The timer is stopped and dropped, so the next getCodeSuccess creates a new
        // one.
        mEtMobile.setText("");
        mEtCode.setText("");
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.callOff();
        }
        mCountDownTimerUtils = null;
    }

    @Override
    protected BbRegisterCodePresenter createPresenter() {
        return new BbRegisterCodePresenter();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bb_fragment_register_code;
    }

    @OnClick(R.id.tv_ysxy)
    void tvYs(){
        RouterUtil.startActivity(mActivity, "qdDefH5?type=qdt_0006&title=《用户隐私协议》");
    }

    /**
     * Order: agreement checkbox, length under 11, then format. On success it asks for a captcha
     * image rather than the SMS code.
     */
    @OnClick(R.id.tv_code)
    void setCodeClick() {
        if (!mCheckBox.isChecked()) {
            showErrorInfo("请先同意样例平台服务及隐私条款");
            return;
        }
        mMobile = UIUtil.getTextViewStr(mEtMobile);
        if (mMobile.length() < 11) {
            showErrorInfo("手机号未满11位，请重新输入");
            return;
        }
        if (!StringUtil.isMobileNO(mMobile)) {
            showErrorInfo("手机号格式错误，请重新输入");
            return;
        }
        mPresenter.getCaptchaImage();
    }

    @OnClick(R.id.btn_next)
    void setBtnNextClick() {
        mPresenter.referRegister(
                UIUtil.getTextViewStr(mEtMobile),
                UIUtil.getTextViewStr(mEtCode));
    }

    @OnClick(R.id.tv_manual)
    void setManualClick() {
        RouterUtil.startActivity(mActivity, "qdDefH5?type=qdt_0002&title=《用户服务协议》");
    }

    @OnClick(R.id.tv_child_ys)
    void tvChildYs() {
        RouterUtil.startActivity(mActivity, "qdDefH5?type=qdt_0011&title=《儿童隐私协议》");
    }


    @Override
    public void getCodeSuccess() {
        showErrorInfo("验证码已发送，请注意查收!");
        // The timer is created on the first success and reused after that until onHiddenChanged or
        // onDestroyView discards it. It updates mTvCode and is given 60000 and 1000.
        if (null == mCountDownTimerUtils) {
            mCountDownTimerUtils = new BbCountDownTimerUtils(mTvCode, 60000, 1000);
        }
        mCountDownTimerUtils.start();
        // Only here and in onDestroyView is the captcha dialog dismissed.
        imageCodeDialog.dismiss();
    }

    /**
     * Passes the mobile that the SMS code was verified for. The host must be a BbLoginActivity, or
     * the cast throws.
     */
    @Override
    public void referRegisterSuccess(String phone) {
        ((BbLoginActivity) mActivity).showFragment(2, phone);
    }

    @Override
    public void captchaImageSuccess(CaptchaValidationBean data) {
        // A null result is ignored and leaves the dialog as it was.
        if (data != null) {
            String base64Img = data.base64Img;
            Bitmap bitmap = decodeBase64ToBitmap(base64Img);
            codeImage.setImageBitmap(bitmap);
            // Shown only if it is not already up, because resend reuses this path while the dialog
            // is open.
            if (!imageCodeDialog.isShowing()) {
                imageCodeDialog.show();
            }
            // The listener is replaced for each new image, so submit sends the imgCodeKey of the
            // image now on screen rather than an earlier one.
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String imgCodeKey = data.imgCodeKey;
                    // The mobile is read again from the field at submit time, not taken from the
                    // mMobile value checked in setCodeClick.
                    String valueInput = etCaptchaInput.getText().toString();
                    mPresenter.verifyCodeRegister(
                            UIUtil.getTextViewStr(mEtMobile),
                            imgCodeKey,
                            valueInput);
                }
            });
        }

    }

    public static Bitmap decodeBase64ToBitmap(String img) {

        // strip a data URI prefix such as "data:image/png;base64,"
        String imgUrl = img.startsWith("data:image/") ? img.split(",")[1] : img;
        // Base64.DEFAULT tolerates line breaks in the text, and malformed Base64 throws
        // IllegalArgumentException. Bytes that are not an image make decodeByteArray return null,
        // and setImageBitmap(null) leaves the ImageView empty.
        byte[] bytes = Base64.decode(imgUrl, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A dialog still showing would outlive the view it belongs to, so it is dismissed along
        // with it.
        if (imageCodeDialog != null && imageCodeDialog.isShowing()) {
            imageCodeDialog.dismiss();
        }
        if (mCountDownTimerUtils != null) {
            // Here the timer is stopped with cancel rather than callOff, and it is dropped
            // together with the view whose text it updates.
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
    }
}
