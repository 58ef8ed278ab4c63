/*
 * Shows the settings screen for one chat group: a five-column grid of member avatars, a footer
 * with the message-block switch and the group name, and a button that dissolves or leaves the
 * group. The group ID arrives as an intent extra. run asks the presenter for the group, then
 * onGroupInfoInit builds the adapter and footer. The presenter then bounces back through
 * onGroupMemberInfo to load the member list into the grid. User actions go to the presenter, and
 * its success callbacks update the views, close the screen, or mark that the caller must refresh
 * when it returns.
 */
package com.garleza.message.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.message.R;
import com.garleza.message.activity.ChangeGroupNameActivity;
import com.garleza.message.adapter.EaseGroupMemberInfoAdapter;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.ui.dialog.DialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 群聊设置
 */
public class ChatSettingActivity extends BaseLoadActivity<ChatSettingPresenter> implements ChatSettingContract.View, Runnable, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Request code for the rename screen; the contact chooser uses the literal 11 instead, and
     * onActivityResult tells the two apart by these values.
     */
    private static final int REQUEST_CODE_CHANGE_NAME = 1;

    @BindView(com.garleza.mq.R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_operation)
    TextView mTvOperation;
    /**
     * Created once in initAdapter after ownership is known, so it is null until the first group
     * fetch succeeds; the later callbacks that use it assume it already exists.
     */
    EaseGroupMemberInfoAdapter mAdapter;

    private String mGroupId;
    /**
     * Name as loaded from the server; it is refreshed each time the group is fetched.
     */
    private String mGroupName;
    /**
     * Set only after a rename returns; when present it is preferred over mGroupName for the rename
     * screen and is returned to the caller on back press.
     */
    private String mChangeGroupName;
    /**
     * This and the three footer text views stay null until the first initFooter call, which is why
     * later callbacks check them before use.
     */
    private EaseSwitchButton mBtnSwitch;
    private TextView mTvChangeName;
    private TextView mTvChangeTitle;
    private TextView mTvGroupNumber;
    /**
     * Recomputed on every group fetch, but the adapter keeps the value it was created with.
     */
    private boolean isOwner; //是否是群主
    /**
     * Adapter position of the member whose removal was confirmed, read back in
     * onRemoveUserFromGroupSuccess.
     */
    private int mPosition;
    /**
     * Remove-mode flag flipped by the owner's remove tile and pushed to the adapter.
     */
    private boolean mIsRemove;

    /**
     * Set after members are added or removed, so onBackPressed reports RESULT_OK even when there
     * was no rename.
     */
    private boolean mIsUpdateNumber; //是否更新群成员数据

    @Override
    protected void init() {
        // Read under the same key that startActivity writes.
        mGroupId = getIntent().getStringExtra("groupId");
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        // Triggers the first group fetch directly; later refreshes come through HandlerUtil
        // posting this Runnable.
        run();
    }

    /**
     * Inflates and wires the footer only on the first call; after a re-fetch it just refreshes the
     * name text, the switch from the group's blocked flag, and the title.
     */
    private void initFooter(EMGroup emGroup) {
        if (mBtnSwitch == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.message_item_chat_setting_footer, mRecyclerView, false);
            mBtnSwitch = (EaseSwitchButton) view.findViewById(R.id.btn_switch);
            //屏蔽开关
            view.findViewById(R.id.fl_block).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requests the opposite of the switch's current state; the switch itself
                    // changes only when the presenter reports success, so a failed call leaves it
                    // as it was.
                    if (mBtnSwitch.isSwitchOpen())
                        mPresenter.blockMessage(false, mGroupId);
                    else
                        mPresenter.blockMessage(true, mGroupId);
                }
            });
            mTvChangeName = (TextView) view.findViewById(R.id.tv_change_group_name);
            mTvChangeTitle = (TextView) view.findViewById(R.id.tv_change_title);
            mTvGroupNumber = (TextView) view.findViewById(R.id.tv_group_number);
            //更改群组名称
            view.findViewById(R.id.rl_change_group_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeGroupName();
                }
            });

            mAdapter.setFooterView(view);
        }
        mTvChangeName.setText(StringUtil.getNotNullString(mGroupName));
        if (emGroup.isMsgBlocked()) {
            mBtnSwitch.openSwitch();
        } else {
            mBtnSwitch.closeSwitch();
        }
        // Only the owner sees a rename prompt, and changeGroupName likewise ignores taps from
        // other members.
        mTvChangeTitle.setText(isOwner ? "修改群名称" : "群名称");
    }

    /**
     * Opens the screen for a result: RESULT_OK comes back after a rename, a membership change, or
     * leaving or dissolving the group.
     */
    public static void startActivity(Activity activity, String groupId, int requestCode) {
        Intent intent = new Intent(activity, ChatSettingActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBackPressed() {
        // The groupName extra is null when only the member list changed, so the caller receives
        // RESULT_OK in both cases.
        if (!TextUtils.isEmpty(mChangeGroupName) || mIsUpdateNumber) {
            Intent intent = new Intent();
            intent.putExtra("groupName", mChangeGroupName);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.message_activity_chat_setting;
    }

    private void initView(EMGroup emGroup) {
        String ownerId = emGroup.getOwner();
        // Compares the group's owner with the locally stored IM user name; it must be set before
        // initAdapter and initFooter, which both read it.
        isOwner = TextUtils.equals(ownerId, SpUtil.getImUserName());
        initAdapter();
        initFooter(emGroup);
        mTvOperation.setText(isOwner ? "解散群聊" : "退出群聊");
        //获取群成员信息
        mPresenter.getGroupMemberInfo(mGroupId, ownerId);
    }

    private void initAdapter() {
        if (mAdapter == null) {
            // The adapter is built with the ownership seen at first load; later fetches do not
            // rebuild it.
            mAdapter = new EaseGroupMemberInfoAdapter(isOwner);
            mAdapter.setOnItemChildClickListener(this);
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * 更改群名称
     */
    void changeGroupName() {
        // Passes the pending rename if there is one, otherwise the loaded name, so the rename
        // screen starts from the latest value.
        if (isOwner)
            ChangeGroupNameActivity.startActivity(this, mChangeGroupName != null ? mChangeGroupName : mGroupName, mGroupId, REQUEST_CODE_CHANGE_NAME);
    }

    @OnClick(R.id.tv_operation)
    void operationClick() {
        // Both branches ask for confirmation first; the presenter's success callbacks then set
        // RESULT_OK and close the screen.
        if (isOwner) {
            DialogBuilder.create(this)
                    .setMessage("是否确定解散该群组？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mPresenter.destroyGroup(mGroupId);
                        }
                    })
                    .build()
                    .show();
        } else {
            DialogBuilder.create(this)
                    .setMessage("是否确定退出该群组？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mPresenter.leaveGroup(mGroupId);
                        }
                    })
                    .build()
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 11 is the request code used when the add tile opens the contact chooser.
            if (requestCode == 11) {
                if (data != null) {
                    // The chooser returns the selected IM user IDs under the same "bean" key used
                    // to send it the current members; they are copied into an array for the
                    // presenter.
                    ArrayList<String> mAddContactsBeans = (ArrayList<String>) data.getSerializableExtra("bean");
                    String[] strings = new String[mAddContactsBeans.size()];
                    mAddContactsBeans.toArray(strings);
                    mPresenter.addUsersToGroup(mGroupId, strings);
                }
            } else if (requestCode == REQUEST_CODE_CHANGE_NAME) {
                // The new name is kept for the footer, for a further rename, and for the result
                // returned on back press.
                mChangeGroupName = data.getStringExtra("groupName");
                if (mTvChangeName != null) {
                    mTvChangeName.setText(mChangeGroupName);
                }
            }
        }
    }

    @Override
    protected ChatSettingPresenter createPresenter() {
        return new ChatSettingPresenter();
    }

    @Override
    public void onGroupInfoInit(EMGroup emGroup) {
        // A null group leaves the screen unfilled; a failed fetch is shown by the presenter as an
        // error message instead.
        if (emGroup != null) {
            mGroupName = emGroup.getGroupName();
            initView(emGroup);
        }
    }

    @Override
    public void onGroupMemberInfo(String groupId) {
        // Member loading is a second round trip that starts only after the group info has been
        // handled.
        mPresenter.getEaseGroupMembersIcon(groupId);
    }

    @Override
    public void onBlockMessageSuccess() {
        // The switch shows the blocked state only once the SDK call has succeeded.
        if (mBtnSwitch != null) {
            mBtnSwitch.openSwitch();
        }
    }

    @Override
    public void onUnBlockMessageSuccess() {
        if (mBtnSwitch != null) {
            mBtnSwitch.closeSwitch();
        }
    }

    @Override
    public void onDestroyGroupSuccess() {
        // Dissolving and leaving both end the screen with RESULT_OK so the caller can react.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onLeaveGroupSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onAddUsersToGroupSuccess() {
        // Schedules run, which re-fetches the group and reloads the members; onDestroy cancels it
        // if the screen closes first.
        HandlerUtil.postDelayed(this);
        mIsUpdateNumber = true;
    }

    @Override
    public void onEaseGroupMembersIconSuccess(List<ChatPersonBean> list) {
        // For the owner, two tile items are appended to the server list: type 1 opens the contact
        // chooser and type 2 toggles remove mode. setGroupNumber subtracts them from the count.
        if (isOwner) {
            ChatPersonBean bean = new ChatPersonBean();
            bean.type = 1;
            ChatPersonBean in = new ChatPersonBean();
            in.type = 2;
            list.add(bean);
            list.add(in);
        }
        mAdapter.setNewData(list);
        setGroupNumber();
    }

    @Override
    public void onEaseGroupMembersIconFailed(String errorMsg) {
        showErrorInfo(errorMsg);
    }

    @Override
    public void onRemoveUserFromGroupSuccess() {
        // Reads the row stored when the delete icon was tapped, before that row is removed.
        ContactsPersonBean bean = (ContactsPersonBean) mAdapter.getItem(mPosition);
        if (TextUtils.equals(bean.getImUserName(), SpUtil.getUserInfo().getImUserName())) {  //移除的是自己时关闭页面
            finish();
        } else {
            mAdapter.remove(mPosition);
            mIsUpdateNumber = true;
            setGroupNumber();
        }
    }

    /**
     * 群主的列表末尾有添加、移除两项，不计入成员数
     */
    private void setGroupNumber() {
        if (mTvGroupNumber != null)
            mTvGroupNumber.setText(String.format(Locale.getDefault(), "全体群成员(%d)", mAdapter.getData().size() - (isOwner ? 2 : 0)));
    }

    @Override
    public void run() {
        // Skips the fetch while no presenter is attached.
        if (mPresenter != null)
            mPresenter.getGroupInfo(mGroupId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed run so it does not fire after the screen is gone.
        HandlerUtil.remove(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        Object object = adapter.getItem(position);
        // Only the delete icon on a real item acts; the position is saved so the success callback
        // can remove the same row.
        if (view.getId() == R.id.iv_del && object != null) {
            mPosition = position;
            final ContactsPersonBean bean = (ContactsPersonBean) object;
            DialogBuilder.create(this)
                    .setMessage(String.format("确定移除群成员%s？", bean.getUserName()))
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The backend is given the member's IM user ID, while the self-check
                            // after removal compares IM user names.
                            mPresenter.removeUserFromGroup(mGroupId, bean.getImUserId());
                        }
                    })
                    .build()
                    .show();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object object = adapter.getItem(position);
        if (object != null) {
            ChatPersonBean bean = (ChatPersonBean) object;
            // Only the two tile types act here; any other type falls through with no effect.
            switch (bean.type) {
                case 1://选择联系人添加到群
                    Bundle bundle = new Bundle();
                    // The current members' IDs are sent to the chooser; entries without an ID are
                    // skipped.
                    List<ChatPersonBean> beans = mAdapter.getData();
                    ArrayList<String> imUserIds = new ArrayList<>();
                    for (ContactsPersonBean personBean : beans) {
                        if (personBean.getImUserId() != null)
                            imUserIds.add(personBean.getImUserId());
                    }
                    bundle.putStringArrayList("bean", imUserIds);
                    // The selection comes back to onActivityResult under request code 11.
                    RouterUtil.startActivityForResult(this, "contactsChooseContacts2", bundle, 11);
                    break;
                case 2:
                    mIsRemove = !mIsRemove;
                    mAdapter.setIsRemove(mIsRemove);
                    // Redraws every item so each member shows or hides its delete icon.
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

}
