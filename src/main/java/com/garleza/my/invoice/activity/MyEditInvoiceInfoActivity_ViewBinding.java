/*
 * Wires MyEditInvoiceInfoActivity to its layout with ButterKnife. It looks up the six required
 * table rows and the submit text view from a root view and stores them in the activity's fields.
 * It routes submit clicks to submitClick through a debouncing listener. unbind clears those fields
 * and removes the click listener. It may run only once per binding instance.
 */
package com.garleza.my.invoice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.my.R;
import com.garleza.ui.views.TableLinearLayout;

public class MyEditInvoiceInfoActivity_ViewBinding implements Unbinder {
    private MyEditInvoiceInfoActivity target;

    private View view7f090587;

    @UiThread
    public MyEditInvoiceInfoActivity_ViewBinding(MyEditInvoiceInfoActivity target) {
        // With only the activity given, the window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyEditInvoiceInfoActivity_ViewBinding(final MyEditInvoiceInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mTllCompanyName = Utils.findRequiredViewAsType(source, R.id.tll_company_name, "field 'mTllCompanyName'", TableLinearLayout.class);
        target.mTllDuty = Utils.findRequiredViewAsType(source, R.id.tll_duty, "field 'mTllDuty'", TableLinearLayout.class);
        target.mTllOpenBank = Utils.findRequiredViewAsType(source, R.id.tll_open_bank, "field 'mTllOpenBank'", TableLinearLayout.class);
        target.mTllBank = Utils.findRequiredViewAsType(source, R.id.tll_bank, "field 'mTllBank'", TableLinearLayout.class);
        target.mTllMobile = Utils.findRequiredViewAsType(source, R.id.tll_mobile, "field 'mTllMobile'", TableLinearLayout.class);
        target.mTllAddress = Utils.findRequiredViewAsType(source, R.id.tll_address, "field 'mTllAddress'", TableLinearLayout.class);
        // A required view that is missing makes the lookup throw, so a layout without the submit
        // id fails at bind time.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'submitClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        // The submit view is kept so unbind can remove its listener later.
        view7f090587 = view;
        // The debouncing listener filters rapid repeated taps, so a double tap does not usually
        // call submitClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyEditInvoiceInfoActivity target = this.target;
        // A second unbind throws here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call hits the check above.
        this.target = null;

        target.mTllCompanyName = null;
        target.mTllDuty = null;
        target.mTllOpenBank = null;
        target.mTllBank = null;
        target.mTllMobile = null;
        target.mTllAddress = null;
        target.mTvSubmit = null;

        // Removing the listener drops its reference to the activity held inside the anonymous
        // class.
        view7f090587.setOnClickListener(null);
        view7f090587 = null;
    }
}
