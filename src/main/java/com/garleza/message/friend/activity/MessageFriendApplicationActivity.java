/*
 * Shows one friend application passed in as a serialized MessageGetApplyByIdBean: the sender's
 * avatar, name, verification message and account. The agree button acts only while state is 0. It
 * hands the application id and friendType to MessageAddRemarkActivity, which performs the accept,
 * and closes this screen.
 */
package com.garleza.message.friend.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseActivity;
import com.garleza.message.R;
import com.garleza.message.friend.bean.MessageGetApplyByIdBean;
import com.garleza.ui.util.ImageLoadUtil;

public class MessageFriendApplicationActivity extends BaseActivity {

    public static final String APPLICATION_BEAN = "applicationBean";

    @BindView(com.garleza.qdbb.R.id.iv_header)
    ImageView mIvHeader;

    @BindView(com.garleza.qdbb.R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_content)
    TextView mTvContent;

    @BindView(R.id.tv_mobile)
    TextView mTvMobile;

    @BindView(R.id.btn_agree)
    Button mBtnAgree;

    private String mFriendApplyId;

    private MessageGetApplyByIdBean mMessageGetApplyByIdBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.message_activity_friend_application_detail;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        mFriendApplyId = intent.getStringExtra("friendApplyId");
        // The bean must be present, since init dereferences it right away; setBtnAgree null-checks
        // it separately.
        mMessageGetApplyByIdBean = (MessageGetApplyByIdBean) intent.getSerializableExtra(APPLICATION_BEAN);
        ImageLoadUtil.displayHeaderCircleOrNameImage(this, mMessageGetApplyByIdBean.fromHeadIcon,
                mMessageGetApplyByIdBean.fromName, mIvHeader);
        mTvName.setText(mMessageGetApplyByIdBean.fromName);
        mTvContent.setText("验证消息：" + mMessageGetApplyByIdBean.applyDesc);
        mTvMobile.setText(mMessageGetApplyByIdBean.fromUserAccount);
        // State 0 is a waiting application; every other state shows the already-agreed label.
        if (mMessageGetApplyByIdBean.state == 0) {
            mBtnAgree.setText("同意");
        } else {
            mBtnAgree.setText("已同意");
        }
    }


    @OnClick(R.id.btn_agree)
    public void setBtnAgree() {
        if (mMessageGetApplyByIdBean != null && mMessageGetApplyByIdBean.state == 0) {
            // friendType is passed on as the remark screen's sourceAppId extra.
            MessageAddRemarkActivity.startActivity(this, mFriendApplyId, mMessageGetApplyByIdBean.friendType);
            // Finishing here means that leaving the remark screen returns to the list rather than
            // to this screen.
            finish();
        }
    }


    public static void startActivity(Context context, String friendApplyId,
                                     MessageGetApplyByIdBean messageGetApplyByIdBean) {
        Intent intent = new Intent(context, MessageFriendApplicationActivity.class);
        intent.putExtra("friendApplyId", friendApplyId);
        // Put as a Serializable extra, which init reads back with getSerializableExtra.
        intent.putExtra(APPLICATION_BEAN, messageGetApplyByIdBean);
        context.startActivity(intent);
    }
}
