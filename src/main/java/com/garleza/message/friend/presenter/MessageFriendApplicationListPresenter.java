/*
 * Pages friend-application messages out of a local chat conversation and forwards server lookups
 * for a chosen application. getFriendApplicationList looks up the conversation and caches it in
 * mEmConversation; markMessageAsRead and removeMessage act on that cached conversation, so they do
 * nothing until a list load has found it. getApplyById queries the server separately and tags the
 * result with the caller's friend type before the view gets it.
 */
package com.garleza.message.friend.presenter;

import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.message.friend.bean.MessageGetApplyByIdBean;
import com.garleza.message.friend.contract.MessageFriendApplicationListContract;
import com.garleza.message.model.api.MessageApiService;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.List;
import java.util.Map;

/**
 * 好友申请处理
 */
public class MessageFriendApplicationListPresenter extends BasePresenter<MessageFriendApplicationListContract.View> implements MessageFriendApplicationListContract.Presenter {

    /**
     * Reassigned on every list load; stays null when no conversation with that id exists.
     */
    private EMConversation mEmConversation;

    @Override
    public void getFriendApplicationList(int page) {
        // Stays null when the conversation is missing, and that null is what the view receives.
        List<EMMessage> messages = null;
        //获取好友申请会话
        mEmConversation = EMClient.getInstance().chatManager().getAllConversations().get("qdtecadmin_friend");
        if (mEmConversation != null) {
            //获取startMsgId之前的pagesize条消息，首页从头加载
            List<EMMessage> list = mEmConversation.getAllMessages();

            // Page 1 passes an empty start id, as does a later page whose conversation holds no
            // messages in memory; otherwise the oldest in-memory message (index 0) is the anchor
            // and up to 20 messages are loaded relative to it.
            String startId = "";
            if (page != 1) {
                if (!list.isEmpty()) {
                    startId = list.get(0).getMsgId();
                }
            }
            messages = mEmConversation.loadMoreMsgFromDB(startId, 20);
        }

        MessageFriendApplicationListContract.View view = getView();
        // The has-more flag is true only for a full page: 20 messages gives true, 15 gives false,
        // null gives false plus showError(2). Later pages always call loadMore with -1, whatever
        // the count.
        if (page == 1) {
            view.refresh(messages, messages != null && messages.size() == 20);
            if (messages == null || messages.isEmpty()) {
                view.showError(2);
            }
        } else {
            view.loadMore(messages, -1);
        }
    }

    @Override
    public void getApplyById(final String friendApplyId, final String userType, final int friendType) {
        Map<String, Object> objectMap = HttpParamUtil.getParamDefultMap();
        objectMap.put("friendApplyId", friendApplyId);
        addObservable(getApiService(MessageApiService.class).getApplyById(objectMap), new BaseSubsribe<BaseResponse<MessageGetApplyByIdBean>, MessageFriendApplicationListContract.View>(getView()) {

            @Override
            public void onSuccess(BaseResponse<MessageGetApplyByIdBean> messageGetApplyByIdBeanBaseResponse) {
                // When data is null the view is not called at all; otherwise the caller's
                // friendType overwrites the bean's field.
                if (messageGetApplyByIdBeanBaseResponse.data != null) {
                    messageGetApplyByIdBeanBaseResponse.data.friendType = friendType;
                    mView.initApplyData(messageGetApplyByIdBeanBaseResponse.data, friendApplyId, userType);

                }
            }

            @Override
            protected void onFailed(BaseResponse<MessageGetApplyByIdBean> mObject) {
                // Default failure handling runs first, and messageExpiration is added only when
                // the code equals "0".
                super.onFailed(mObject);
                if (TextUtils.equals(mObject.code, "0")) {
                    mView.messageExpiration();
                }
            }

        }, true);
    }


    @Override
    public void markMessageAsRead(EMMessage item) {
        // Acts only on an unread message with a cached conversation: marks it read in the chat
        // SDK, clears the flag on the in-memory item so the list matches, then asks the view to
        // refresh the unread badge.
        if (item != null && mEmConversation != null && item.isUnread()) {
            //标记成读
            mEmConversation.markMessageAsRead(item.getMsgId());
            item.setUnread(false);
            //刷新未读消息角标
            getView().notifyMessage();
        }
    }

    @Override
    public void removeMessage(String msgId, int pos) {
        // Without a cached conversation the view is never told, so the item at pos stays in the
        // list.
        if (mEmConversation != null) {
            mEmConversation.removeMessage(msgId);
            getView().removeMessageSuccess(pos);
        }
    }
}
