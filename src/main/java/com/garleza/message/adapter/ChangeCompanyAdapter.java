/*
 * Lists companies with each company's unread chat count. The SDK's conversation map is fetched
 * once in the constructor and looked up by company id at every bind.
 */
package com.garleza.message.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.garleza.base.util.UIUtil;
import com.garleza.home.bean.AppCompanyListBean;
import com.garleza.message.R;
import com.garleza.ui.adapter.BaseLoadAdapter;

import java.util.Map;

public class ChangeCompanyAdapter extends BaseLoadAdapter<AppCompanyListBean> {
    private Map<String, EMConversation> conversations;


    public ChangeCompanyAdapter() {
        super(R.layout.message_item_company);
        conversations = EMClient.getInstance().chatManager().getAllConversations();
    }

    @Override
    protected void convert(BaseViewHolder helper, AppCompanyListBean item) {
        TextView textView = helper.getView(R.id.tv_num);
        // Conversations are keyed by companyId. A company without a conversation shows a count of
        // 0.
        EMConversation conversation = conversations.get(item.companyId);
        UIUtil.setMsgNum(textView, conversation != null ? conversation.getUnreadMsgCount() : 0);
        helper.setText(R.id.tv_company_name, item.companyName);
    }
}
