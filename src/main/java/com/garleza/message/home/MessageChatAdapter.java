/*
 * Renders each chat conversation as a list row: MessageUtil fills the name, message text and
 * avatar, the row shows the last message's time as month-day, and UIUtil sets the unread badge
 * from the conversation's unread count.
 */
package com.garleza.message.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.UIUtil;
import com.garleza.message.MessageUtil;
import com.garleza.message.R;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.TimeUtil;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

/**
 * 会话列表
 */
public class MessageChatAdapter extends BaseLoadAdapter<EMConversation> {

    public MessageChatAdapter() {
        super(R.layout.message_item_msg, true);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMConversation item) {
        MessageUtil.setMessageInfo(item, (TextView) helper.getView(R.id.tv_name), (TextView) helper.getView(R.id.tv_msg), (ImageView) helper.getView(R.id.iv_avatar));
        EMMessage message = item.getLastMessage();
        // A conversation with no last message shows an empty time instead of failing on null.
        helper.setText(R.id.tv_time, message == null ? "" : TimeUtil.longtimeToDayDate(message.getMsgTime(), "MM-dd"));
        // The count passed is the conversation's own unread count, not a total across
        // conversations.
        UIUtil.setMsgNum((TextView) helper.getView(R.id.tv_unread_msg_number), item.getUnreadMsgCount());
    }
}
