/*
 * Lets the user send a friend request to a user whose details arrive in the launching intent. init
 * shows that user's avatar, name and account, and sets input filters on the remark field. The
 * submit handler builds a MessageUploadApplicationBean from the two text fields, the caller's
 * friendship type and stored session values, then passes it to the presenter. When
 * sendApplicationSuccess is called, the activity returns RESULT_OK to the caller that used
 * startActivity for a result, then closes.
 */
package com.garleza.message.friend.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.UIUtil;
import com.garleza.message.R;
import com.garleza.message.friend.bean.GetUserByAccountBean;
import com.garleza.message.friend.bean.MessageUploadApplicationBean;
import com.garleza.message.friend.contract.MessageSendFriendApplicationContract;
import com.garleza.message.friend.presenter.MessageSendFriendApplicationPresenter;
import com.garleza.message.util.MsgUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.views.text.ContainsEmojiEditText;

/**
 * 描述：发送好友申请
 */
public class MessageSendFriendApplicationActivity extends BaseLoadActivity<MessageSendFriendApplicationPresenter>
        implements MessageSendFriendApplicationContract.View {
    private static final String USER_BEAN = "userBean";
    @BindView(com.garleza.qdbb.R.id.iv_header)
    ImageView mIvHeader;
    @BindView(com.garleza.qdbb.R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.et_remark)
    ContainsEmojiEditText mEtRemark;
    @BindView(R.id.et_content)
    ContainsEmojiEditText mEtContent;
    /**
     * Read from the intent with a default of 1, and sent as the request's relationship type.
     */
    private int mFriendshipType;
    private GetUserByAccountBean mGetUserByAccountBean;

    @Override
    protected MessageSendFriendApplicationPresenter createPresenter() {
        // Supplies the presenter that setBtnSubmit later calls as mPresenter.
        return new MessageSendFriendApplicationPresenter();
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        mFriendshipType = intent.getIntExtra("friendshipType", 1);
        mGetUserByAccountBean = (GetUserByAccountBean) intent.getSerializableExtra(USER_BEAN);
        if (mGetUserByAccountBean != null) {
            ImageLoadUtil.displayHeaderCircleOrNameImage(this, mGetUserByAccountBean.headIcon, mGetUserByAccountBean.userName, mIvHeader);
            mTvName.setText(mGetUserByAccountBean.userName);
            mTvMobile.setText(mGetUserByAccountBean.userAccount);
        }
        // Only the remark field gets the MsgUtil filters; the verification message field is left
        // as it is.
        mEtRemark.setFilters(MsgUtil.getListFilters());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.message_activity_send_friend_application;
    }

    @OnClick(R.id.btn_submit)
    public void setBtnSubmit() {
        // Without a user bean there is no recipient, so a tap does nothing and shows no message.
        if (mGetUserByAccountBean != null) {
            String friendDesc = UIUtil.getTextViewStr(mEtRemark);
            String applyDesc = UIUtil.getTextViewStr(mEtContent);
            // The verification message is required but the remark may be empty; for example, a
            // filled remark with a blank message shows the prompt and sends nothing.
            if (TextUtils.isEmpty(applyDesc)) {
                showErrorInfo("请填写验证信息");
            } else {
                MessageUploadApplicationBean uploadApplicationBean = new MessageUploadApplicationBean();
                uploadApplicationBean.applyDesc = applyDesc; // 申请好友描述
                uploadApplicationBean.friendDesc = friendDesc; // 好友备注
                uploadApplicationBean.friendshipType = mFriendshipType; // 关系类型
                // The sender id and the client type come from stored preferences through SpUtil,
                // not from the intent.
                uploadApplicationBean.fromId = SpUtil.getUserId(); // 申请人
                uploadApplicationBean.toId = mGetUserByAccountBean.userId; // 好友 who
                uploadApplicationBean.toName = mGetUserByAccountBean.userName; //  好友 who
                // friendType is copied from the looked-up user and is separate from the
                // friendshipType the caller chose.
                uploadApplicationBean.friendType = mGetUserByAccountBean.friendType;
                uploadApplicationBean.currentAppId = SpUtil.getClientType();
                mPresenter.sendApplication(uploadApplicationBean);
            }
        }
    }

    @Override
    public void sendApplicationSuccess(String data) {
        // The result is set before finish so the caller's onActivityResult receives RESULT_OK.
        setResult(RESULT_OK);
        showErrorInfo("提交申请成功，等待对方同意");
        finish();
    }

    /**
     * @param userInfoBean 用户信息
     */
    public static void startActivity(Activity context, int friendshipType, GetUserByAccountBean userInfoBean, int requestCode) {
        Intent intent = new Intent(context, MessageSendFriendApplicationActivity.class);
        intent.putExtra("friendshipType", friendshipType);
        intent.putExtra(USER_BEAN, userInfoBean);
        // Launched for a result, so the calling Activity learns of a successful submission under
        // requestCode.
        context.startActivityForResult(intent, requestCode);
    }
}
