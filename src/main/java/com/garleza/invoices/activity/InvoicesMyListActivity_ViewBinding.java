/*
 * Binds the activity's TabLayout field to the view with id tab, looked up under the window's decor
 * view unless a source view is given, and clears the field in unbind. A missing view fails at
 * binding time, and a second unbind throws because the target reference is dropped by the first.
 */
package com.garleza.invoices.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.invoices.R;

public class InvoicesMyListActivity_ViewBinding implements Unbinder {
    private InvoicesMyListActivity target;

    @UiThread
    public InvoicesMyListActivity_ViewBinding(InvoicesMyListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoicesMyListActivity_ViewBinding(InvoicesMyListActivity target, View source) {
        this.target = target;

        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoicesMyListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTab = null;
    }
}
