/*
 * Edits a group chat's name. A caller opens it for a result and passes the current name and the
 * group id. The title bar's right button hides the keyboard and submits the text. On success the
 * screen returns the new name under "groupName" with RESULT_OK, and on failure it shows an error
 * and stays open.
 */
package com.garleza.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.UIUtil;
import com.garleza.message.R;
import com.garleza.message.contract.ChangeGroupNameContract;
import com.garleza.message.presenter.ChangeGroupNamePresenter;
import com.garleza.model.util.StringUtil;
import com.garleza.ui.util.InputMethodUtil;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.text.ClearEditText;

/**
 * 修改群聊名称
 */
public class ChangeGroupNameActivity extends BaseLoadActivity<ChangeGroupNamePresenter> implements ChangeGroupNameContract.View {

    @BindView(R.id.edt_change_name)
    ClearEditText edtChangeName;
    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;

    /**
     * Read from the "groupId" extra and only passed on to the presenter. It stays null if the
     * extra is missing.
     */
    private String mGroupId;

    @Override
    protected void init() {
        mGroupId = getIntent().getStringExtra("groupId");
        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodUtil.hideSoftInputMethod(view);
                changeGroupName();
            }
        });
        String groupName = getIntent().getStringExtra("groupName");
        // Prefills the field with the current name so the user edits it rather than retyping it.
        edtChangeName.setText(groupName);
    }

    void changeGroupName() {
        String name = UIUtil.getTextViewStr(edtChangeName);
        // Empty input never reaches the presenter and only shows a message.
        if (TextUtils.isEmpty(name)) {
            showErrorInfo(StringUtil.getResStr(R.string.message_group_name_no_empty));
        } else {
            mPresenter.changeGroupName(name, mGroupId);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.message_activity_change_group_name;
    }

    @Override
    protected ChangeGroupNamePresenter createPresenter() {
        return new ChangeGroupNamePresenter();
    }

    @Override
    public void onChangeGroupName(boolean isSuccess) {
        if (isSuccess) {
            // The name is read again from the field when the result arrives, rather than kept from
            // when the request was sent.
            String name = UIUtil.getTextViewStr(edtChangeName);
            Intent intent = new Intent();
            intent.putExtra("groupName", name);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            showErrorInfo(StringUtil.getResStr(R.string.message_change_error));
        }
    }

    /**
     * The extra keys must match the ones init reads. requestCode comes back in the caller's
     * onActivityResult together with the "groupName" result extra.
     */
    public static void startActivity(Activity activity, String groupName, String groupId, int requestCode) {
        Intent intent = new Intent(activity, ChangeGroupNameActivity.class);
        intent.putExtra("groupName", groupName);
        intent.putExtra("groupId", groupId);
        activity.startActivityForResult(intent, requestCode);
    }
}
