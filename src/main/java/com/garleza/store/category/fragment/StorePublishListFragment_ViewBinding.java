/*
 * Manages the fragment's view references: the constructor sets them from the fragment's root view,
 * and unbind sets them back to null and refuses a second call.
 */
package com.garleza.store.category.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.store.R;
import com.garleza.ui.views.TitleView;

/**
 * Binds the title and the type list of the publish tab.
 */
public class StorePublishListFragment_ViewBinding implements Unbinder {
    private StorePublishListFragment target;

    @UiThread
    public StorePublishListFragment_ViewBinding(StorePublishListFragment target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        // Both lookups throw if the layout lacks the id or the view is of another type.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StorePublishListFragment target = this.target;
        // An already cleared binding throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mRecycler = null;
    }
}
