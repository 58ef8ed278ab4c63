/*
 * Connects AddChargeActivity to its layout. The constructor looks up each required view under the
 * given root, which is the window's decor view by default, and stores it in the activity's fields.
 * It also wires the save and choose-head clicks to saveCharge and chooseCharge through debouncing
 * listeners. unbind reverses all of this once; a second call throws because target has already
 * been cleared.
 */
package com.garleza.contacts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.contacts.R;
import com.garleza.ui.views.TitleView;

public class AddChargeActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is set to null by unbind and doubles as the "still bound" flag.
     */
    private AddChargeActivity target;

    /**
     * Holds the tv_save view so unbind can remove its click listener; the next field does the same
     * for ll_sel_charge.
     */
    private View view2131820792;
    private View view2131820789;

    @UiThread
    public AddChargeActivity_ViewBinding(AddChargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddChargeActivity_ViewBinding(final AddChargeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the view is missing or of another type, and the quoted
        // text names the field in that error.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleText'", TitleView.class);
        target.mEtOrgName = Utils.findRequiredViewAsType(source, R.id.et_org_name, "field 'mEtOrgName'", EditText.class);
        target.mIvtip = Utils.findRequiredView(source, R.id.iv_tip, "field 'mIvtip'");
        target.mTvChargeName = Utils.findRequiredViewAsType(source, R.id.tv_charge_name, "field 'mTvChargeName'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'saveCharge'");
        view2131820792 = view;
        // The debouncing listener drops a click that follows another too closely, so a quick
        // double tap does not call saveCharge twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveCharge();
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
        AddChargeActivity target = this.target;
        // Guards against a second unbind, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mEtOrgName = null;
        target.mIvtip = null;
        target.mTvChargeName = null;
        target.mRecycler = null;

        // Clearing the listeners drops the anonymous classes' references to the activity.
        view2131820792.setOnClickListener(null);
        view2131820792 = null;
        view2131820789.setOnClickListener(null);
        view2131820789 = null;
    }
}
