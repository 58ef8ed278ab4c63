/*
 * Shows one friend's profile, loaded by the presenter from the friendshipId, friendshipType and
 * friendType extras, and offers remark editing, avatar preview, chat, a phone call and friend
 * deletion. initUserDetail stores the loaded bean, and the actions do nothing until it is set.
 * Results pass both ways. The remark screen's result either reloads the profile or closes this
 * screen. Deletion, or any close triggered by a result, reports RESULT_OK back to the caller, such
 * as the application list.
 */
package com.garleza.message.friend.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.PhoneUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.message.friend.bean.MessageFriendDetailBean;
import com.garleza.message.friend.contract.MessageFriendDetailContract;
import com.garleza.message.friend.presenter.MessageFriendDetailPresent;
import com.garleza.model.util.StringUtil;
import com.garleza.qdbb.R;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.dialog.UIBottomSheetDialog;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;

import java.util.Locale;

@Router("msgFriendDetail")
public class MessageFriendDetailActivity extends BaseLoadActivity<MessageFriendDetailPresent> implements MessageFriendDetailContract.View {

    @BindView(R.id.iv_header)
    ImageView mIvHeader;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(com.garleza.mq.R.id.tll_remark)
    TableLinearLayout mTllRemark;

    @BindView(com.garleza.message.R.id.tv_phone)
    TextView mTvPhone;

    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;

    private MessageFriendDetailBean mMessageFriendDetailBean;

    private int mFriendType;

    private String mUserId, mUserType, mMobile;

    /**
     * RESULT_FIRST_USER is reused as the request code for the remark screen so onActivityResult
     * can recognise that result.
     */
    private static final int CHANGE_SUCCESS = Activity.RESULT_FIRST_USER;

    @Override
    protected MessageFriendDetailPresent createPresenter() {
        return new MessageFriendDetailPresent();
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        mUserId = intent.getStringExtra("friendshipId");
        mUserType = intent.getStringExtra("friendshipType");
        // friendType arrives as a String extra (see startActivity) and is parsed with a default of
        // 0.
        mFriendType = FormatUtil.parseInt(intent.getStringExtra("friendType"), 0);
        // The profile request starts here; the views are filled later, when initUserDetail is
        // called.
        mPresenter.getUserById(mUserId, mUserType, mFriendType);
        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.message.R.layout.message_activity_friend_detail;
    }

    @Override
    public void initUserDetail(MessageFriendDetailBean messageFriendDetailBean) {
        mMessageFriendDetailBean = messageFriendDetailBean;
        String name = messageFriendDetailBean.userName;
        ImageLoadUtil.displayHeaderCircleOrNameImage(this, messageFriendDetailBean.headIcon, name, mIvHeader);
        mTvName.setText(name);
        // A null or empty remark shows placeholder text instead.
        mTllRemark.setRightText(messageFriendDetailBean.friendDesc != null && !TextUtils.equals(messageFriendDetailBean.friendDesc, "") ?
                messageFriendDetailBean.friendDesc : "还未设置备注");
        mMobile = messageFriendDetailBean.userAccount;
        mTvPhone.setText(mMobile);
    }

    @Override
    public void deleteFriendSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @OnClick(R.id.tll_remark)
    public void setTllRemark() {
        if (mMessageFriendDetailBean == null) {
            return;
        }
        Intent intent = new Intent(this, MessageAddRemarkActivity.class);
        // No friendApplyId is put, so the remark screen runs in edit mode and updates this
        // friendship's remark.
        intent.putExtra("friendshipId", mMessageFriendDetailBean.friendshipId);
        intent.putExtra("friendDesc", mMessageFriendDetailBean.friendDesc);
        startActivityForResult(intent, CHANGE_SUCCESS);

    }

    @OnClick(R.id.iv_header)
    public void headerClick() {
        if (mMessageFriendDetailBean != null) {
            TakePhotoViewUtil.startHeadActivity(this, mMessageFriendDetailBean.headIcon,
                    mMessageFriendDetailBean.userName, false);
        }
    }

    @OnClick(R.id.btn_submit)
    public void setBtnSubmit() {
        if (mMessageFriendDetailBean != null) {
            // Opens chat through the router. Name, chat id and avatar are URI-encoded so
            // characters such as & or = cannot break the query string, and chatType is fixed at 1.
            RouterUtil.startActivity(this,
                    String.format(Locale.getDefault(), "contactsChat?chatUserNick=%s&chatUserId=%s&chatType=%s&chatUserPic=%s",
                            Uri.encode(mMessageFriendDetailBean.userName), Uri.encode(mMessageFriendDetailBean.easemobIm),
                            Integer.valueOf(1), Uri.encode(mMessageFriendDetailBean.headIcon)));
        }
    }

    @OnClick(R.id.iv_call_phone)
    public void callPhoneClick() {
        // mMobile is set from userAccount in initUserDetail, so the call dialog can appear only
        // after the profile has loaded.
        if (mMobile != null) {
            DialogBuilder.create(this).setMessage(mMobile).setNegativeButton("取消", null
                    , UIUtil.getColor(com.garleza.message.R.color.ui_blue)).setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The call itself happens in requestPermissionCallback, once the permission
                    // result is known.
                    mPresenter.requestPermission(MessageFriendDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE});
                }
            }, UIUtil.getColor(com.garleza.message.R.color.ui_blue)).build().show();
        }
    }

    public static void startActivity(Activity context, String userId, String userType, int friendType, int requestCode) {
        Intent intent = new Intent(context, MessageFriendDetailActivity.class);
        intent.putExtra("friendshipId", userId);
        intent.putExtra("friendshipType", userType);
        // Stored as a String, which init parses back into an int.
        intent.putExtra("friendType", String.valueOf(friendType));
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results matter; a canceled return changes nothing.
        if (resultCode == RESULT_OK) {
            // A remark saved through updateSuccess returns no data: the profile reloads, the
            // screen stays open and RESULT_OK is kept for the caller. Any other OK result,
            // including the remark screen's non-null Intent from updateError, is passed upward and
            // this screen closes.
            if (requestCode == CHANGE_SUCCESS && data == null) {
                mPresenter.getUserById(mUserId, mUserType, mFriendType);
                setResult(RESULT_OK);
            } else {
                setResult(RESULT_OK);
                finish();
            }

        }
    }

    /**
     * Built lazily the first time the delete menu is shown, then reused.
     */
    UIBottomSheetDialog build;

    private void showDeleteDialog() {
        if (build == null) {
            build = new UIBottomSheetDialog.BottomListSheetBuilder(this)
                    .addItem("删除好友")
                    .addItem(StringUtil.getResStr(com.garleza.takephotoview.R.string.ui_cancel))
                    .setOnSheetItemClickListener(new UIBottomSheetDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(UIBottomSheetDialog dialog, View itemView, int position, String tag) {
                            dialog.dismiss();
                            // Position 0 is the delete item and 1 is cancel. Deletion also needs
                            // the loaded profile for its friendshipId.
                            if (position == 0 && mMessageFriendDetailBean != null) {
                                mPresenter.deleteFriendById(mUserId, mMessageFriendDetailBean.friendshipId, mFriendType);
                            }
                        }
                    }).build();
        }
        build.show();
    }

    @Override
    public void requestPermissionCallback(boolean granted) {
        if (granted) {
            // Calls the loaded mMobile; if the permission is denied, nothing happens.
            PhoneUtil.call(this, mMobile);
        }
    }

}
