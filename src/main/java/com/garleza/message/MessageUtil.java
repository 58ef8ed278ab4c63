/*
 * Helps the chat screens built on the Hyphenate SDK. setMessageExt stamps an outgoing message with
 * the current user's nickname, avatar and IM user name, all taken from SpUtil. setMessageInfo and
 * startConversation read those extension attributes back from a conversation's last message. They
 * pick the TO_ keys when the current user sent that message and the FROM_ keys otherwise, so the
 * other party is shown or opened. Group conversations use the group manager instead: the local
 * group lookup fills a list row, and a server fetch is made before the group chat opens.
 */
package com.garleza.message;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.garleza.base.BaseApp;
import com.garleza.base.util.RouterUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.ui.util.ImageLoadUtil;

public class MessageUtil {

    /**
     * 当前用户头像 id 昵称 存入环信扩展字段
     */
    public static void setMessageExt(EMMessage messageExt) {
        // 设置当前用户信息
        messageExt.setAttribute(MessageValue.FROM_USER_NICK, SpUtil.getUserName());
        messageExt.setAttribute(MessageValue.FROM_USER_PIC, SpUtil.getHeadIcon());
        // The IM user name is stored as the sender id, and startConversation later passes it as
        // chatUserId to open a chat.
        messageExt.setAttribute(MessageValue.FROM_USER_ID, SpUtil.getImUserName());
    }

    /**
     * 设置环信消息
     */
    public static void setMessageInfo(EMConversation emConversation, TextView tvName, TextView tvMsg, ImageView ivHeader) {
        // name and url stay null when there is no last message or no group is found, so both a
        // null name and a null url can reach the views below.
        String name = null;
        String url = null;

        EMMessage message = emConversation.getLastMessage();
        if (emConversation.isGroup()) {
            // May return null, for example when the group is not available locally, which leaves
            // the row title empty.
            EMGroup group = EMClient.getInstance().groupManager().getGroup(emConversation.conversationId());
            if (group != null) {
                name = group.getGroupName();
            }
            // Every group row gets the same fixed icon, whatever the group is.
            ivHeader.setImageResource(R.mipmap.message_ic_ql);
        } else {
            if (message != null) {
                // 自己发出的消息取对方（to）的信息，否则取发送方（from）的信息
                boolean isTo = TextUtils.equals(message.getFrom(), SpUtil.getImUserName());
                Log.d("HUANXIN", message.getFrom() + ",imUserName" + SpUtil.getImUserName());
                url = message.getStringAttribute(isTo ? MessageValue.TO_USER_PIC : MessageValue.FROM_USER_PIC, "");
                name = message.getStringAttribute(isTo ? MessageValue.TO_USER_NICK : MessageValue.FROM_USER_NICK, "");
            }
            // Runs even without a last message, and then gets a null url and name.
            ImageLoadUtil.displayHeaderRoundOrNameImage(ivHeader.getContext(), url, name, ivHeader);
        }

        //设置最新消息
        if (message != null && tvMsg != null) {
            // Any non-empty IS_FORM attribute shows the form label, whatever the message type.
            boolean hasIsForm = !TextUtils.isEmpty(message.getStringAttribute(MessageValue.IS_FORM, null));
            if (hasIsForm) {
                tvMsg.setText("[ 表单 ]");
            } else {
                EMMessage.Type type = message.getType();
                // Only received locations get this label, and sent ones fall through to the normal
                // digest.
                if (type == EMMessage.Type.LOCATION && message.direct() == EMMessage.Direct.RECEIVE) {
                    tvMsg.setText("[位置]");
                } else {
                    // EaseCommonUtils builds the digest text, and EaseSmileUtils turns emoji codes
                    // in it into image spans.
                    Spannable span = EaseSmileUtils.getSmiledText(BaseApp.sContext, EaseCommonUtils.getMessageDigest(message, BaseApp.sContext));
                    // 设置内容
                    tvMsg.setText(span);
                }
            }
        }

        tvName.setText(StringUtil.getNotNullString(name));
    }

    public static void startConversation(final Context context, final EMConversation emConversation, final GetGroupFromServerCallBackListener listener) {
        String id = null;
        String name = null;
        String url = null;
        if (emConversation.isGroup()) {
            // Asynchronous. The chat route is built only inside the callback, once the server
            // returns the group.
            EMClient.getInstance().groupManager().asyncGetGroupFromServer(emConversation.conversationId(), new EMValueCallBack<EMGroup>() {
                @Override
                public void onSuccess(EMGroup value) {
                    String id = value.getGroupId();
                    String name = value.getGroupName();
                    if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(name)) {
                        // chatType is 2 here and the picture is empty. Name and id are
                        // URI-encoded, so a name like "A B" becomes "A%20B".
                        RouterUtil.startActivity(context, String.format("contactsChat?chatUserNick=%s&chatUserId=%s&chatType=%s&chatUserPic=%s", Uri.encode(name), Uri.encode(id), emConversation.isGroup() ? 2 : 1, ""));
                    }
                }

                @Override
                public void onError(int error, String errorMsg) {
                    if (listener != null) {
                        // The local conversation is deleted, with false as the second argument,
                        // and the caller is notified only when a listener was supplied.
                        EMClient.getInstance().chatManager().deleteConversation(emConversation.conversationId(), false);
                        listener.onGetGroupError();
                    }
                }
            });
        } else {
            EMMessage message = emConversation.getLastMessage();
            if (message != null) {
                // The same own-message rule as in setMessageInfo picks whose id, nickname and
                // avatar to open.
                boolean isTo = TextUtils.equals(message.getFrom(), SpUtil.getImUserName());
                id = message.getStringAttribute(isTo ? MessageValue.TO_USER_ID : MessageValue.FROM_USER_ID, "");
                name = message.getStringAttribute(isTo ? MessageValue.TO_USER_NICK : MessageValue.FROM_USER_NICK, "");
                url = message.getStringAttribute(isTo ? MessageValue.TO_USER_PIC : MessageValue.FROM_USER_PIC, "");
            }

            // With no last message, or a missing id or nickname, nothing opens and there is no
            // callback.
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(name)) {
                RouterUtil.startActivity(context, String.format("contactsChat?chatUserNick=%s&chatUserId=%s&chatType=%s&chatUserPic=%s", Uri.encode(name), Uri.encode(id), emConversation.isGroup() ? 2 : 1, Uri.encode(url)));
            }
        }
    }

    /**
     * Reports that the group could not be fetched from the server in startConversation.
     */
    public interface GetGroupFromServerCallBackListener {

        void onGetGroupError();
    }
}
