/*
 * Phone-and-password login screen. Both fields share one TextWatcher that enables the login button
 * only while both hold text. A click checks the phone number and then the password length before
 * passing both to BbLoginPresenter. The presenter answers through the BbLoginContract.View
 * callbacks: loginSuccess closes the screen with RESULT_OK, and firstLogin opens
 * BbBusinessActivity instead. A RESULT_OK that comes back under REQUEST_CODE is handled as a
 * finished login.
 */
package com.garleza.qdbb.login.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.bean.BaseProjectMarketBean;
import com.garleza.base.util.UIUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.qdbb.R;
import com.garleza.qdbb.login.business.activity.BbBusinessActivity;
import com.garleza.qdbb.login.contract.BbLoginContract;
import com.garleza.qdbb.login.presenter.BbLoginPresenter;
import com.garleza.ui.views.text.ClearEditText;

public class BbAccountLoginActivity extends BaseLoadActivity<BbLoginPresenter> implements BbLoginContract.View, TextWatcher {
    //手机号
    @BindView(R.id.cet_mobile)
    ClearEditText mCetMobile;
    //密码
    @BindView(R.id.cet_psd)
    ClearEditText mCetPsd;
    //登陆
    @BindView(R.id.btn_login)
    View mBtnLogin;
    //请求码
    private final int REQUEST_CODE = 0x01;
    private String mMobile;
    private String mPsd;


    @Override
    protected void init() {
        // The same listener is on both fields, so afterTextChanged re-evaluates the button after
        // an edit in either one.
        mCetMobile.addTextChangedListener(this);
        mCetPsd.addTextChangedListener(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bb_activity_account_login;
    }

    @OnClick(R.id.btn_login)
    void loginClick() {
        mMobile = UIUtil.getTextViewStr(mCetMobile);
        // Checks run in order and stop at the first failure: a 7-character entry gets the
        // too-short message, while 11 or more characters go on to StringUtil.isMobileNO.
        if (mMobile.length() < 11) {
            showErrorInfo("手机号未满11位，请重新输入");
        } else if (!StringUtil.isMobileNO(mMobile)) {
            showErrorInfo("手机号格式错误，请重新输入");
        } else {
            mPsd = UIUtil.getTextViewStr(mCetPsd);
            // An empty password matches neither branch, so the click shows no message and makes no
            // request; a password of 1 to 5 characters gets the minimum-length error.
            if (!TextUtils.isEmpty(mPsd)) {
                if (mPsd.length() < 6) {
                    showErrorInfo("密码最小长度为6");
                } else {
                    mPresenter.login(mMobile, mPsd);
                }
            }
        }
    }

    @OnClick(R.id.tv_mobile)
    void finishClick() {
        finish();
    }

    @Override
    protected BbLoginPresenter createPresenter() {
        return new BbLoginPresenter();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads both fields directly rather than s, because s is only the one field that changed;
        // the button stays disabled until each field has at least one character.
        mBtnLogin.setEnabled(!TextUtils.isEmpty(mCetMobile.getText()) && !TextUtils.isEmpty(mCetPsd.getText()));
    }

    @Override
    public void firstLogin(String data) {//首次登陆
        BbBusinessActivity.startActivity(this, "", 1, true);
    }

    @Override
    public void loginSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void loginError() {

    }

    @Override
    public void isUpMarket(BaseProjectMarketBean data) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK under REQUEST_CODE counts, and it goes through loginSuccess so this
        // screen also returns RESULT_OK to its own caller.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            loginSuccess();
        }
    }
}
