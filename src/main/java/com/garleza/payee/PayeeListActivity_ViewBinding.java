/*
 * Wires the add-payee view of PayeeListActivity to its addPayee method and removes that wiring on
 * unbind; no fields of the activity are assigned.
 */
package com.garleza.payee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayeeListActivity_ViewBinding implements Unbinder
{
    private PayeeListActivity target;

    /**
     * Held only so unbind can detach the click listener.
     */
    private View view1128;

    @UiThread
    public PayeeListActivity_ViewBinding (PayeeListActivity target)
    {
        this (target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayeeListActivity_ViewBinding (final PayeeListActivity target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView (source, R.id.fl_add_payee, "method 'addPayee'");
        view1128 = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so rapid
        // taps do not each call addPayee.
        view.setOnClickListener (new DebouncingOnClickListener()
        {
            @Override
            public void
            doClick(View view)
            {
                target.addPayee (view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        if (target == null)
        {
            throw new IllegalStateException ("Bindings already cleared.");
        }
        // Cleared first so a second unbind throws.
        target = null;

        view1128.setOnClickListener (null);
        view1128 = null;
    }
}
