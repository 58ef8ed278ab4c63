/*
 * Shows a location message: the place title comes from the MAP_TITLE attribute that ChatFragment
 * sets, and the address comes from the location body.
 */
package com.garleza.message.chat.row;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garleza.message.MessageValue;
import com.garleza.message.R;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * 位置消息，显示地点名和地址
 */
public class ChatRowMap extends EaseChatRow {
    private TextView mTvTitle;
    private TextView mTvAddress;

    public ChatRowMap(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.message_row_map, bubbleLayout);
    }

    @Override
    protected void onFindViewById() {
        mTvTitle = (TextView) findViewById(R.id.tv_map_title);
        mTvAddress = (TextView) findViewById(R.id.tv_map_address);
    }

    @Override
    protected void onSetUpView() {
        // Empty text when the message has no title attribute.
        mTvTitle.setText(message.getStringAttribute(MessageValue.MAP_TITLE, ""));
        // The cast assumes this row is only used for location messages.
        mTvAddress.setText(((EMLocationMessageBody) message.getBody()).getAddress());
    }
}
