/*
 * Shows friend-search results, one row per GetUserByAccountBean, with an avatar, the name and a
 * status line chosen by state. An optional type badge is shown when setShowType has enabled it.
 */
package com.garleza.message.friend.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.message.R;
import com.garleza.message.friend.bean.GetUserByAccountBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.views.text.MySpannable;

/**
 * 描述：搜索好友列表
 */
public class SearchFriendListAdapter extends BaseLoadAdapter<GetUserByAccountBean> {
    /**
     * Read on every bind, so a change affects only rows bound after it unless the list is
     * refreshed.
     */
    private boolean isShowType;

    public void setShowType(boolean showType) {
        isShowType = showType;
    }

    public SearchFriendListAdapter() {
        super(R.layout.message_item_friend_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, GetUserByAccountBean item) {
        ImageLoadUtil.displayHeaderRoundOrNameImage(helper.itemView.getContext(), item.headIcon, item.userName, (ImageView) helper.getView(R.id.iv_header));
        MySpannable mySpannable = new MySpannable(item.userName);
        helper.setText(R.id.tv_name, mySpannable);
        // Stays null for any state other than 0, 1 or 2, which leaves the status text empty.
        String info = null;
        switch (item.state) {
            case 0:
                info = "已发送过好友申请，等待对方同意";
                break;
            case 1:
                info = "TA已是您的好友";
                break;
            case 2:
                info = "可添加TA为好友";
                break;
        }

        // Hides the badge when isShowType is false, so its text and background below are set only
        // while it is visible.
        helper.setGone(R.id.tv_type, isShowType);
        if (isShowType) {
            // friendType 1 gets one label on a blue background; any other value, such as 0 or 2,
            // gets the other label on yellow.
            helper.setText(R.id.tv_type, item.friendType == 1 ? "通" : "帮");
            helper.setBackgroundRes(R.id.tv_type, item.friendType == 1 ? R.drawable.message_blue_round : R.drawable.message_yellow_round);
        }
        helper.setText(R.id.tv_content, info);
    }
}
