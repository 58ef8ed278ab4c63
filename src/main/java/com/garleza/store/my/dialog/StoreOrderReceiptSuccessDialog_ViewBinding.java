/*
 * Connects StoreOrderReceiptSuccessDialog to its views. The constructor finds the confirm image,
 * stores it in the dialog's field, and attaches a debounced click listener that calls setKnow and
 * then setBack. unbind undoes all of this, and it may run only once. The view is also kept in a
 * private field so its listener can be removed after the dialog's own field has been cleared.
 */
package com.garleza.store.my.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;

public class StoreOrderReceiptSuccessDialog_ViewBinding implements Unbinder {
    private StoreOrderReceiptSuccessDialog target;

    /**
     * Keeps the clicked view so unbind can detach its listener.
     */
    private View view2131821245;

    @UiThread
    public StoreOrderReceiptSuccessDialog_ViewBinding(final StoreOrderReceiptSuccessDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no iv_confirm; the message names the field and
        // both methods that need it.
        view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'mIvConfirm', method 'setKnow', and method 'setBack'");
        target.mIvConfirm = Utils.castView(view, R.id.iv_confirm, "field 'mIvConfirm'", ImageView.class);
        view2131821245 = view;
        // The debouncing listener drops further clicks that arrive before the current one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // A single click runs both handlers, in this order.
                target.setKnow();
                target.setBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreOrderReceiptSuccessDialog target = this.target;
        // Clearing target first means a second unbind call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvConfirm = null;

        // Removing the listener stops the view from keeping the dialog reachable through the
        // anonymous class.
        view2131821245.setOnClickListener(null);
        view2131821245 = null;
    }
}
