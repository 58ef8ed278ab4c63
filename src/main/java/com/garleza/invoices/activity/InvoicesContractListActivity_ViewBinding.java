/*
 * Binds the tab layout and search text of InvoicesContractListActivity to its mTab and mSearchView
 * fields, failing if either view is missing or of another type. The one-argument constructor looks
 * the views up in the activity window's decor view. unbind clears both fields and the stored
 * target, and a second call throws IllegalStateException.
 */
package com.garleza.invoices.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.invoices.R;

public class InvoicesContractListActivity_ViewBinding implements Unbinder {
    private InvoicesContractListActivity target;

    @UiThread
    public InvoicesContractListActivity_ViewBinding(InvoicesContractListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoicesContractListActivity_ViewBinding(InvoicesContractListActivity target, View source) {
        this.target = target;

        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.query, "field 'mSearchView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoicesContractListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTab = null;
        target.mSearchView = null;
    }
}
