/*
 * Finds the search box and mTvMine by id under a root view and stores them in
 * CompactPaymentListSelectActivity's fields; unbind clears both and may be called only once.
 */
package com.garleza.compact.paymentcompact.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.compact.R;
import com.garleza.ui.views.SearchView;

public class CompactPaymentListSelectActivity_ViewBinding implements Unbinder {
  private CompactPaymentListSelectActivity target;

  @UiThread
  public CompactPaymentListSelectActivity_ViewBinding(CompactPaymentListSelectActivity target) {
    // With the decor view as root, the ids are searched across the whole window, so the layout
    // must already be set; a missing view or one of the wrong type throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompactPaymentListSelectActivity_ViewBinding(CompactPaymentListSelectActivity target, View source) {
    this.target = target;

    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.query, "field 'mSearchView'", SearchView.class);
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTvMine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompactPaymentListSelectActivity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mTvMine = null;
  }
}
