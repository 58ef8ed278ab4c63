/*
 * Renders a person node in the contacts tree with avatar, name and position, and wires up its
 * actions. Tapping the row opens the person's detail screen. The phone icon calls their mobile
 * number. The message icon opens a one-to-one chat through the router. Chatting with the current
 * user's own IM account is refused with a toast. In selection mode, nodes that are not selectable
 * get a disabled, unticked checkbox and are deselected.
 */
package com.garleza.contacts.adapter.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garleza.base.util.PhoneUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.contacts.R;
import com.garleza.contacts.activity.PersonInfoActivity;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.ui.util.ImageLoadUtil;
import com.unnamed.b.atv.model.TreeNode;

public class ContactsPersonItemHolder extends BaseItemHolder<ContactsPersonBean> {

    public ContactsPersonItemHolder(Context context, boolean isChoose) {
        super(context, isChoose);
    }

    @Override
    public View createNodeView(TreeNode node, final ContactsPersonBean value) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.contacts_item_contacts_person, null, false);
        ImageView ivPersonIcon = (ImageView) view.findViewById(R.id.iv_person_icon);
        ImageLoadUtil.displayHeaderRoundOrNameImage(context, value.getHeadIcon(), value.getUserName(),ivPersonIcon);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonInfoActivity.startActivity(context, value);

            }
        });

        TextView tvPersonName = (TextView) view.findViewById(R.id.tv_person_name);
        TextView tvPersonPosition = (TextView) view.findViewById(R.id.tv_person_position);
        tvPersonName.setText(value.getUserName());
        tvPersonPosition.setText(value.getPostName());

        view.findViewById(R.id.iv_person_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtil.call(v.getContext(), value.getMobile());
            }
        });

        view.findViewById(R.id.iv_person_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the person's IM name with the logged-in user's stored IM name.
                // getImUserName must return a non-null value here, because equals is called on it.
                if(value.getImUserName().equals(SpUtil.getImUserName())){
                    ToastUtil.showToast(R.string.contacts_no_talk_yourself);
                }else {
                    // The chat is opened by route name. The IM user name is passed as userId, the
                    // display name as title, and chatType as the string form of 1.
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", value.getImUserName());
                    bundle.putString("title", value.getUserName());
                    bundle.putString("headIcon", value.getHeadIcon());
                    bundle.putBoolean("isextField", true);
                    bundle.putString("chatType", String.valueOf(1));
                    RouterUtil.startActivity(context,"contactsChat",bundle);
                }


            }
        });

        initChcekBox(view);
        return view;
    }

    @Override
    public void toggleSelectionMode(boolean editModeEnabled) {
        if (editModeEnabled) {
            //设置checkBox 状态
            mCbChceked.setVisibility(editModeEnabled ? View.VISIBLE : View.GONE);

            boolean selectable = mNode.isSelectable();
            if (!selectable) {
                mCbChceked.setChecked(false);
                mCbChceked.setEnabled(false);
                // The node's own flag is cleared too, so tree selection queries leave this person
                // out even if it was marked selected before.
                mNode.setSelected(false);
            } else {
                mCbChceked.setChecked(mNode.isSelected());
            }
        }

    }


}
