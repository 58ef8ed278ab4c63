/*
 * Shows another user's avatar, name and account, all taken from the intent that opened the screen.
 * startActivity packs a GetUserByAccountBean and a friendship type into extras. init reads both
 * extras back and fills the bound views, and leaves the views untouched when no bean was passed.
 */
package com.garleza.message.friend.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garleza.base.activity.BaseActivity;
import com.garleza.message.friend.bean.GetUserByAccountBean;
import com.garleza.qdbb.R;
import com.garleza.ui.util.ImageLoadUtil;

/**
 * 描述：个人信息
 */
public class MessagePersoanlInfoActivity extends BaseActivity {
    /**
     * Extra key shared by startActivity and init; both sides must use the same key for the bean to
     * survive the trip.
     */
    private static final String USER_BEAN = "userBean";
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * Bound through a different R class than the other two fields; init puts the user's account
     * into it.
     */
    @BindView(com.garleza.cost.R.id.tv_company_name)
    TextView mTvCompanyName;

    private GetUserByAccountBean mGetUserByAccountBean;
    private int mFriendshipType;

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.message.R.layout.message_personal_info;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        // Defaults to 1 when the caller left this extra out.
        mFriendshipType = intent.getIntExtra("friendshipType", 1);
        // The bean travels as a Serializable extra, so this cast matches the type that
        // startActivity stored.
        mGetUserByAccountBean = (GetUserByAccountBean) intent.getSerializableExtra(USER_BEAN);
        if (mGetUserByAccountBean != null) {
            ImageLoadUtil.displayHeaderCircleOrNameImage(this, mGetUserByAccountBean.headIcon, mGetUserByAccountBean.userName, mIvHeader);
            mTvName.setText(mGetUserByAccountBean.userName);
            mTvCompanyName.setText(mGetUserByAccountBean.userAccount);
        }
    }

    /**
     * @param userInfoBean 用户信息
     */
    public static void startActivity(Context context, GetUserByAccountBean userInfoBean, int userType) {
        // Uses a plain startActivity, so no result is reported back to the caller.
        Intent intent = new Intent(context, MessagePersoanlInfoActivity.class);
        intent.putExtra(USER_BEAN, userInfoBean);
        intent.putExtra("friendshipType", userType);
        context.startActivity(intent);
    }
}
