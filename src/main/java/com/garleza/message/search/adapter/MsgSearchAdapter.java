/*
 * Adapter for search results that can mix two kinds of row: String items render as section headers
 * and EMConversation items as conversation rows. getDefItemViewType picks the kind from the item's
 * class, and onCreateDefViewHolder inflates the matching layout. convert then fills the row,
 * handing conversation rows to MessageUtil.setMessageInfo.
 */
package com.garleza.message.search.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMConversation;
import com.garleza.message.MessageUtil;
import com.garleza.message.R;
import com.garleza.model.util.StringUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class MsgSearchAdapter extends BaseLoadAdapter {
    private static final int HEADER = 1;
    private static final int NORMAL = 0;

    public MsgSearchAdapter() {
        // Layout id 0 is passed because onCreateDefViewHolder is overridden and inflates its own
        // layout for each type.
        super(0, true);
    }

    @Override
    protected int getDefItemViewType(int position) {
        Object o = getItem(position);
        // Anything that is not a String, null included, counts as a normal row, which convert then
        // treats as a conversation.
        return o instanceof String ? HEADER : NORMAL;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType == HEADER ?
                R.layout.message_item_search_msg_header : R.layout.message_item_search_msg, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        if (item instanceof String) {
            helper.setText(R.id.tv_title, StringUtil.getNotNullString(item));
        } else {
            // Every non-String item must be an EMConversation; any other type throws
            // ClassCastException here.
            EMConversation data = (EMConversation) item;
            MessageUtil.setMessageInfo(data, (TextView) helper.getView(R.id.tv_name),
                    (TextView) helper.getView(R.id.tv_msg),
                    (ImageView) helper.getView(R.id.iv_avatar));
        }
    }
}
