/*
 * Shows a list of menu rows and tracks which menu items the user has checked, keyed by menu id.
 * convert picks the row style from the item's level. A level-2 row shows only a title. A level-3
 * row shows a locked label for default items and a checkbox for the rest. Other levels show
 * nothing. Checking or unchecking a box updates hashMap and redraws the whole list. getCheckSet
 * expands every checked item into its own id, its parent id and its top-level id.
 */
package com.garleza.contacts.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.contacts.R;
import com.garleza.contacts.model.bean.ContactsMenuAdapterBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class SelectMenuAdapter extends BaseLoadAdapter<ContactsMenuAdapterBean> {

    private Set<String> checkSet;

    private HashMap<String, ContactsMenuAdapterBean> hashMap;


    public SelectMenuAdapter() {
        super(R.layout.contacts_item_select_menu, true);
        checkSet = new HashSet<>();
        hashMap = new HashMap<>();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ContactsMenuAdapterBean item) {
        CheckBox checkBox = baseViewHolder.getView(R.id.cb_menu);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvLock = baseViewHolder.getView(R.id.tv_lock);
        tvLock.setVisibility(View.GONE);
        checkBox.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        if (item.level == 2) {
            tvTitle.setText(item.menuName);
            tvTitle.setVisibility(View.VISIBLE);
        } else if (item.level == 3) {
            if (item.isDefault == 1) {
                //如果是默认权限菜单
                tvLock.setVisibility(View.VISIBLE);
                tvLock.setText(item.menuName);
            } else {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setText(item.menuName);
            }
        }
        // The old listener is removed before the box is reset. On a recycled view that listener
        // still holds the previous row's item, and setChecked(false) would otherwise remove that
        // item from hashMap.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(false);
        // The ticked state comes only from hashMap, so a row keeps its tick after it scrolls off
        // and back.
        if (hashMap.containsKey(item.menuId)) {
            checkBox.setChecked(true);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    hashMap.put(item.menuId, item);
                } else {
                    hashMap.remove(item.menuId);
                }
                notifyDataSetChanged();
            }
        });
    }


    /**
     * Builds a new set on each call, so a parent shared by several checked items appears once. For
     * example, two checked children with the same parent and top give four ids, not six.
     */
    public Set<String> getCheckSet() {
        checkSet = new HashSet<>();
        Set<String> keys = hashMap.keySet();
        for (String key : keys) {
            ContactsMenuAdapterBean bean = hashMap.get(key);
            //添加自身ID
            checkSet.add(bean.menuId);
            //添加父ID
            checkSet.add(bean.parentId);
            //添加顶级父ID
            checkSet.add(bean.topMenuId);
        }
        return checkSet;
    }
}
