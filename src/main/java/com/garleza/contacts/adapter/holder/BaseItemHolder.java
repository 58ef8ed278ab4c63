/*
 * Base for tree node holders that can show a selection checkbox when the tree is in choose mode.
 * Subclasses call initChcekBox from createNodeView. It looks up the checkbox only when isChoose is
 * true, and toggleSelectionMode then shows it and syncs it with the node's selected flag. Checking
 * a selectable node marks it and selects or clears each direct child through the tree view. Each
 * click posts the tree's currently selected ContactsPersonBean values over the event bus.
 */
package com.garleza.contacts.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.garleza.base.util.EventBusUtil;
import com.garleza.contacts.R;
import com.garleza.model.bean.ContactsPersonBean;
import com.unnamed.b.atv.model.TreeNode;

import java.util.List;

public abstract class BaseItemHolder<E> extends TreeNode.BaseNodeViewHolder<E> {


    private boolean isChoose;

    protected CheckBox mCbChceked;


    public BaseItemHolder(Context context, boolean isChoose) {
        super(context);
        this.isChoose = isChoose;
    }

    @Override
    public void toggleSelectionMode(boolean editModeEnabled) {
        // Requires initChcekBox to have run with isChoose true, since mCbChceked is only assigned
        // there.
        if (editModeEnabled) {
            //设置checkBox 状态
            mCbChceked.setVisibility(editModeEnabled ? View.VISIBLE : View.GONE);
            mCbChceked.setChecked(mNode.isSelected());
        }
    }

    protected void initChcekBox(View view) {

        if (isChoose) {
            mCbChceked = (CheckBox) view.findViewById(R.id.cb);

            mCbChceked.setOnClickListener(v -> {
                List<ContactsPersonBean> selectedValues = getTreeView().getSelectedValues(ContactsPersonBean.class);
                EventBusUtil.post(selectedValues);
            });

            if (mNode.isSelectable()) {
                mCbChceked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mNode.setSelected(isChecked);
                        final List<TreeNode> children = mNode.getChildren();
                        if (children == null || children.size() == 0) {
                            return;
                        }
                        for (TreeNode n : children) {
                            getTreeView().selectNode(n, isChecked);
                        }
                    }
                });
            }
        }
    }
}
