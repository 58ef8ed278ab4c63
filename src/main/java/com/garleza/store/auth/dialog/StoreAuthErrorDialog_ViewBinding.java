/*
 * Connects StoreAuthErrorDialog to its inflated views while the dialog's layout lives: the
 * constructor fills the dialog's fields and installs one click handler, and unbind undoes both,
 * after which the binding cannot be used again.
 */
package com.garleza.store.auth.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;
import com.garleza.ui.views.TitleView;

/**
 * Binds the error dialog's title and audit text, and sends tv_submit clicks to submitClicked.
 */
public class StoreAuthErrorDialog_ViewBinding implements Unbinder {
    private StoreAuthErrorDialog target;

    /**
     * Held only so unbind can remove the submit listener.
     */
    private View viewSubmit;

    @UiThread
    public StoreAuthErrorDialog_ViewBinding(final StoreAuthErrorDialog target, View source) {
        this.target = target;

        View view;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submitClicked'");
        viewSubmit = view;
        // Clicks are debounced and call submitClicked without the view argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreAuthErrorDialog target = this.target;
        // Target is nulled before the fields, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mTvContent = null;

        // Removing the listener stops later taps from reaching a dialog whose fields are already
        // null.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
