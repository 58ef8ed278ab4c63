/*
 * Looks up the fragment's total-count text, recycler and MultiStateView in the given root and
 * stores them in its fields, then clears them on unbind, so the fragment can reach those views
 * only between the two calls.
 */
package com.garleza.store.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.store.R;
import com.garleza.ui.views.MultiStateView;

/**
 * Binds the result count line, the result list and the state view.
 */
public class StoreSearchCategoryFragment_ViewBinding implements Unbinder {
    private StoreSearchCategoryFragment target;

    @UiThread
    public StoreSearchCategoryFragment_ViewBinding(StoreSearchCategoryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the field string, if the id
        // is absent or the view has another type.
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreSearchCategoryFragment target = this.target;
        // A second unbind fails here, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTotal = null;
        target.mRecycler = null;
        target.mMultiStateView = null;
    }
}
