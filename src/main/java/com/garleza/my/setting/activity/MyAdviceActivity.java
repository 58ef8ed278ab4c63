/*
 * Lets a user type feedback and send it with the title bar's right button, and offers a support
 * number that can be dialed once the call permission is granted. Typing recolours the send label.
 * Sending rejects empty text, builds a feedback bean and hands it to the presenter; uploadSuccess
 * then shows a message and closes the screen. Tapping the number shows a permission explanation
 * card if CALL_PHONE is not yet granted, then asks the presenter to request the permission.
 * requestPermissionCallback hides the card and dials only when the permission is granted.
 */
package com.garleza.my.setting.activity;

import android.Manifest;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.PhoneUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.my.R;
import com.garleza.my.R2;
import com.garleza.my.companyapproval.bean.UsercentUploadAdviceBean;
import com.garleza.my.companyapproval.contract.MyAdviceContract;
import com.garleza.my.companyapproval.presenter.MyAdvicePresenter;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.text.ContainsEmojiEditText;
import com.garleza.ui.views.text.MySpannable;
import com.garleza.ui.views.text.VerticalImageSpan;
import com.tbruyelle.rxpermissions.RxPermissions;

/**
 * 建议反馈
 */
@Router("mineUsercentAdvice")
public class MyAdviceActivity extends BaseLoadActivity<MyAdvicePresenter> implements MyAdviceContract.View, TextWatcher {

    @BindView(R2.id.tv_call_mobile)
    TextView mTvCallMobile;

    @BindView(R2.id.titleView)
    TitleView mTitleView;

    @BindView(R2.id.et_advice_content)
    ContainsEmojiEditText mEtAdviceContent;

    private String mMobile;

    @BindView(R2.id.public_card_view)
    CardView public_card_view;

    @BindView(R2.id.ic_notice)
    ImageView ic_notice;

    @BindView(R2.id.noticeTitle)
    TextView noticeTitle;

    @BindView(R2.id.noticeContent)
    TextView noticeContent;

    @Override
    protected void init() {

        // mMobile is set before the label is built, and requestPermissionCallback later dials this
        // same field, so the shown number and the dialed number always match.
        mMobile = "13900000000";
        MySpannable mySpannable = new MySpannable("客服帮助：" + mMobile);
        // A single space is appended with a VerticalImageSpan carrying the phone icon, so the icon
        // sits after the number.
        mySpannable.append(" ", new VerticalImageSpan(UIUtil.getDrawable(R.mipmap.my_ic_mobile)));
        mTvCallMobile.setText(mySpannable);

        // The activity is its own TextWatcher; only afterTextChanged does any work.
        mEtAdviceContent.addTextChangedListener(this);

        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.my_activity_advice;
    }

    @Override
    protected MyAdvicePresenter createPresenter() {
        return new MyAdvicePresenter();
    }

    /**
     * Receives the result of the request made in seCallMobile. The explanation card is hidden in
     * both outcomes, and dialing happens only when the permission is granted.
     */
    @Override
    public void requestPermissionCallback(boolean granted) {
        public_card_view.setVisibility(View.GONE);
        if (granted) {
            PhoneUtil.call(MyAdviceActivity.this, mMobile);
        }
    }

    @OnClick(R2.id.tv_call_mobile)
    public void seCallMobile() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The explanation card is shown only when the permission is missing, but the request below
        // runs in both cases.
        if (!rxPermissions.isGranted(Manifest.permission.CALL_PHONE)) {
            public_card_view.setVisibility(View.VISIBLE);
            noticeTitle.setText("电话权限使用说明");
            Glide.with(this).load(R.drawable.base_ic_cd_camera).into(ic_notice);
            noticeContent.setText("用于企点通联系商家，用户等功能");
        }
        mPresenter.requestPermission(this, Manifest.permission.CALL_PHONE);
    }

    private void upload() {

        String content = UIUtil.getTextViewStr(mEtAdviceContent);
        // Empty input shows a prompt and nothing is sent.
        if (TextUtils.isEmpty(content)) {
            showErrorInfo("请输入您的建议");
            return;
        }
        UsercentUploadAdviceBean adviceBean = new UsercentUploadAdviceBean();
        adviceBean.feedbackDesc = content;
        mPresenter.addSysFeedback(adviceBean);
    }

    @Override
    public void uploadSuccess() {
        // showErrorInfo also serves for the success message, shown just before the screen closes.
        showErrorInfo("反馈成功");
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field rather than s, so the label colour tracks the current text: grey when
        // empty, blue otherwise. The colour does not block sending; upload() checks for emptiness
        // itself.
        String content = UIUtil.getTextViewStr(mEtAdviceContent);
        if (TextUtils.isEmpty(content)) {
            mTitleView.setRightText(new MySpannable("发送", new ForegroundColorSpan(UIUtil.getColor(R.color.ui_gray_9a))));
        } else {
            mTitleView.setRightText(new MySpannable("发送", new ForegroundColorSpan(UIUtil.getColor(R.color.ui_blue))));
        }
    }
}
