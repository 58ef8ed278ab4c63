/*
 * Wraps a full-size ListView and a ChatRowAdapter that is created only in init. refreshSelectLast
 * and destory forward to the adapter and do nothing before init.
 */
package com.garleza.message.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;

/**
 * 聊天消息列表，包一个 ListView 和 ChatRowAdapter
 */
public class ChatMessageList extends RelativeLayout {
    private ListView mListView;
    private ChatRowAdapter mAdapter;

    public ChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        mListView = new ListView(context);
        // No divider, so rows control their own spacing.
        mListView.setDivider(null);
        // The list always scrolls to the bottom when its data changes, keeping the newest message
        // in view.
        mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 绑定会话，群聊显示发送人昵称
     */
    public void init(String toChatUsername, int chatType) {
        // The adapter receives the ListView, which it can use to scroll to the last row.
        mAdapter = new ChatRowAdapter(getContext(), toChatUsername, chatType, mListView);
        // The flag passed to the style is true only for group chats.
        mAdapter.setItemStyle(new EaseMessageListItemStyle(chatType == EaseConstant.CHATTYPE_GROUP));
        mListView.setAdapter(mAdapter);
    }

    public void refreshSelectLast() {
        // Guards against calls made before init.
        if (mAdapter != null) {
            mAdapter.refreshSelectLast();
        }
    }

    public ChatRowAdapter getAdapter() {
        return mAdapter;
    }

    public ListView getListView() {
        return mListView;
    }

    public void destory() {
        if (mAdapter != null) {
            mAdapter.destory();
        }
    }
}
