/*
 * Lists friend-request chat messages, one row per EMMessage. Each row shows the message digest
 * with emoji spans, and the applicant's name and head icon read from message attributes. It also
 * shows a status view whose text and background depend on the message's unread flag.
 */
package com.garleza.message.friend.adapter;

import android.text.Spannable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.garleza.base.BaseApp;
import com.garleza.message.R;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;

/**
 * 描述：好友申请列表
 */
public class MessageFriendApplicationListAdapter extends BaseLoadAdapter<EMMessage> {
    public MessageFriendApplicationListAdapter() {
        super(R.layout.message_item_friend_application);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMMessage item) {
        ImageView ivHeader = helper.getView(R.id.iv_header);
        // getMessageDigest turns the message into summary text, and getSmiledText then converts
        // emoji codes in it into image spans.
        Spannable span = EaseSmileUtils.getSmiledText(BaseApp.sContext, EaseCommonUtils.getMessageDigest(item, BaseApp.sContext));
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(span);
        // A missing attribute defaults to an empty string, so such a row gets a blank name, and
        // the image helper also receives empty values.
        String userName = item.getStringAttribute("applyUserName", "");
        helper.setText(R.id.tv_name, userName);
        String headIcon = item.getStringAttribute("headIcon", "");
        ImageLoadUtil.displayHeaderRoundOrNameImage(ivHeader.getContext(), headIcon, userName, ivHeader);
        TextView tvGoSee = helper.getView(R.id.tv_go_see);
        // A read message is labelled as accepted with no background, while an unread one shows the
        // go-see image with empty text.
        boolean read = !item.isUnread();
        tvGoSee.setText(read ? "已同意" : "");

        if (read) {
            tvGoSee.setBackground(null);
        } else {
            tvGoSee.setBackgroundResource(R.mipmap.message_go_see);
        }
    }
}
