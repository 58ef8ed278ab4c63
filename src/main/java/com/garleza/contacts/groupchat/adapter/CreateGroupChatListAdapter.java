/*
 * Binds each contact row in the picker for a new group chat: it sets the name text, builds a
 * header image from headIcon and userName, and sets a checkbox whose drawable and checked state
 * come from the row's flags.
 */
package com.garleza.contacts.groupchat.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.contacts.R;
import com.garleza.contacts.model.bean.ContactsListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;

public class CreateGroupChatListAdapter extends BaseLoadAdapter<ContactsListBean> {

    public CreateGroupChatListAdapter() {
        super(R.layout.contacts_item_create_group_chat);
    }


    @Override
    protected void convert(BaseViewHolder helper, ContactsListBean item) {

        helper.setText(R.id.tv_name, item.userName);

        ImageView imageView = helper.getView(R.id.iv_header);
        ImageLoadUtil.displayHeaderRoundOrNameImage(imageView.getContext(),item.headIcon,item.userName,imageView);

        CheckBox checkBox = helper.getView(R.id.cb);

        // isMember is set by the presenter when the contact's IM id is among the ids already
        // chosen, and those rows get their own drawable.
        checkBox.setButtonDrawable(item.isMember ? R.drawable.contacts_ic_cb_chcek : R.drawable.contacts_sl_checked);
        checkBox.setChecked(item.isChecked);//控制选择框
    }


}
