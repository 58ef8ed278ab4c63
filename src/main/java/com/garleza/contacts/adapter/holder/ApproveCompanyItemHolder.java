/*
 * Renders a company node in the approval tree as its org name next to an arrow. The arrow image
 * switches between open and closed when the node expands or collapses. toggle uses the arrow found
 * in createNodeView, so the node view must already be created when toggle runs.
 */
package com.garleza.contacts.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garleza.contacts.R;
import com.garleza.contacts.model.bean.ContactsDepartmentBean;
import com.unnamed.b.atv.model.TreeNode;

public class ApproveCompanyItemHolder extends TreeNode.BaseNodeViewHolder<ContactsDepartmentBean> {

    private ImageView mIvCompanyArrow;

    public ApproveCompanyItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, ContactsDepartmentBean value) {
        View view = View.inflate(context, R.layout.contacts_item_contacts_approve_company, null);
        TextView tvValue = (TextView) view.findViewById(R.id.tv_company_name);
        tvValue.setText(value.getOrgName());
        mIvCompanyArrow = (ImageView) view.findViewById(R.id.iv_company_arrow);
        return view;
    }

    @Override
    public void toggle(boolean active) {
        mIvCompanyArrow.setImageResource(active ? R.mipmap.contacts_ic_open_arrow
                : R.mipmap.contacts_ic_close_arrow);
    }
}
