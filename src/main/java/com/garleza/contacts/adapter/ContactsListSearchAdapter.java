/*
 * Renders contact search results with the same row views as the contact list, choosing the layout
 * by friend type. Type 3 uses the plain layout and leaves the description alone. Type 0 shows the
 * organisation and post. Other types show the friend description.
 */
package com.garleza.contacts.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.contacts.R;
import com.garleza.contacts.model.bean.ContactsListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;

public class ContactsListSearchAdapter extends BaseLoadAdapter<ContactsListBean> {

    private int mFriendType;

    public ContactsListSearchAdapter(int friendType) {
        // Unlike the non-search list, type 0 takes the layout with a description, because search
        // rows for that type show the organisation and post.
        super(friendType==3?R.layout.contacts_item_normal_list:R.layout.contacts_item_list, true);
        mFriendType=friendType;
    }

    @Override
    protected void convert(BaseViewHolder holder, ContactsListBean item) {
        holder.setText(R.id.tv_name, item.userName);
        ImageView ivHeader = (ImageView) holder.getView(R.id.iv_header);
        ImageLoadUtil.displayHeaderRoundOrNameImage(ivHeader.getContext(), item.headIcon, item.userName, ivHeader);
        TextView tvDesc = (TextView) holder.getView(R.id.tv_desc);
        if (mFriendType!=3){
            if(mFriendType==0){
                // The organisation name and post name are joined with two spaces, for example
                // "Sales  Manager".
                tvDesc.setText(item.orgName+"  "+item.postName);
            }else {
                tvDesc.setText(item.friendDesc);
            }

        }
    }
}
