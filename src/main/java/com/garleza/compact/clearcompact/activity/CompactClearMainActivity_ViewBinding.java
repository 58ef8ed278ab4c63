/*
 * Attaches debouncing click listeners to CompactClearMainActivity's receipt and payment buttons
 * that call receiptClick and paymentClick. Both views are kept so that unbind can detach them
 * later.
 */
package com.garleza.compact.clearcompact.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.compact.R;

public class CompactClearMainActivity_ViewBinding implements Unbinder {
    private CompactClearMainActivity target;
    private View view2131820856;
    private View view2131820857;

    @UiThread
    public CompactClearMainActivity_ViewBinding(CompactClearMainActivity target) {
        // The activity window's decor view is the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompactClearMainActivity_ViewBinding(CompactClearMainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the layout lacks the id, and the message names the method
        // that needed it.
        view = Utils.findRequiredView(source, R.id.tv_receipt, "method 'receiptClick'");
        view2131820856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.receiptClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_payment, "method 'paymentClick'");
        view2131820857 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.paymentClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Because target is nulled right after this check, a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The anonymous listeners captured the constructor's target parameter, so the activity is
        // released only once they are removed.
        view2131820856.setOnClickListener(null);
        view2131820856 = null;
        view2131820857.setOnClickListener(null);
        view2131820857 = null;
    }
}
