/*
 * Looks up the RecyclerView by id and stores it in CompactReceiptNoFlowDetailActivity.mRecycler;
 * unbind drops the reference again.
 */
package com.garleza.compact.paymentcompact.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.compact.R;

public class CompactReceiptNoFlowDetailActivity_ViewBinding implements Unbinder {
  private CompactReceiptNoFlowDetailActivity target;

  @UiThread
  public CompactReceiptNoFlowDetailActivity_ViewBinding(CompactReceiptNoFlowDetailActivity target) {
    // Searches the window's decor view, so this must run after the layout is set; a missing view
    // or one of the wrong type throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompactReceiptNoFlowDetailActivity_ViewBinding(CompactReceiptNoFlowDetailActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompactReceiptNoFlowDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.mRecycler = null;
  }
}
