/*
 * Lets the user tick several contacts, starting from a preselected list. Selection lives in a map
 * keyed by user id, not in the row views. Binding reads the map to set each checkbox, and row taps
 * add or remove entries. getSelectData copies the map's values out as the final pick.
 */
package com.garleza.contacts.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.contacts.R;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactsMultiChooseAdapter extends BaseLoadAdapter<ContactsPersonBean> {

    /**
     * Selected contacts keyed by user id. Beans sharing a user id collapse into one entry, and the
     * last one put wins.
     */
    private final HashMap<String, ContactsPersonBean> mSelectSparseArray = new HashMap<>();

    public ContactsMultiChooseAdapter(ArrayList<ContactsPersonBean> selectList) {
        super(R.layout.contacts_item_contacts_person3);
        // A null or empty preselection leaves the map empty, so every row starts unchecked.
        if (selectList == null || selectList.size() == 0) {
            return;
        }
        for (ContactsPersonBean bean : selectList) {
            mSelectSparseArray.put(bean.getUserId(), bean);
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ContactsPersonBean item) {
        ImageView ivHeader = helper.getView(R.id.iv_person_icon);
        ImageLoadUtil.displayHeaderRoundOrNameImage(helper.itemView.getContext(), item.getHeadIcon(), item.getUserName(), ivHeader);
        helper.setText(R.id.tv_person_name, item.getUserName());
        final CheckBox cb = helper.getView(R.id.cb);

        // The checkbox is reset from the map on each bind, so recycled views show the state for
        // this row's user rather than the previous one.
        ContactsPersonBean bean = mSelectSparseArray.get(getData().get(helper.getLayoutPosition()).getUserId());
        cb.setChecked(bean != null);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap flips the visible checkbox first, then mirrors the new state into the
                // map. The entry is added only if it is absent and removed only if it is present.
                final boolean isChecked = !cb.isChecked();
                cb.setChecked(isChecked);

                final int layoutPosition = helper.getLayoutPosition();
                String userId = getData().get(layoutPosition).getUserId();
                ContactsPersonBean bean = mSelectSparseArray.get(userId);

                if (isChecked) {
                    if (bean == null) {
                        mSelectSparseArray.put(userId, item);
                    }
                } else {
                    if (bean != null) {
                        mSelectSparseArray.remove(userId);
                    }
                }
            }
        });
    }

    /**
     * Returns a new list, so callers may change it without touching the adapter's selection. The
     * order follows HashMap iteration, not the order of ticking.
     */
    public ArrayList<ContactsPersonBean> getSelectData() {
        ArrayList<ContactsPersonBean> selectLists = new ArrayList<>();
        selectLists.addAll(mSelectSparseArray.values());
        return selectLists;
    }
}
