/*
 * Renders a person node in the approval picker with an avatar, a name and a checkbox icon, and
 * returns the picked person to the calling screen on tap. The list handed to the constructor holds
 * the running selection. A tap appends the person unless a bean with the same user id is already
 * in it. The whole list then goes into the result intent under "bean" and the activity finishes.
 */
package com.garleza.contacts.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garleza.contacts.R;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.ui.util.ImageLoadUtil;
import com.unnamed.b.atv.model.TreeNode;

import java.util.ArrayList;

public class ApprovePersonItemHolder extends TreeNode.BaseNodeViewHolder<ContactsPersonBean> {


    private ArrayList<ContactsPersonBean> mSeleteList;


    public ApprovePersonItemHolder(Context context, ArrayList<ContactsPersonBean> mSeleteList) {
        super(context);
        this.mSeleteList = mSeleteList;
        // A null list is replaced with an empty one so the add on tap always has a list to append
        // to.
        if (this.mSeleteList == null) {
            this.mSeleteList = new ArrayList<>();
        }
    }


    @Override
    public View createNodeView(TreeNode node, final ContactsPersonBean value) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.contacts_item_contacts_person2, null, false);
        final ImageView cb = (ImageView) view.findViewById(R.id.cb);
        final boolean selectable = node.isSelectable();
        // The checked icon is shown for nodes that are not selectable and the normal icon for
        // selectable ones. Only selectable nodes react to taps below.
        cb.setImageResource(!selectable ? R.drawable.contacts_ic_cb_chcek
                : R.drawable.contacts_ic_cb_normal);

        ImageView ivPersonIcon = (ImageView) view.findViewById(R.id.iv_person_icon);
        ImageLoadUtil.displayHeaderImage(context, value.getHeadIcon(), ivPersonIcon);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectable) {
                    Intent intent = new Intent();
                    boolean isRepeat = false;
                    //遍历 传递进来的集合是否有 相同的 userId 如果存在则表示相同不加入
                    if (mSeleteList != null) {
                        for (ContactsPersonBean bean : mSeleteList) {
                            if (TextUtils.equals(bean.getUserId(), value.getUserId())) {
                                isRepeat = true;
                            }
                        }
                    }
                    if (!isRepeat) {
                        mSeleteList.add(value);
                    }
                    intent.putExtra("bean", mSeleteList);
                    // The result is set and the screen closed only when the context is an
                    // activity. Otherwise the tap still adds to the list but returns nothing.
                    if (context instanceof Activity) {
                        ((Activity) context).setResult(Activity.RESULT_OK, intent);
                        ((Activity) context).finish();
                    }
                }

            }
        });
        TextView tvPersonName = (TextView) view.findViewById(R.id.tv_person_name);
        tvPersonName.setText(value.getUserName());
        return view;
    }

}
