/*
 * Hides the bubble at inflate time, so the row shows no message content. The find and set-up steps
 * are left empty.
 */
package com.garleza.message.chat.row;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * 不支持显示的消息（视频、文件等），不显示气泡
 */
public class ChatRowEmpty extends EaseChatRow {

    public ChatRowEmpty(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // GONE also removes the bubble's space from the row layout.
        bubbleLayout.setVisibility(GONE);
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
    }
}
