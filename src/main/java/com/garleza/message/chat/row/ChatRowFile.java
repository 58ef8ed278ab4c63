/*
 * Shows a file message: it inflates the file layout into the bubble, fills in the DOC_NAME and
 * DOC_SIZE attributes that ChatFragment writes for file results, and opens the document-viewer
 * route on tap.
 */
package com.garleza.message.chat.row;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garleza.base.util.RouterUtil;
import com.garleza.message.MessageValue;
import com.garleza.message.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * 文件消息（isDoc），点击预览文件
 */
public class ChatRowFile extends EaseChatRow {
    private TextView mTvName;
    private TextView mTvSize;

    public ChatRowFile(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.message_row_file, bubbleLayout);
    }

    @Override
    protected void onFindViewById() {
        mTvName = (TextView) findViewById(R.id.tv_file_name);
        mTvSize = (TextView) findViewById(R.id.tv_file_size);
    }

    @Override
    protected void onSetUpView() {
        // Missing attributes show as empty text instead of failing.
        mTvName.setText(message.getStringAttribute(MessageValue.DOC_NAME, ""));
        mTvSize.setText(message.getStringAttribute(MessageValue.DOC_SIZE, ""));
    }

    @Override
    protected void onBubbleClick() {
        // The route template is filled with the name first and the URL second. Missing values
        // become empty strings.
        RouterUtil.startActivity(context, String.format(RouterUtil.DOCVIEWER_ACT_DISPLY_FOR_URL,
                message.getStringAttribute(MessageValue.DOC_NAME, ""), message.getStringAttribute(MessageValue.DOC_URL, "")));
    }
}
