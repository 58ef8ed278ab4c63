/*
 * Binds the fragment's search box and wires the cancel view so a click calls onViewClicked. The
 * cancel view is kept in a field so unbind can remove its listener; unbind nulls the target, the
 * search box field and the listener in that order, and throws if called twice.
 */
package com.garleza.message.friend.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.message.R;
import com.garleza.ui.views.SearchView;

/**
 * Binds the search box and the cancel button of SearchFriendListFragment.
 */
public class SearchFriendListFragment_ViewBinding implements Unbinder {
  private SearchFriendListFragment target;

  /**
   * Cancel view held from the constructor until unbind so its listener can be cleared.
   */
  private View view2131821403;

  @UiThread
  public SearchFriendListFragment_ViewBinding(final SearchFriendListFragment target, View source) {
    this.target = target;

    target.mQuery = Utils.findRequiredViewAsType(source, R.id.query, "field 'mQuery'", SearchView.class);
    View view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131821403 = view;
    // Debouncing ignores a click that comes before the previous one is handled, so onViewClicked
    // runs once per quick tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFriendListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuery = null;

    // Clearing the listener releases the fragment captured by the anonymous class.
    view2131821403.setOnClickListener(null);
    view2131821403 = null;
  }
}
