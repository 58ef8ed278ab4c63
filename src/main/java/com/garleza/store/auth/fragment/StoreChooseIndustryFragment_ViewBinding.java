/*
 * Fills and clears the fragment's list field; the fragment supplies its own root view, since there
 * is no window-based constructor.
 */
package com.garleza.store.auth.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.store.R;

/**
 * Binds the industry list of StoreChooseIndustryFragment.
 */
public class StoreChooseIndustryFragment_ViewBinding implements Unbinder {
    private StoreChooseIndustryFragment target;

    @UiThread
    public StoreChooseIndustryFragment_ViewBinding(StoreChooseIndustryFragment target, View source) {
        this.target = target;

        // Throws if the layout has no recycler view of that type, so a wrong layout fails at bind
        // time.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreChooseIndustryFragment target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
    }
}
