/*
 * Drives the phone-and-password login screen: it validates input locally and hands valid
 * credentials to BbLoginPresenter, which answers through the BbLoginContract.View callbacks. The
 * fragment is itself the TextWatcher for both fields and recolors the login button as they fill.
 * Success can arrive three ways: loginSuccess from the presenter, a BbLoginSuccessEventBean on the
 * event bus, or an OK result from BbAccountLoginActivity started with REQUEST_CODE. Event bus
 * registration in init is paired with unregistration in onDestroyView.
 */
package com.garleza.qdbb.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.bean.BaseProjectMarketBean;
import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.qdbb.R;
import com.garleza.qdbb.login.activity.BbAccountLoginActivity;
import com.garleza.qdbb.login.activity.BbForgetPsdActivity;
import com.garleza.qdbb.login.bean.BbLoginSuccessEventBean;
import com.garleza.qdbb.login.business.activity.BbBusinessActivity;
import com.garleza.qdbb.login.contract.BbLoginContract;
import com.garleza.qdbb.login.presenter.BbLoginPresenter;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.DrawableShapeHelper;
import com.garleza.ui.views.text.ClearEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录
 */

public class BbLoginFragment extends BaseLoadFragment<BbLoginPresenter> implements BbLoginContract.View, TextWatcher {
    @BindView(R.id.cet_mobile)
    ClearEditText mCetMobile;
    @BindView(R.id.cet_psd)
    ClearEditText mCetPsd;
    @BindView(R.id.btn_login)
    TextView mBtnLogin;
    @BindView(R.id.checkBox)
    CheckBox mLoginCheckBox;

    private String mMobile, mPsd; //手机号和密码
    private Drawable drawableGray, drawableBlue;


    @Override
    protected void init() {
        // Registered here and unregistered in onDestroyView, so the subscriber lives exactly as
        // long as the view does.
        EventBusUtil.register(this);
        // Both backgrounds are built once with a 2 dp corner radius and swapped by
        // afterTextChanged. The button starts gray because both fields start empty.
        drawableGray = new DrawableShapeHelper().solid(R.color.ui_gray).radius(DisplayUtil.dip2px(2)).build();
        drawableBlue = new DrawableShapeHelper().solid(R.color.ui_blue).radius(DisplayUtil.dip2px(2)).build();
        mBtnLogin.setBackground(drawableGray);
        mCetMobile.addTextChangedListener(this);
        mCetPsd.addTextChangedListener(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bb_fragment_login;
    }


    @OnClick(R.id.btn_login)
    void loginClick() {
        mMobile = UIUtil.getTextViewStr(mCetMobile);
        // Checks run in a fixed order, and the first failure shows its message and stops:
        // agreement box, then length under 11, then StringUtil.isMobileNO. A 10-character entry
        // such as 1380013800 stops at the length check, while longer input goes on to the format
        // check.
        if (!mLoginCheckBox.isChecked()) {
            showErrorInfo("请先同意示例应用服务及隐私条款");
            return;
        }
        if (mMobile.length() < 11) {
            showErrorInfo("手机号未满11位，请重新输入");
            return;
        }
        if (!StringUtil.isMobileNO(mMobile)) {
            showErrorInfo("手机号格式错误，请重新输入");
            return;
        }
        mPsd = UIUtil.getTextViewStr(mCetPsd);
        // An empty password returns with no message. A non-empty one shorter than 6, such as
        // 12345, shows the minimum-length error, and only 6 or more characters reach the
        // presenter.
        if (!TextUtils.isEmpty(mPsd)) {
            if (mPsd.length() >= 6) {
                mPresenter.login(mMobile, mPsd);
            } else {
                showErrorInfo("密码最小长度为6");
            }
        }
    }

    @OnClick(R.id.tv_qdd_account)
    void accountClick() {
        // The result comes back in onActivityResult, which treats RESULT_OK for this request code
        // as a completed login.
        startActivityForResult(new Intent(mActivity, BbAccountLoginActivity.class), REQUEST_CODE);
    }

    @OnClick(R.id.tv_ysxy)
    void tvYs() {
        RouterUtil.startActivity(mActivity, "qdDefH5?type=qdt_0006&title=《用户隐私协议》");
    }

    @OnClick(R.id.tv_child_yz)
    void tvChildYs() {
        RouterUtil.startActivity(mActivity, "qdDefH5?type=qdt_0011&title=《儿童隐私协议》");
    }

    @OnClick(R.id.tv_protocol)
    void protocolClick() {
        RouterUtil.startActivity(mActivity, "qdDefH5?type=qdt_0002&title=《用户服务协议》");
    }

    @OnClick(R.id.tv_forget_psd)
    void forgetClick() {
        startActivity(new Intent(mActivity, BbForgetPsdActivity.class));
    }

    @Override
    protected BbLoginPresenter createPresenter() {
        return new BbLoginPresenter();
    }

    @Override
    public void loginSuccess() {
        // Opens the "main" route and finishes the host activity, so back navigation does not
        // return to this screen.
        RouterUtil.startActivity(mActivity, "main");
        mActivity.finish();
    }

    @Override
    public void firstLogin(String name) {
        // The name argument is not used; the business activity is opened with an empty string, 1
        // and true.
        BbBusinessActivity.startActivity(mActivity, "", 1, true);
    }

    @Override
    public void loginError() {

    }

    @Override
    public void isUpMarket(BaseProjectMarketBean market) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginSuccess(BbLoginSuccessEventBean eventBean) {
        mActivity.finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are read on every edit of either one. The color only shows whether both hold
        // text; the button stays clickable either way, and loginClick does the real checks.
        if (TextUtils.isEmpty(mCetMobile.getText()) || TextUtils.isEmpty(mCetPsd.getText())) {
            mBtnLogin.setBackground(drawableGray);
        } else {
            mBtnLogin.setBackground(drawableBlue);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    /**
     * Value 1, shared by accountClick and onActivityResult to recognize the account-login result.
     */
    private final int REQUEST_CODE = 0X1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loginSuccess();
        }
    }
}
