/*
 * Connects StoreSearchHistoryFragment to its layout. The constructor puts the search box and
 * recycler into the fragment's fields and adds debounced click listeners on the cancel and clean
 * views, which call cancelClick and cleanClick. unbind undoes all of this once, clearing the
 * fields and the listeners; a second call throws IllegalStateException.
 */
package com.garleza.store.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;
import com.garleza.ui.views.SearchView;

public class StoreSearchHistoryFragment_ViewBinding implements Unbinder {
  private StoreSearchHistoryFragment target;

  private View tvCancelView;
  private View tvCleanView;

  @UiThread
  public StoreSearchHistoryFragment_ViewBinding(final StoreSearchHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field or method being bound.
    target.mQuery = Utils.findRequiredViewAsType(source, R.id.query, "field 'mQuery'", SearchView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancelClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'cleanClick'");
    tvCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSearchHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeat call fails the check above.
    this.target = null;

    target.mQuery = null;
    target.mRecycler = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
  }
}
