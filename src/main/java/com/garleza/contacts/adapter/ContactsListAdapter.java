/*
 * Renders contact list rows whose layout and extras depend on a friend type fixed at construction.
 * Types 0 and 3 use the plain layout. Other types use the layout with a description line. Only
 * type 0 can show an admin badge after the name.
 */
package com.garleza.contacts.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.UIUtil;
import com.garleza.contacts.R;
import com.garleza.contacts.model.bean.ContactsListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.views.text.MySpannable;
import com.garleza.ui.views.text.VerticalImageSpan;

public class ContactsListAdapter extends BaseLoadAdapter<ContactsListBean> {

    /**
     * Friend type passed to the constructor. It picks the layout in the constructor, and convert
     * reads it again for the badge and the description, so the two must stay in step.
     */
    private int mFriendType;

    public ContactsListAdapter(int friendType) {
        super(friendType ==0 || friendType==3?R.layout.contacts_item_normal_list:R.layout.contacts_item_list, true);
        mFriendType=friendType;
    }

    @Override
    protected void convert(BaseViewHolder holder, ContactsListBean item) {

        MySpannable span = new MySpannable(item.userName+"  ");
        // The badge is added only when the type is 0 and relaType is 1. For example, type 0 with
        // relaType 1 shows the name, two spaces, then a space carrying a vertically centred admin
        // icon.
        if (mFriendType==0&&item.relaType==1){
            span.append(" ",new VerticalImageSpan(UIUtil.getDrawable(R.mipmap.contacts_ic_admin)));
        }
        holder.setText(R.id.tv_name, span);
        ImageView ivHeader = (ImageView) holder.getView(R.id.iv_header);
        ImageLoadUtil.displayHeaderRoundOrNameImage(ivHeader.getContext(), item.headIcon, item.userName, ivHeader);
        // Only the non-plain layout has tv_desc, so this guard matches the constructor's layout
        // choice. An empty or null friendDesc, say for type 2, shows the fixed placeholder text.
        if (mFriendType!=0&&mFriendType!=3){
            String desc = item.friendDesc;
            if (TextUtils.isEmpty(desc)){
                desc="请设置备注...";
            }
            holder.setText(R.id.tv_desc,desc);
        }
    }
}
