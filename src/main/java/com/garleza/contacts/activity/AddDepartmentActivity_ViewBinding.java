/*
 * Connects AddDepartmentActivity to its layout. The constructor looks up the name field, the head
 * label and the parent label under the given root, which is the decor view by default. It routes
 * save clicks to addCompanyOrg and head-picker clicks to chooseCharge through debouncing
 * listeners. unbind clears the fields and listeners exactly once, and a second call throws.
 */
package com.garleza.contacts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.contacts.R;

public class AddDepartmentActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is nulled by unbind, which uses it to detect a repeated call.
     */
    private AddDepartmentActivity target;

    /**
     * Holds the tv_save view so unbind can detach its listener; the next field holds ll_sel_charge
     * for the same reason.
     */
    private View view2131820792;
    private View view2131820789;

    @UiThread
    public AddDepartmentActivity_ViewBinding(AddDepartmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDepartmentActivity_ViewBinding(final AddDepartmentActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field name if the view is missing or has the wrong
        // type.
        target.mEtOrgName = Utils.findRequiredViewAsType(source, R.id.et_org_name, "field 'mEtOrgName'", EditText.class);
        target.mTvChargeName = Utils.findRequiredViewAsType(source, R.id.tv_charge_name, "field 'mTvChargeName'", TextView.class);
        target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'addCompanyOrg'");
        view2131820792 = view;
        // Debouncing drops a click that comes too soon after another, so one double tap does not
        // add the department twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addCompanyOrg();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sel_charge, "method 'chooseCharge'");
        view2131820789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseCharge();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddDepartmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtOrgName = null;
        target.mTvChargeName = null;
        target.mTvOrgName = null;

        // Detaching the listeners drops their references to the activity.
        view2131820792.setOnClickListener(null);
        view2131820792 = null;
        view2131820789.setOnClickListener(null);
        view2131820789 = null;
    }
}
