/*
 * Ties StorePublicSuccessDialog to its views while its layout lives: the constructor sets two view
 * fields and one click handler, and unbind removes both and can run only once.
 */
package com.garleza.store.logistics.dialog;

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
 * Binds the success dialog's title and text; tv_confirm clicks go to btnClick.
 */
public class StorePublicSuccessDialog_ViewBinding implements Unbinder {
    private StorePublicSuccessDialog target;

    /**
     * Kept only so unbind can take the listener off tv_confirm.
     */
    private View viewConfirm;

    @UiThread
    public StorePublicSuccessDialog_ViewBinding(final StorePublicSuccessDialog target, View source) {
        this.target = target;

        View view;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // tv_confirm is found only as a click target; the dialog has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'btnClick'");
        viewConfirm = view;
        // Debounced clicks call btnClick without passing the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StorePublicSuccessDialog target = this.target;
        // A null target means this binding was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mTvTitle = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
