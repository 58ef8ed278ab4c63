/*
 * Collects remark text for a friend and sends it through the presenter in one of two modes, chosen
 * by whether a friendApplyId extra was passed. With an id, it accepts a pending friend
 * application, sending the remark and sourceAppId. Without one, it edits the remark of an existing
 * friendship identified by friendshipId. init reads the extras and relabels the screen for edit
 * mode, the OK button validates the text and dispatches it, and the presenter answers through
 * initHandleApplication, updateSuccess or updateError.
 */
package com.garleza.message.friend.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.message.R;
import com.garleza.message.friend.bean.MessageAgreeEventBean;
import com.garleza.message.friend.contract.MessageAddRemarkContract;
import com.garleza.message.friend.presenter.MessageAddRemarkPresenter;
import com.garleza.message.util.MsgUtil;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.text.ClearEditText;

public class MessageAddRemarkActivity extends BaseLoadActivity<MessageAddRemarkPresenter> implements MessageAddRemarkContract.View {

    @BindView(R.id.et_remark_content)
    ClearEditText mEtRemarkContent;

    @BindView(R.id.titleView)
    TitleView mTitleView;

    @BindView(R.id.btn_ok)
    Button mBtnOk;

    @BindView(R.id.tv_info)
    TextView mTvInfo;

    /**
     * Only one of these drives a request: mFriendApplyId when accepting an application,
     * mFriendshipId when editing. Neither startActivity helper sets friendshipId; the friend
     * detail screen puts it in its own Intent.
     */
    private String mFriendApplyId, mFriendshipId;

    int sourceAppId;


    @Override
    protected MessageAddRemarkPresenter createPresenter() {
        return new MessageAddRemarkPresenter();
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        mFriendApplyId = intent.getStringExtra("friendApplyId");
        mFriendshipId = intent.getStringExtra("friendshipId");
        // Stays 0 when the screen is opened through the one-argument startActivity, which puts no
        // sourceAppId extra.
        sourceAppId = intent.getIntExtra("sourceAppId", 0);
        mEtRemarkContent.setFilters(MsgUtil.getListFilters());
        // A null or empty friendApplyId means edit mode: the current remark is prefilled from
        // friendDesc, and the title, label, button text and hint are all replaced.
        if (TextUtils.isEmpty(mFriendApplyId)) {
            mEtRemarkContent.setText(intent.getStringExtra("friendDesc"));
            mTitleView.setMiddleText("设置备注");
            mTvInfo.setText("备注");
            mBtnOk.setText("保存");
            mEtRemarkContent.setHint("");
        } else {
            mTitleView.setMiddleText("添加备注");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.message_activity_add_remark;
    }

    @OnClick(R.id.btn_ok)
    public void setBtnOk() {
        String friendDesc = UIUtil.getTextViewStr(mEtRemarkContent);
        // Empty text is rejected in both modes, so both presenter calls always receive a non-empty
        // remark.
        if (TextUtils.isEmpty(friendDesc)) {
            showErrorInfo("请输入备注");
        } else if (TextUtils.isEmpty(mFriendApplyId)) {
            mPresenter.updateFriendDesc(mFriendshipId, friendDesc);
        } else {
            mPresenter.handleApplication(mFriendApplyId, friendDesc, sourceAppId);
        }
    }

    public static void startActivity(Context context, String friendApplyId) {
        Intent intent = new Intent(context, MessageAddRemarkActivity.class);
        intent.putExtra("friendApplyId", friendApplyId);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String friendApplyId, int sourceAppId) {
        Intent intent = new Intent(context, MessageAddRemarkActivity.class);
        intent.putExtra("friendApplyId", friendApplyId);
        intent.putExtra("sourceAppId", sourceAppId);
        context.startActivity(intent);
    }

    @Override
    public void initHandleApplication(String msg) {
        showErrorInfo("同意申请");
        finish();
        // The application list subscribes to MessageAgreeEventBean and marks the handled message
        // as read when this arrives.
        EventBusUtil.post(new MessageAgreeEventBean());
    }

    @Override
    public void updateSuccess(String msg) {
        // Returns no data Intent, so the friend detail screen reloads the profile and stays open.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void updateError() {
        // Unlike updateSuccess, this passes a non-null Intent and does not finish. When this
        // screen later closes, the detail screen sees data != null and finishes itself too.
        setResult(Activity.RESULT_OK, new Intent());
    }
}
