/*
 * Searches the local chat conversations held by the Hyphenate client for names that contain a
 * keyword, then shows the matches or an empty state. A group conversation is matched on its group
 * name, and a one-to-one conversation on a nickname stored on its last message. The matches
 * replace the view's contents in one call.
 */
package com.garleza.message.search.presenter;

import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.message.search.contract.MsgSearchContract;
import com.garleza.model.util.SpUtil;

import java.util.ArrayList;
import java.util.Map;

public class MsgSearchPresenter extends BasePresenter<MsgSearchContract.View> implements MsgSearchContract.Presenter {
    @Override
    public void search(String keywords) {
        Map<String, EMConversation> allConversations = EMClient.getInstance().chatManager().getAllConversations();
        // Four fixed conversation ids are removed so they never appear as results.
        allConversations.remove("qdtecadmin_user");
        allConversations.remove("qdtecadmin_friend");
        allConversations.remove("qdtecadmin_mall");
        allConversations.remove("qdtecadmin_wallet");
        ArrayList<EMConversation> searchList = new ArrayList<EMConversation>();
        if (allConversations != null && !allConversations.isEmpty()) {
            for (EMConversation conversation : allConversations.values()) {
                EMMessage latestMessage = conversation.getLastMessage();
                String name = null;
                if (conversation.isGroup()) {
                    EMGroup group = EMClient.getInstance().groupManager().getGroup(conversation.conversationId());
                    if (null != group) name = group.getGroupName();
                } else {
                    if (null != latestMessage) {
                        // The nickname attribute depends on direction: when the current user sent
                        // the last message, the peer's name is in toUserNick, and otherwise in
                        // fromUserNick.
                        boolean isSend = TextUtils.equals(latestMessage.getFrom(), SpUtil.getImUserName());
                        name = latestMessage.getStringAttribute(isSend ? "toUserNick" : "fromUserNick", "");
                    }
                }
                // Matching is a case-sensitive substring test, so "li" matches "Alice" but not
                // "LI". Conversations with no name, such as an unknown group or one with no
                // messages, are skipped.
                if (!TextUtils.isEmpty(name) && name.contains(keywords)) {
                    searchList.add(conversation);
                }

            }
        }
        MsgSearchContract.View view = getView();
        // An empty result goes to showEmpty, which in the activity clears the old rows before
        // showing the empty view.
        if (searchList.isEmpty()) {
            view.showEmpty();
        } else {
            view.hideErrorLayout();
            view.refresh(searchList, false);
        }
    }
}
