/*
 * Binds the fragment's date row and submit view from a root view and routes submit clicks to
 * submitClicked; unbind releases the fields and the listener, and may run only once per binding.
 */
package com.garleza.store.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;
import com.garleza.ui.views.TableLinearLayout;

/**
 * Binds the end-date row and the submit button, whose clicks go to submitClicked.
 */
public class StoreSetDateFragment_ViewBinding implements Unbinder {
    private StoreSetDateFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View viewSubmit;

    @UiThread
    public StoreSetDateFragment_ViewBinding(final StoreSetDateFragment target, View source) {
        this.target = target;

        View view;
        target.mTllDate = Utils.findRequiredViewAsType(source, R.id.tll_date, "field 'mTllDate'", TableLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'submitClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        viewSubmit = view;
        // The debouncing listener drops further clicks on any debounced view until the main thread
        // runs its posted re-enable, so a double tap calls submitClicked once.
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
        StoreSetDateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTllDate = null;
        target.mTvSubmit = null;

        // The anonymous listener captures target, so it is removed along with the fields.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
