/*
 * Shows one Hyphenate conversation as a paged list of notices, with the newest message at the
 * bottom. The "type" extra selects the adapter, the title and the conversation id; a null type
 * means the cloud-secretary conversation stored under GARLEZA_ADMIN_USER. initData relies on mType
 * having already been read in getAdapter. Later pages load older messages from the local database
 * and insert them at the top of the list. Tapping an item marks it as read and can open an
 * approval screen.
 */
package com.garleza.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseLoadMoreActivity;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.message.MessageValue;
import com.garleza.message.R;
import com.garleza.message.adapter.CloudSecretaryAdapter;
import com.garleza.message.adapter.MsgNoticeAdapter;
import com.garleza.model.util.StringUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.TitleView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * 系统通知列表：type 为空是云秘书，其余为该通知会话（商城、业务单、企点团队）
 */
@Router("msgCloudSecertary")
public class CloudSecretaryActivity extends BaseLoadMoreActivity<BasePresenter> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Null for the cloud secretary, otherwise a MessageValue conversation id; it also acts as the
     * conversation id itself.
     */
    private String mType;
    private BaseLoadAdapter<EMMessage> mAdapter;
    private EMConversation mConversation;

    /**
     * Passing a null type opens the cloud-secretary list.
     */
    public static void startActivity(Context context, String type) {
        Intent intent = new Intent(context, CloudSecretaryActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // mType is read here rather than in initData because the adapter choice below needs it,
        // and initData reuses it afterwards.
        mType = getIntent().getStringExtra("type");
        // The two team types get the team layout and the mall type gets the plain notice layout.
        // Every other type, including null and the business type, uses CloudSecretaryAdapter.
        if (isTeam()) {
            mAdapter = new MsgNoticeAdapter(mType, R.layout.message_item_notice_team);
        } else if (MessageValue.GARLEZA_ADMIN_MALL.equals(mType)) {
            mAdapter = new MsgNoticeAdapter(mType, R.layout.message_item_notice);
        } else {
            mAdapter = new CloudSecretaryAdapter(mType);
        }
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    private boolean isTeam() {
        return MessageValue.GARLEZA_ADMIN_SYS_NOTICE.equals(mType) || MessageValue.GARLEZA_ADMIN_BB_SYS_NOTICE.equals(mType);
    }

    @Override
    protected void initData() {
        String title;
        // Any type that is not null, mall or business, including both team types, falls through to
        // the fixed team title.
        if (mType == null) {
            title = StringUtil.getResStr(R.string.message_cloud_secretary);
        } else if (MessageValue.GARLEZA_ADMIN_MALL.equals(mType)) {
            title = StringUtil.getResStr(R.string.message_store_notice);
        } else if (MessageValue.GARLEZA_ADMIN_BUSINESS.equals(mType)) {
            title = "业务单通知";
        } else {
            title = "企点团队";
        }
        ((TitleView) findViewById(R.id.titleView)).setMiddleText(title);
        // A null type is mapped to the admin-user conversation id. onLoad checks for a null
        // conversation before loading.
        mConversation = EMClient.getInstance().chatManager().getConversation(mType == null ? MessageValue.GARLEZA_ADMIN_USER : mType);
        initLoadData();
    }

    /**
     * 每页 20 条，第 2 页起取已加载最早一条之前的消息
     */
    @Override
    protected void onLoad(int page) {
        List<EMMessage> messages = null;
        if (mConversation != null) {
            // Page 1, or an empty list, passes an empty start id. Later pages pass the id of item
            // 0, which is the oldest loaded message because older pages are inserted at the front,
            // so the database returns the messages before it.
            String startId = page == 1 || mAdapter.getData().isEmpty() ? "" : mAdapter.getData().get(0).getMsgId();
            messages = mConversation.loadMoreMsgFromDB(startId, 20);
        }
        if (page == 1) {
            // "More" is assumed only when a full page of 20 comes back. For example, 20 results
            // allow another load, while 7 results end paging right away.
            refresh(messages, messages != null && messages.size() == 20);
            if (messages == null || messages.isEmpty()) {
                showEmpty();
            } else {
                // Scrolls to the last item so the newest notice is visible on first load.
                getRecyclerView().scrollToPosition(mAdapter.getItemCount() - 1);
            }
        } else if (messages != null) {
            // Older messages go to index 0 to keep the list in time order. Every position shifts,
            // so the whole list is notified.
            mAdapter.getData().addAll(0, messages);
            mAdapter.notifyDataSetChanged();
            // A short page, for example 12 of 20, means the database has nothing older, so
            // load-more is ended.
            if (messages.size() < 20) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * 点开即已读；业务单打开审批详情，云秘书的加入申请打开申请审批
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EMMessage message = mAdapter.getItem(position);
        if (message == null) {
            return;
        }
        if (message.isUnread()) {
            // Marks the message read in the conversation. The row is then redrawn at its adapter
            // position, which is the position plus the number of header rows.
            mConversation.markMessageAsRead(message.getMsgId());
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
        }
        // Defaults to null when the attribute is missing. An empty or missing id opens nothing.
        String detailId = message.getStringAttribute(MessageValue.PARAMS_DETAIL_ID, null);
        // Business notices open the approval detail. menuId falls back to 0 and nodeInstanceId to
        // null when they are absent.
        if (MessageValue.GARLEZA_ADMIN_BUSINESS.equals(mType) && !TextUtils.isEmpty(detailId)) {
            Bundle bundle = new Bundle();
            bundle.putString("ID", detailId);
            bundle.putInt("menuId", message.getIntAttribute(MessageValue.PARAMS_MENU_ID, 0));
            bundle.putString("nodeInstanceId", message.getStringAttribute(MessageValue.PARAMS_NODE_INSTANCE_ID, null));
            RouterUtil.startActivity(this, RouterUtil.FORM_ACT_APPROVE_DETAIL, bundle);
        } else if (mType == null && message.getIntAttribute(MessageValue.PARAMS_MENU_ID, 0) == 0 && !TextUtils.isEmpty(detailId)) {
            // 云秘书里不属于表单的通知是加入企业的申请
            Bundle bundle = new Bundle();
            // Only the applicant id is passed, because this branch runs only when menuId is 0.
            bundle.putString("ID", detailId);
            RouterUtil.startActivity(this, RouterUtil.CONTACTS_ACT_APPROVE, bundle);
        }
    }
}
