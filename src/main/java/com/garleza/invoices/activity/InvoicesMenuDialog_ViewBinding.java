/*
 * Butter Knife binding for InvoicesMenuDialog: the constructor looks up each annotated view in the
 * source view and assigns it to the dialog's field, and unbind clears those fields again.
 */
package com.garleza.invoices.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.invoices.R;

public class InvoicesMenuDialog_ViewBinding implements Unbinder {
    private InvoicesMenuDialog target;

    @UiThread
    public InvoicesMenuDialog_ViewBinding(InvoicesMenuDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // TextView.
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_item_1, "field 'mTv1'", TextView.class);
        target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_item_2, "field 'mTv2'", TextView.class);
        target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_item_3, "field 'mTv3'", TextView.class);
        target.mLabel = Utils.findRequiredView(source, R.id.tv_label, "field 'mLabel'");
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoicesMenuDialog target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv1 = null;
        target.mTv2 = null;
        target.mTv3 = null;
        target.mLabel = null;
    }
}
