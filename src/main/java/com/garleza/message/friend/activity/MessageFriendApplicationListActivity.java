/*
 * Lists friend-application messages (EMMessage items) page by page and routes each tap by the
 * application's state. A tap records its position, reads the detailId, userType and sourceAppId
 * attributes, and asks the presenter for the application. initApplyData then opens the application
 * screen for a waiting application or the friend detail for an accepted one. mCurrentPosition and
 * mState are shared with the agree-event subscriber, messageExpiration and onActivityResult, which
 * ask the presenter to mark that same message read. A long press confirms deletion and removes the
 * row on success.
 */
package com.garleza.message.friend.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMMessage;
import com.garleza.base.activity.BaseLoadMoreActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.message.R;
import com.garleza.message.friend.adapter.MessageFriendApplicationListAdapter;
import com.garleza.message.friend.bean.MessageAgreeEventBean;
import com.garleza.message.friend.bean.MessageGetApplyByIdBean;
import com.garleza.message.friend.contract.MessageFriendApplicationListContract;
import com.garleza.message.friend.presenter.MessageFriendApplicationListPresenter;
import com.garleza.message.util.EmptyViewUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.views.TitleView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 好友申请列表
 */
public class MessageFriendApplicationListActivity extends BaseLoadMoreActivity<MessageFriendApplicationListPresenter> implements MessageFriendApplicationListContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {


    /**
     * The last page requested; refresh uses it to scroll only after page 1 loads.
     */
    private int mPage;

    /**
     * Position of the last tapped item. The agree event, messageExpiration and the detail result
     * all mark the item at this position as read.
     */
    private int mCurrentPosition;

    /**
     * 0 等待 1 已同意
     */
    private int mState;

    private MessageFriendApplicationListAdapter mAdapter;

    private static final int DETAIL_REQUEST_CODE = 1;

    TitleView mTitleView;

    @Override
    protected void initData() {
        mAdapter.setCustomEmptyView(EmptyViewUtil.setEmptyView(R.mipmap.message_friend_empty, "暂无好友", getRecyclerView()));
        // Registered here and unregistered in onDestroy, so onEventRefresh only runs while this
        // activity exists.
        EventBusUtil.register(this);
        mTitleView= (TitleView) findViewById(R.id.titleView);
        mTitleView.setMiddleText("好友申请");
        // 设置item之间的间隔
        int space = DisplayUtil.dip2px(10);
        // Gives every item a 10dp bottom gap; the dp value is converted to pixels once, before the
        // decoration is created.
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, space);
            }
        });
        // Loading starts only after the adapter's empty view, the title and the item spacing are
        // set up.
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // mAdapter is assigned only here, while initData already uses it, so the base class must
        // call getAdapter before initData.
        mAdapter = new MessageFriendApplicationListAdapter();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        mPage = page;
        mPresenter.getFriendApplicationList(page);
    }

    @Override
    protected MessageFriendApplicationListPresenter createPresenter() {
        return new MessageFriendApplicationListPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        mCurrentPosition = position;
        EMMessage emMessage = mAdapter.getItem(position);
        if (emMessage != null) {
            // A missing attribute gives null for the strings and 0 for sourceAppId; these values
            // go to the presenter as read.
            String friendApplyId = emMessage.getStringAttribute("detailId", null);
            String userType = emMessage.getStringAttribute("userType", null);
            int sourceAppId = mAdapter.getItem(position).getIntAttribute("sourceAppId",0);
            mPresenter.getApplyById(friendApplyId, userType, sourceAppId);
        }
    }

    @Override
    public void initApplyData(MessageGetApplyByIdBean bean, String friendApplyId, String userType) {
        // Kept so that onActivityResult reacts only after an accepted application's detail screen.
        mState = bean.state;
        if (bean.state == 0) {
            MessageFriendApplicationActivity.startActivity(this, friendApplyId, bean);
        } else if (bean.state == 1) {
            // Shows the other party: if the current user is fromId (the user sent the
            // application), toId is opened; otherwise fromId is.
            MessageFriendDetailActivity.startActivity(this, bean.fromId.equals(SpUtil.getUserId()) ? bean.toId : bean.fromId,
                    userType, bean.friendType, DETAIL_REQUEST_CODE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(MessageAgreeEventBean messageAgreeEventBean) {
        // Sent by MessageAddRemarkActivity after an accept; the message at the last tapped
        // position is marked read.
        mPresenter.markMessageAsRead(mAdapter.getItem(mCurrentPosition));
    }

    @Override
    public void notifyMessage() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void messageExpiration() {
        // Handled the same way as the agree event: the message at the last tapped position is
        // marked read.
        mPresenter.markMessageAsRead(mAdapter.getItem(mCurrentPosition));
    }

    @Override
    public void removeMessageSuccess(int pos) {
        mAdapter.remove(pos);
        // After the last row is removed, the empty view is shown explicitly.
        if (mAdapter.getData().size() == 0) {
            showEmpty();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fires for any result code from the detail screen, so returning with back also marks the
        // message read, but only when the tapped application was accepted.
        if (mState == 1 && requestCode == DETAIL_REQUEST_CODE) {
            mPresenter.markMessageAsRead(mAdapter.getItem(mCurrentPosition));
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
        DialogBuilder.create(this).setMessage("确定删除？").setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                EMMessage emMessage = mAdapter.getItem(position);
                // The position captured at the long press is passed along, so removeMessageSuccess
                // removes that same row.
                mPresenter.removeMessage(emMessage.getMsgId(), position);
            }
        }).build().show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    @Override
    public void refresh(List data, boolean hasMore) {
        super.refresh(data, hasMore);
        if (mPage == 1) {
            // After page 1 the list jumps to its last item; for example, with 20 items it scrolls
            // to index 19.
            getRecyclerView().scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

}
