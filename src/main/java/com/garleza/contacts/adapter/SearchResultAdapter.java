/*
 * Binds person search results into contact rows. Each row shows the avatar, the name and the post.
 * Null name and post values go through StringUtil.getNotNullString before reaching the text views.
 * The phone and message icons get click listeners.
 */
package com.garleza.contacts.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.contacts.R;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.model.util.StringUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;

public class SearchResultAdapter extends BaseLoadAdapter<ContactsPersonBean> {

    public SearchResultAdapter() {
        super(R.layout.contacts_item_contacts_person);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ContactsPersonBean personBean) {
        // A null bean leaves the row's views as they were, with no text, image or listeners set in
        // this call.
        if (personBean != null) {
            // 头像
            ImageView ivPersonIcon = helper.getView(R.id.iv_person_icon);
            // Unlike the other contact adapters, this one uses the plain header image loader, with
            // no name-image fallback passed in.
            ImageLoadUtil.displayHeaderImage(helper.itemView.getContext(), personBean.getHeadIcon(), ivPersonIcon);
            // 姓名
            helper.setText(R.id.tv_person_name, StringUtil.getNotNullString(personBean.getUserName()));
            // 职位
            helper.setText(R.id.tv_person_position, StringUtil.getNotNullString(personBean.getPostName()));

            helper.getView(R.id.iv_person_phone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            helper.getView(R.id.iv_person_message).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }


}
