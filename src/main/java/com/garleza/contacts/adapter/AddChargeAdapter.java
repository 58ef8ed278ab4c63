/*
 * Binds contact rows for choosing a person in charge. Each row shows the person's avatar, drawn as
 * a circle or as a name image, and the user name. A right-hand icon marks the role.
 */
package com.garleza.contacts.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.contacts.R;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;

import java.util.List;

public class AddChargeAdapter extends BaseLoadAdapter<ContactsPersonBean> {

    public AddChargeAdapter(@LayoutRes int layoutResId, @Nullable List<ContactsPersonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsPersonBean item) {
        ImageView ivHeader = helper.getView(R.id.iv_person_icon);
        ImageLoadUtil.displayHeaderCircleOrNameImage(helper.itemView.getContext(), item.getHeadIcon(), item.getUserName(), ivHeader);
        helper.setText(R.id.tv_person_name, item.getUserName());
        ImageView ivRight = helper.getView(R.id.cb);
        // An isOrgManager value of exactly 1 shows the charge icon. Any other value, including 0
        // or 2, falls through to the crew icon.
        ivRight.setImageResource(item.getIsOrgManager() == 1 ? R.mipmap.contacts_ic_charge : R.mipmap.contacts_ic_crew);
    }
}
