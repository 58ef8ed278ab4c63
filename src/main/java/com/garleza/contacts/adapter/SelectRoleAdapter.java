/*
 * Shows roles as a single-choice list of checkboxes and tracks the chosen role's id and name. The
 * id passed to the constructor preselects a row. That row's name is only recorded when the row is
 * bound, so getCheckRoleName stays null until then. Checking a box replaces the selection and
 * unchecking clears it. Each change redraws the list so only the matching row stays ticked.
 */
package com.garleza.contacts.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.contacts.R;
import com.garleza.contacts.model.bean.ContactsRoleBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class SelectRoleAdapter extends BaseLoadAdapter<ContactsRoleBean> {

    private String checkRoleId;
    private String checkRoleName;


    public SelectRoleAdapter(String checkRoleId) {
        super(R.layout.contacts_item_select_role, true);
        this.checkRoleId = checkRoleId;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ContactsRoleBean item) {
        CheckBox checkBox = baseViewHolder.getView(R.id.cb_chrage);
        // The listener is detached before the reset so that setChecked(false) on a recycled view
        // does not clear the current selection.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(false);
        checkBox.setText(item.roleName);
        if (TextUtils.equals(checkRoleId, item.roleId)) {
            checkBox.setChecked(true);
            checkRoleName = item.roleName;
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkRoleId = item.roleId;
                    checkRoleName = item.roleName;
                } else {
                    checkRoleId = null;
                    checkRoleName = null;
                }
                notifyDataSetChanged();
            }
        });

    }

    public String getCheckRoleId() {
        return checkRoleId;
    }

    public String getCheckRoleName() {
        return checkRoleName;
    }
}
