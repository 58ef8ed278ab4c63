/*
 * Feeds a ListView with the messages of one Hyphenate conversation, choosing a row class and view
 * type from each message's type, direction and string or boolean attributes. refreshList copies
 * the conversation into an array, marks the conversation read, collects image paths and notifies
 * the list. Callers queue refreshes, jumps to the last item and seeks to a position through a
 * Handler, so each refresh runs before the scroll queued after it. destory empties the handler
 * queue and drops the context and listeners.
 */
package com.garleza.message.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.ui.EaseMessageListItemClickListener;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowBigExpression;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoice;
import com.garleza.message.chat.row.ChatRowEmpty;
import com.garleza.message.chat.row.ChatRowFile;
import com.garleza.message.chat.row.ChatRowForm;
import com.garleza.message.chat.row.ChatRowImage;
import com.garleza.message.chat.row.ChatRowMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChatRowAdapter extends BaseAdapter {

    /**
     * The three handler message codes, one for each kind of queued UI action.
     */
    private static final int HANDLER_MESSAGE_REFRESH_LIST = 0;
    private static final int HANDLER_MESSAGE_SELECT_LAST = 1;
    private static final int HANDLER_MESSAGE_SEEK_TO = 2;

    /**
     * View-type codes run from 0 to 17, which is why getViewTypeCount returns 18.
     */
    private static final int MESSAGE_TYPE_RECV_TXT = 0;
    private static final int MESSAGE_TYPE_SENT_TXT = 1;
    private static final int MESSAGE_TYPE_SENT_IMAGE = 2;
    private static final int MESSAGE_TYPE_SENT_LOCATION = 3;
    private static final int MESSAGE_TYPE_RECV_LOCATION = 4;
    private static final int MESSAGE_TYPE_RECV_IMAGE = 5;
    private static final int MESSAGE_TYPE_SENT_VOICE = 6;
    private static final int MESSAGE_TYPE_RECV_VOICE = 7;
    private static final int MESSAGE_TYPE_SENT_VIDEO = 8;
    private static final int MESSAGE_TYPE_RECV_VIDEO = 9;
    private static final int MESSAGE_TYPE_SENT_FILE = 10;
    private static final int MESSAGE_TYPE_RECV_FILE = 11;
    private static final int MESSAGE_TYPE_SENT_EXPRESSION = 12;
    private static final int MESSAGE_TYPE_RECV_EXPRESSION = 13;
    private static final int MESSAGE_TYPE_RECV_FORM = 14;
    private static final int MESSAGE_TYPE_SENT_FORM = 15;
    private static final int MESSAGE_TYPE_RECV_DOC = 16;
    private static final int MESSAGE_TYPE_SENT_DOC = 17;

    /**
     * A snapshot of the conversation, null until the first refreshList; getCount reports 0 until
     * then.
     */
    EMMessage[] messages = null;

    private Context context;
    private EaseMessageListItemClickListener itemClickListener;
    private EaseMessageListItemStyle itemStyle;
    private EMConversation conversation;
    /**
     * Set through its setter and cleared in destory.
     */
    OnEaseChatSecretaryRowClickListener onEaseChatSecretaryRowClickListener;
    private ListView listView;
    /**
     * 图片消息列表
     */
    private ArrayList<String> imageList;
    /**
     * 用于图片去重
     */
    private Set<String> imageSet;

    /**
     * This Handler uses the looper of the thread that builds the adapter, so queued refreshes and
     * selections run there in the order they were sent.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case HANDLER_MESSAGE_REFRESH_LIST:
                    refreshList();
                    break;
                case HANDLER_MESSAGE_SELECT_LAST:
                    // Jumps to the last row only when a snapshot exists and is not empty.
                    if (messages != null && messages.length > 0) {
                        listView.setSelection(messages.length - 1);
                    }
                    break;
                case HANDLER_MESSAGE_SEEK_TO:
                    int position = message.arg1;
                    listView.setSelection(position);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The third argument to getConversation asks the SDK to create the conversation if none
     * exists, so conversation is set for every later call.
     */
    public ChatRowAdapter(Context context, String username, int chatType, ListView listView) {
        this.context = context;
        this.listView = listView;
        conversation = EMClient.getInstance().chatManager().getConversation(username, EaseCommonUtils.getConversationType(chatType), true);
    }

    /**
     * 刷新列表
     */
    public void refreshList() {
        // This local list shadows the messages field and is copied into a new array, so the
        // adapter holds its own snapshot.
        List<EMMessage> messages = conversation.getAllMessages();
        this.messages = messages.toArray(new EMMessage[messages.size()]);
        // Every refresh marks the whole conversation read.
        conversation.markAllMessagesAsRead();
        addImageList();
        notifyDataSetChanged();
    }

    /**
     * 刷新页面
     */
    public void refresh() {
        // Refreshes are merged: three refresh() calls before the handler runs produce one
        // refreshList.
        if (!handler.hasMessages(HANDLER_MESSAGE_REFRESH_LIST)) {
            Message msg = handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST);
            handler.sendMessage(msg);
        }
    }

    public void refreshSelectLast() {
        // Drops any queued refresh and select-last, then queues one of each so the list is
        // refreshed before it scrolls to the last message.
        handler.removeMessages(HANDLER_MESSAGE_REFRESH_LIST);
        handler.removeMessages(HANDLER_MESSAGE_SELECT_LAST);
        handler.sendEmptyMessage(HANDLER_MESSAGE_REFRESH_LIST);
        handler.sendEmptyMessage(HANDLER_MESSAGE_SELECT_LAST);
    }

    /**
     * 刷新到指定position
     *
     * @param position
     */
    public void refreshSeekTo(int position) {
        // Unlike refresh(), this queues a refresh even if one is already pending, and it puts the
        // seek behind it so the jump uses the rebuilt array.
        handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST));
        Message msg = handler.obtainMessage(HANDLER_MESSAGE_SEEK_TO);
        msg.arg1 = position;
        handler.sendMessage(msg);
    }

    public EMMessage getItem(int position) {
        // Returns null past the end of the snapshot or before the first refresh.
        if (messages != null && position < messages.length) {
            return messages[position];
        }
        return null;
    }

    public long getItemId(int position) {
        // The id is the position, so ids change when messages shift.
        return position;
    }

    public int getCount() {
        return messages == null ? 0 : messages.length;
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter expects every type from getItemViewType to lie in [0, 18).
        return 18;
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        if (message == null) {
            // Used only when getItem finds no message at this position.
            return -1;
        }

        // A TXT message is classified by checking isForm first, then isDoc, then
        // em_is_big_expression; a message with both isForm and isDoc counts as a form.
        if (message.getType() == EMMessage.Type.TXT) {

            if (message.getStringAttribute("isForm", null) != null) {
                return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_FORM : MESSAGE_TYPE_SENT_FORM;
            } else if (message.getStringAttribute("isDoc", null) != null) {
                return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_DOC : MESSAGE_TYPE_SENT_DOC;
            } else if (message.getBooleanAttribute("em_is_big_expression", false)) {
                return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_EXPRESSION : MESSAGE_TYPE_SENT_EXPRESSION;
            } else {
                return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_TXT : MESSAGE_TYPE_SENT_TXT;
            }
        }
        if (message.getType() == EMMessage.Type.IMAGE) {
            return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_IMAGE : MESSAGE_TYPE_SENT_IMAGE;

        }
        if (message.getType() == EMMessage.Type.VOICE) {
            return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VOICE : MESSAGE_TYPE_SENT_VOICE;
        }
        if (message.getType() == EMMessage.Type.LOCATION) {
            return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_LOCATION : MESSAGE_TYPE_SENT_LOCATION;
        }
        // Video, file and any other type share the video view types; createChatRow builds
        // ChatRowEmpty for them.
        return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VIDEO : MESSAGE_TYPE_SENT_VIDEO;

    }

    /**
     * Builds a fresh row for one message. getView calls this only when no recycled view is
     * offered, and setUpView then fills the row.
     */
    protected View createChatRow(Context context, EMMessage message, int position) {
        EaseChatRow chatRow = null;
        switch (message.getType()) {
            case TXT:
                // Here big expression is tested before isDoc, and the first test that matches
                // decides the row.
                if (message.getStringAttribute("isForm", null) != null) {
                    chatRow = new ChatRowForm(context, message, position, this);
                } else if (message.getBooleanAttribute("em_is_big_expression", false)) {
                    chatRow = new EaseChatRowBigExpression(context, message, position, this);
                } else if (message.getStringAttribute("isDoc", null) != null) {
                    chatRow = new ChatRowFile(context, message, position, this);
                } else {
                    chatRow = new EaseChatRowText(context, message, position, this);
                }
                break;
            case IMAGE:
                chatRow = new ChatRowImage(context, message, position, this);
                break;
            case VOICE:
                chatRow = new EaseChatRowVoice(context, message, position, this);
                break;
            case LOCATION:
                chatRow = new ChatRowMap(context, message, position, this);
                break;
            default:
                // Video, file and every other type get an empty row.
                chatRow = new ChatRowEmpty(context, message, position, this);
        }

        return chatRow;
    }

    /**
     * 添加图片消息到图片列表
     */
    private void addImageList() {
        // The list and set are created once and kept across refreshes. Paths therefore build up
        // for as long as the adapter lives, and the set keeps each one from appearing twice.
        if (imageList == null) {
            imageList = new ArrayList<>();
            imageSet = new HashSet<>();
        }

        for (EMMessage emMessage : messages) {
            switch (emMessage.getType()) {
                case IMAGE:
                    EMImageMessageBody imgBody = (EMImageMessageBody) emMessage.getBody();
                    // A sent image uses its local file path and a received one its remote URL, so
                    // the same picture can appear as two different entries.
                    String fullImagePath = emMessage.direct() == EMMessage.Direct.SEND ? imgBody.getLocalUrl() : imgBody.getRemoteUrl();
                    // Set.add returns false for a path already seen, which stops the list from
                    // gaining duplicates on each refresh.
                    if (imageSet.add(fullImagePath))
                        imageList.add(fullImagePath);
                    break;
            }
        }

    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public void setOnEaseChatSecretaryRowClickListener(OnEaseChatSecretaryRowClickListener onEaseChatSecretaryRowClickListener) {
        this.onEaseChatSecretaryRowClickListener = onEaseChatSecretaryRowClickListener;
    }

    @SuppressLint("NewApi")
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);

        // A recycled view is reused as is. setUpView below rebinds it to this message, relying on
        // getItemViewType to hand back only rows of a matching type.
        if (convertView == null) {
            convertView = createChatRow(context, message, position);

        }
        if (convertView != null) {
            ((EaseChatRow) convertView).setUpView(message, position, itemClickListener, itemStyle);
        }
        return convertView;
    }

    public void setItemStyle(EaseMessageListItemStyle itemStyle) {
        this.itemStyle = itemStyle;
    }

    public void setItemClickListener(EaseMessageListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Passing null to removeCallbacksAndMessages drops every queued refresh, select-last and seek
     * message before the handler reference is cleared.
     */
    public void destory() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        this.context = null;
        this.itemClickListener = null;
        this.onEaseChatSecretaryRowClickListener = null;

    }

    /**
     * A single-method callback that receives a message; this adapter only stores and clears it.
     */
    public interface OnEaseChatSecretaryRowClickListener {
        void onClick(EMMessage message);
    }

}
