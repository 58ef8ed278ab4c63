/*
 * Lets the user write feedback and send it through the presenter from the title bar's right
 * button, or call a support number. Sending is refused when the text is empty; on success the view
 * shows a message and finishes the activity. Calling checks the call-phone permission first, shows
 * an explaining card if it is missing, then asks the presenter to request it.
 * requestPermissionCallback hides the card and dials only when the permission is granted. Typing
 * turns the send label grey when the field is empty and blue otherwise.
 */
package com.garleza.qdbb.my.fragment;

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
import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.base.util.PhoneUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.qdbb.R;
import com.garleza.qdbb.my.bean.BbUploadAdviceBean;
import com.garleza.qdbb.my.contract.BbAdviceContract;
import com.garleza.qdbb.my.presenter.BbAdvicePresenter;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.text.ContainsEmojiEditText;
import com.garleza.ui.views.text.MySpannable;
import com.garleza.ui.views.text.VerticalImageSpan;
import com.tbruyelle.rxpermissions.RxPermissions;

public class BbAdviceFragment extends BaseLoadFragment<BbAdvicePresenter> implements BbAdviceContract.View, TextWatcher {

    @BindView(R.id.tv_call_mobile)
    TextView mTvCallMobile;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.et_advice_content)
    ContainsEmojiEditText mEtAdviceContent;

	@BindView(R.id.public_card_view)
	CardView public_card_view;
	@BindView(R.id.noticeTitle)
	TextView noticeTitle;
	@BindView(R.id.noticeContent)
	TextView noticeContent;
	@BindView(R.id.ic_notice)
	ImageView ic_notice;

    private String mMobile;
    @Override
    protected void init() {
        // The number dialed must match the one shown in the text below; the two are written out
        // separately.
        mMobile = "000-55550100";
        MySpannable mySpannable = new MySpannable("客服帮助：000-55550100");
        // Appends a space that carries the phone icon after the number.
        mySpannable.append(" ", new VerticalImageSpan(UIUtil.getDrawable(R.mipmap.bb_ic_call_mobile)));
        mTvCallMobile.setText(mySpannable);
        mEtAdviceContent.addTextChangedListener(this);
        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upload();
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bb_activity_advice;
    }

    @Override
    protected BbAdvicePresenter createPresenter() {
        return new BbAdvicePresenter();
    }

	@Override
	public void requestPermissionCallback(boolean granted) {
		// The card is hidden whether or not the permission was granted; dialing happens only when
		// it was.
		public_card_view.setVisibility(View.GONE);
		if (granted)
			PhoneUtil.call(mActivity, mMobile);
	}

    @OnClick(R.id.tv_call_mobile)
    public void seCallMobile() {
		boolean isGranted = new RxPermissions(mActivity).isGranted(Manifest.permission.CALL_PHONE);
		if (!isGranted) {
			// Explain the phone permission before asking for it
			public_card_view.setVisibility(View.VISIBLE);
			noticeTitle.setText("电话权限使用说明");
			Glide.with(mActivity).load(R.drawable.base_ic_cd_camera).into(ic_notice);
			noticeContent.setText("用于企点通联系商家，用户，客服反馈等功能");
		}
		// The presenter is asked every time, granted or not; dialing happens only in
		// requestPermissionCallback.
		mPresenter.requestPermission(mActivity, new String[]{Manifest.permission.CALL_PHONE});
    }

    private void upload() {
        String feedback = UIUtil.getTextViewStr(mEtAdviceContent);
        if (TextUtils.isEmpty(feedback)) {
            showErrorInfo("请输入您的建议");
            return;
        }
        // Only the feedback text is set here; appId and appVersion stay null in this bean.
        BbUploadAdviceBean bean = new BbUploadAdviceBean();
        bean.feedbackDesc = feedback;
        mPresenter.addSysFeedback(bean);
    }

    @Override
    public void uploadSuccess() {
        showErrorInfo("反馈成功");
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
        // Reads the field again instead of using s, and changes only the label's color; upload
        // still checks for empty text on its own.
        if (TextUtils.isEmpty(UIUtil.getTextViewStr(mEtAdviceContent))) {
            mTitleView.setRightText(new MySpannable("发送", new ForegroundColorSpan(UIUtil.getColor(R.color.ui_gray_9a))));
        } else {
            mTitleView.setRightText(new MySpannable("发送", new ForegroundColorSpan(UIUtil.getColor(R.color.ui_blue))));
        }
    }
}
