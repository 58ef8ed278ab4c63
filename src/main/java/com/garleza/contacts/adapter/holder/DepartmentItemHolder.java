/*
 * Renders a department node in the contacts tree as its org name with an expand arrow, plus the
 * optional selection checkbox from the base class. toggle swaps the arrow between the open and
 * closed images. It uses the arrow found in createNodeView, so the node view must exist first.
 */
package com.garleza.contacts.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garleza.contacts.R;
import com.garleza.contacts.model.bean.ContactsDepartmentBean;
import com.unnamed.b.atv.model.TreeNode;

public class DepartmentItemHolder extends BaseItemHolder<ContactsDepartmentBean> {

    private ImageView mIvArrow;

    public DepartmentItemHolder(Context context, boolean isChoose) {
        super(context, isChoose);
    }

    @Override
    public View createNodeView(TreeNode node, ContactsDepartmentBean value) {
        View view = View.inflate(context, R.layout.contacts_item_contacts_department, null);
        TextView tvValue = (TextView) view.findViewById(R.id.tv_department_name);
        tvValue.setText(value.getOrgName());
        mIvArrow = (ImageView) view.findViewById(R.id.iv_department_arrow);
        // Called after inflation so the base class can find the checkbox in this department view.
        initChcekBox(view);
        return view;
    }

    @Override
    public void toggle(boolean active) {
        mIvArrow.setImageResource(active ? R.mipmap.contacts_ic_open_arrow
                : R.mipmap.contacts_ic_close_arrow);
    }
}
