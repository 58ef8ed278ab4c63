/*
 * Binds department rows for one of two modes chosen at construction. In configuration mode, a row
 * shows an edit icon and a warning when no person in charge is set, and tapping edit opens the
 * charge picker. In transfer mode (isTransfe), each row is a single-choice checkbox, and the
 * choice goes to a registered listener. Taps on the lower-level view go to the adapter's child
 * click listener.
 */
package com.garleza.contacts.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.UIUtil;
import com.garleza.contacts.R;
import com.garleza.contacts.activity.AddChargeActivity;
import com.garleza.contacts.model.bean.ContactsDepartmentBean;
import com.garleza.model.util.StringUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;

import java.util.List;

public class DepartmentConfigAdapter extends BaseLoadAdapter<ContactsDepartmentBean> {

    private Fragment mFragment;
    /**
     * Transfer mode flag. It switches both how the row is drawn and what a tap on the edit area
     * does.
     */
    private boolean isTransfe;
    private SelectedDeptListen mListen;

    public DepartmentConfigAdapter(@LayoutRes int layoutResId, Fragment fragment, boolean isTransfe) {
        super(layoutResId, true);
        mFragment = fragment;
        this.isTransfe = isTransfe;
    }


    @Override
    protected void convert(BaseViewHolder helper, final ContactsDepartmentBean item) {

        // Registers the lower-level view for the adapter's item child click callback, so opening a
        // sub-department is left to whoever listens on the adapter.
        helper.addOnClickListener(R.id.tv_lower_level);

        TextView tvName = helper.getView(R.id.tv_dept_name);
        if (isTransfe) {
            Drawable drawable = UIUtil.getDrawable(item.isSelected() ? R.drawable.contacts_ic_cb_chcek : R.drawable.contacts_ic_cb_normal);
            tvName.setCompoundDrawables(drawable, null, null, null);
        } else {
            // A missing main user id, or the literal "0", counts as no person in charge and adds
            // the warning icon on the right.
            boolean tip = TextUtils.isEmpty(item.getMainUserId()) || TextUtils.equals(item.getMainUserId(), "0");
            tvName.setCompoundDrawables(UIUtil.getDrawable(R.mipmap.contacts_ic_alter), null, tip ? UIUtil.getDrawable(R.mipmap.contacts_ic_tishi) : null, null);
        }

        helper.getView(R.id.fl_edit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!isTransfe) {
                    // The fragment is passed so the picker's result comes back to it. The
                    // department's name, id and current person in charge are forwarded along with
                    // the flag 1.
                    AddChargeActivity.startActivity(mFragment, item.getOrgName(), item.getOrgId(), item.getMainUserName(), item.getMainUserId(), 1);
                } else {
                    // Single choice: every department is cleared, then the tapped one is toggled.
                    // For example, with A selected, tapping B leaves only B selected and reports
                    // B. Tapping B again clears everything and reports null.
                    boolean selected = item.isSelected();
                    List<ContactsDepartmentBean> beens = getData();
                    for (ContactsDepartmentBean b : beens) {
                        b.setSelected(false);
                    }
                    item.setSelected(!selected);
                    notifyDataSetChanged();
                    if (mListen != null) {
                        mListen.selectedDept(item.isSelected() ? item : null);
                    }
                }
            }
        });
        // The department name is followed by the user count, formatted through the
        // contacts_dept_usernum string resource.
        tvName.setText(item.getOrgName() + String.format(StringUtil.getResStr(R.string.contacts_dept_usernum), item.getUserSize()));
    }

    public void setSelectedDeptListen(SelectedDeptListen listen) {
        mListen = listen;
    }

    /**
     * 调动部门  部门listen
     */
    public interface SelectedDeptListen {
        void selectedDept(ContactsDepartmentBean bean);
    }
}
