/*
 * Renders a company node in the contacts tree with its org name, an expand arrow, a config button
 * and the optional selection checkbox from the base class. Tapping config posts a
 * ContactsEventBean with the org id and name over the event bus. toggle swaps the arrow image on
 * expand and collapse.
 */
package com.garleza.contacts.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garleza.base.util.EventBusUtil;
import com.garleza.contacts.R;
import com.garleza.contacts.model.bean.ContactsDepartmentBean;
import com.garleza.contacts.model.eventbean.ContactsEventBean;
import com.unnamed.b.atv.model.TreeNode;

public class CompanyItemHolder extends BaseItemHolder<ContactsDepartmentBean> {

    private ImageView mIvCompanyArrow;

    public CompanyItemHolder(Context context, boolean isChoose) {
        super(context, isChoose);
    }

    @Override
    public View createNodeView(TreeNode node, ContactsDepartmentBean value) {
        View view = View.inflate(context, R.layout.contacts_item_contacts_company, null);
        TextView tvValue = (TextView) view.findViewById(R.id.tv_company_name);
        tvValue.setText(value.getOrgName());
        mIvCompanyArrow = (ImageView) view.findViewById(R.id.iv_company_arrow);

        view.findViewById(R.id.tv_config).setOnClickListener(v -> {
            EventBusUtil.post(new ContactsEventBean(value.getOrgId(), value.getOrgName()));
        });

        // Must run after inflation because it looks up the checkbox inside this view.
        initChcekBox(view);
        return view;
    }

    @Override
    public void toggle(boolean active) {
        mIvCompanyArrow.setImageResource(active ? R.mipmap.contacts_ic_open_arrow
                : R.mipmap.contacts_ic_close_arrow);
    }
}
