/*
 * Shows a form message from its FORM_ attributes (type icon, type, title and content) in the
 * inflated form layout. A tap opens the approval detail, using the id and menuId taken from the
 * FORM_URL query string.
 */
package com.garleza.message.chat.row;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.message.MessageValue;
import com.garleza.message.R;
import com.garleza.ui.util.ImageLoadUtil;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * 表单消息，点击打开审批详情
 */
public class ChatRowForm extends EaseChatRow {
    private ImageView mIvType;
    private TextView mTvType;
    private TextView mTvTitle;
    private TextView mTvContent;

    public ChatRowForm(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.message_row_form, bubbleLayout);
    }

    @Override
    protected void onFindViewById() {
        mIvType = (ImageView) findViewById(R.id.iv_form_type);
        mTvType = (TextView) findViewById(R.id.tv_form_type);
        mTvTitle = (TextView) findViewById(R.id.tv_form_title);
        mTvContent = (TextView) findViewById(R.id.tv_form_content);
    }

    @Override
    protected void onSetUpView() {
        // Passes null when there is no icon URL. Text fields fall back to empty strings.
        ImageLoadUtil.displayImage(message.getStringAttribute(MessageValue.FORM_TYPE_URL, null), mIvType);
        mTvType.setText(message.getStringAttribute(MessageValue.FORM_TYPE, ""));
        mTvTitle.setText(message.getStringAttribute(MessageValue.FORM_TITLE, ""));
        mTvContent.setText(message.getStringAttribute(MessageValue.FORM_CONTENT, ""));
    }

    /**
     * 表单地址带 id 和 menuId
     */
    @Override
    protected void onBubbleClick() {
        // For example, a URL ending in "?id=12&menuId=5" gives ID "12" and menuId 5. A missing
        // menuId becomes 0 and a missing id becomes null.
        Uri uri = Uri.parse(message.getStringAttribute(MessageValue.FORM_URL, ""));
        Bundle bundle = new Bundle();
        bundle.putString("ID", uri.getQueryParameter("id"));
        bundle.putInt("menuId", FormatUtil.parseInt(uri.getQueryParameter("menuId"), 0));
        // Tells the detail screen it was opened from a chat.
        bundle.putBoolean("isChat", true);
        RouterUtil.startActivity(context, RouterUtil.FORM_ACT_APPROVE_DETAIL, bundle);
    }
}
