/*
 * Binds the member grid of a group chat's settings. Type 1 rows show the add tile, type 2 rows
 * show the remove tile, and every other row shows a member's avatar and name. A member's delete
 * icon appears only when this user owns the group and remove mode is on.
 */
package com.garleza.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.message.R;
import com.garleza.message.setting.ChatPersonBean;
import com.garleza.model.util.SpUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;

/**
 * description:IM群聊里成员信息适配器
 */


public class EaseGroupMemberInfoAdapter extends BaseLoadAdapter<ChatPersonBean> {

    /**
     * Remove mode. Changing it only affects rows bound afterwards, so visible rows need the list
     * refreshed.
     */
    private boolean mIsRemove;
    /**
     * Fixed at construction. Without ownership the delete icon never shows.
     */
    private boolean mIsOwner;

    public EaseGroupMemberInfoAdapter(boolean isOwner) {
        super(R.layout.message_item_chat_setting);
        mIsOwner = isOwner;
    }

    public void setIsRemove(boolean isRemove) {
        mIsRemove = isRemove;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatPersonBean item) {


        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        View iv_del = helper.getView(R.id.iv_del);

        switch (item.type) {
            case 1:
                ivAvatar.setImageResource(R.drawable.message_ic_chat_setting_add);
                iv_del.setVisibility(View.GONE);
                helper.setText(R.id.tv_name, "");
                break;
            case 2:
                ivAvatar.setImageResource(R.drawable.message_ic_chat_setting_remove);
                iv_del.setVisibility(View.GONE);
                helper.setText(R.id.tv_name, "");
                break;
            default:

                ImageLoadUtil.displayHeaderRoundOrNameImage(helper.itemView.getContext(), item.getHeadIcon(), item.getUserName(), ivAvatar);
                helper.setText(R.id.tv_name, item.getUserName());

                if (mIsOwner && mIsRemove) {
                    // The signed-in user's own entry never gets a delete icon, because its IM user
                    // id matches the stored IM user name.
                    iv_del.setVisibility(TextUtils.equals(item.getImUserId(), SpUtil.getImUserName()) ? View.GONE : View.VISIBLE);
                } else {//下面不显示
                    iv_del.setVisibility(View.GONE);
                }
                break;
        }

        // The child click is registered on every row. Rows whose icon is GONE cannot be tapped
        // there.
        helper.addOnClickListener(R.id.iv_del);

    }

}
