/*
 * Contact list adapter with two row types registered to their own layouts. Header rows show an
 * item's firstWord and content rows show its name.
 */
package com.garleza.message.friend.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.message.R;
import com.garleza.message.friend.bean.MessagePeopleBean;
import com.garleza.ui.adapter.BaseMultiItemQuickAdapter;

import java.util.List;

/**
 * 描述：通信录
 */
public class MessageMailListAdapter extends BaseMultiItemQuickAdapter<MessagePeopleBean> {
    public static final int VIEW_HEAD = 0;
    public static final int VIEW_CONTENT = 1;

    public MessageMailListAdapter(List<MessagePeopleBean> data) {
        super(data);
        addItemType(VIEW_HEAD, R.layout.message_item_mail_list_head);
        addItemType(VIEW_CONTENT, R.layout.message_item_mail_list_content);

    }

    @Override
    protected void convert(BaseViewHolder helper, MessagePeopleBean item) {
        // Switching on the holder's view type makes each row set only the text view its own layout
        // contains; any other type sets nothing.
        switch (helper.getItemViewType()) {
            case VIEW_HEAD:
                helper.setText(R.id.tv_index, item.firstWord);
                break;
            case VIEW_CONTENT:
                helper.setText(R.id.tv_name, item.name);
                break;
        }
    }
}
