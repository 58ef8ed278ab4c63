/*
 * Connects StoreLightenProductListActivity's bound members to its layout. The constructor looks up
 * the payment-money text view and the confirm button, then routes button clicks to confirmClick
 * through ButterKnife's debouncing listener, which drops repeat clicks that arrive before it
 * re-enables itself. unbind releases both.
 */
package com.garleza.store.lighten.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;

public class StoreLightenProductListActivity_ViewBinding implements Unbinder {
    private StoreLightenProductListActivity target;

    private View view2131821140;

    @UiThread
    public StoreLightenProductListActivity_ViewBinding(StoreLightenProductListActivity target) {
        // Without an explicit root, views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreLightenProductListActivity_ViewBinding(final StoreLightenProductListActivity target, View source) {
        this.target = target;

        target.mTvPaymentMoney = Utils.findRequiredViewAsType(source, R.id.tv_payment_money, "field 'mTvPaymentMoney'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_confirm_payment, "method 'confirmClick'");
        view2131821140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreLightenProductListActivity target = this.target;
        // A second unbind fails fast instead of clearing fields on an activity that has already
        // been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPaymentMoney = null;

        // The listener is removed so the button can no longer call back into the activity after
        // unbinding.
        view2131821140.setOnClickListener(null);
        view2131821140 = null;
    }
}
