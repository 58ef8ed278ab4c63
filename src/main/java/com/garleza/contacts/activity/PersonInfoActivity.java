/*
 * Shows one contact's details from a serialized ContactsPersonBean in the start intent, and offers
 * calling, chatting and a full view of the avatar. Calls and chats are refused when the bean's
 * userId equals the logged-in user's id. A call goes through these steps: a confirm dialog with
 * the work number, then an explanation card if CALL_PHONE is not yet granted, then a permission
 * request through the presenter. requestPermissionCallback hides the card and dials only on
 * success. mMobile carries the number from the dialog to that callback.
 */
package com.garleza.contacts.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.PhoneUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.contacts.contract.PersonalInfoContract;
import com.garleza.contacts.presenter.PersonalInfoPresenter;
import com.garleza.home.R;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.util.ImageLoadUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Locale;

/**
 * 个人信息页面
 */
public class PersonInfoActivity extends BaseLoadActivity<PersonalInfoPresenter> implements PersonalInfoContract.View {
    private static final String CONTACTS_PERSON_BEAN = "contacts_person_bean";
    @BindView(com.garleza.qdbb.R.id.tv_share)
    ImageView mIvPersonIcon;//头像
    @BindView(com.garleza.cost.R.id.tv_show_pic)
    TextView mTvDeptName;//所属部门
    @BindView(com.garleza.qdbb.R.id.tv_setting)
    TextView mTvName;//个人姓名
    @BindView(R.id.iv2)
    TextView mTvMobile;//个人电话
    @BindView(com.garleza.cost.R.id.line)
    TextView mTvProfession;//个人职业
    @BindView(R.id.tll)
    ImageView ic_notice;
    @BindView(com.garleza.qdbb.R.id.viewpager)
    TextView noticeTitle;
    @BindView(com.garleza.qdbb.R.id.tv_function)
    CardView public_card_view;
    @BindView(com.garleza.qdbb.R.id.sliding_tabs)
    TextView noticeContent;

    private ContactsPersonBean mPersonBean;
    /**
     * Set when the call dialog opens and read later in requestPermissionCallback, so the callback
     * dials the number that was shown.
     */
    private String mMobile;

    @Override
    protected void init() {
        // The key must match the one written in startActivity, and the bean must be Serializable
        // for the extra to carry it.
        mPersonBean = (ContactsPersonBean) getIntent().getSerializableExtra(CONTACTS_PERSON_BEAN);
        initPersonInfo();
    }

    private void initPersonInfo() {
        // The helper gets both the icon and the name, which lets it show a name-based image in
        // place of a photo.
        ImageLoadUtil.displayHeaderCircleOrNameImage(this, mPersonBean.getHeadIcon(), mPersonBean.getUserName(), mIvPersonIcon);
        mTvDeptName.setText(mPersonBean.getOrgName());
        mTvName.setText(mPersonBean.getUserName());
        // Only the work number goes through getNotNullString. The other fields are set as they
        // come from the bean.
        mTvMobile.setText(StringUtil.getNotNullString(mPersonBean.getWorkTel()));
        mTvProfession.setText(mPersonBean.getPostName());
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.contacts.R.layout.contacts_activity_person_info;
    }

    public static void startActivity(Context context, ContactsPersonBean contactsPersonBean) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        intent.putExtra(CONTACTS_PERSON_BEAN, contactsPersonBean);
        context.startActivity(intent);
    }

    @OnClick(com.garleza.qdbb.R.id.base_big_btn_submit_or_delete)
    public void callPhone() {
        if (mPersonBean != null) {
            // Compares the ids as strings. TextUtils.equals treats two nulls as equal, so a bean
            // with no userId also counts as self when the stored id is null.
            if (TextUtils.equals(mPersonBean.getUserId(), SpUtil.getUserId())) {
                showErrorInfo("当前通话对象为您自己，无法通话");
            } else {
                // The dialog shows and later dials the work number, not the mobile field.
                mMobile = mPersonBean.getWorkTel();
                DialogBuilder.create(this)
                        .setMessage(mMobile)
                        .setNegativeButton("取消", null, UIUtil.getColor(com.garleza.contacts.R.color.ui_blue))
                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                RxPermissions rxPermissions = new RxPermissions(PersonInfoActivity.this);
                                //未授权时先展示电话权限的用途说明
                                if (!rxPermissions.isGranted("android.permission.CALL_PHONE")) {
                                    // The card explains the permission before the system prompt
                                    // appears. It is shown only when the permission is missing,
                                    // but the request below always runs.
                                    public_card_view.setVisibility(View.VISIBLE);
                                    noticeTitle.setText("电话权使用说明");
                                    Glide.with(PersonInfoActivity.this).load(com.garleza.contacts.R.drawable.base_ic_cd_phone).into(ic_notice);
                                    noticeContent.setText("用于企点通联系好友商家等功能");
                                }
                                mPresenter.requestPermission(PersonInfoActivity.this, new String[]{"android.permission.CALL_PHONE"});
                            }
                        }, UIUtil.getColor(com.garleza.contacts.R.color.ui_blue))
                        .build()
                        .show();
            }
        }
    }

    @OnClick(com.garleza.qdbb.R.id.base_big_btn_cal)
    public void sendMsg() {
        if (mPersonBean != null) {
            if (TextUtils.equals(mPersonBean.getUserId(), SpUtil.getUserId())) {
                showErrorInfo("当前聊天对象为您自己，无法聊天");
            } else {
                // Each value is URI-encoded so that spaces, & or = in a name or URL cannot break
                // the route's query string. The chat type is always 1, and the locale is the
                // device default.
                RouterUtil.startActivity(this, String.format(Locale.getDefault(), "contactsChat?chatUserNick=%s&chatUserId=%s&chatType=%s&chatUserPic=%s", Uri.encode(mPersonBean.getUserName()), Uri.encode(mPersonBean.getImUserName()), 1, Uri.encode(mPersonBean.getHeadIcon())));
            }
        }
    }

    @OnClick(com.garleza.qdbb.R.id.tv_order_project)
    public void showIconClick() {
        // Does nothing when the bean is missing, as the other click handlers do.
        if (mPersonBean != null) {
            TakePhotoViewUtil.startHeadActivity(this, mPersonBean.getHeadIcon(), mPersonBean.getUserName(), false);
        }
    }

    @OnClick(com.garleza.qdbb.R.id.tv_forget_password)
    public void finishClick() {
        finish();
    }

    @Override
    public void requestPermissionCallback(boolean isSuccess) {
        // The card is hidden whatever the outcome. A refused permission just closes it without
        // dialing.
        public_card_view.setVisibility(View.GONE);
        if (isSuccess) {
            PhoneUtil.call(this, mMobile);
        }
    }

    @Override
    protected PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter();
    }

}
