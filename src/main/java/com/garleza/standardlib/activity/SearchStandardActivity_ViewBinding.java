/*
 * Binds the search field and routes clicks on tv_cancel to the activity's cancel method, which
 * receives the clicked view. unbind detaches that listener and clears the references.
 */
package com.garleza.standardlib.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.standardlib.R;
import com.garleza.ui.views.SearchView;

public class SearchStandardActivity_ViewBinding implements Unbinder {
  private SearchStandardActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View tvCancelView;

  @UiThread
  public SearchStandardActivity_ViewBinding(SearchStandardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchStandardActivity_ViewBinding(final SearchStandardActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.query, "field 'mSearchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    tvCancelView = view;
    // The debouncing listener drops clicks that arrive before the next frame after a handled one,
    // so one double tap does not run cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStandardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
