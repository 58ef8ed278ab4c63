/*
 * Binds the activity's title, description and confirm button and sends confirm clicks to
 * confirmClick; either constructor does every lookup at once, and unbind reverses them a single
 * time.
 */
package com.garleza.store.tip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;

/**
 * Binds the tip's title, text and confirm button, whose clicks go to confirmClick.
 */
public class StoreTipActivity_ViewBinding implements Unbinder {
    private StoreTipActivity target;

    private View viewConfirm;

    @UiThread
    public StoreTipActivity_ViewBinding(StoreTipActivity target) {
        // Searches the whole window through the decor view, so the activity's content view must
        // already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreTipActivity_ViewBinding(final StoreTipActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field when tv_title,
        // tv_desc or btn_confirm is missing or of the wrong type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'confirmClick'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        viewConfirm = view;
        // Debounced: repeat taps before the main thread re-enables clicks are dropped, so
        // confirmClick runs once per burst.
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
        StoreTipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvDesc = null;
        target.mBtnConfirm = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
