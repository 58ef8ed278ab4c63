/*
 * Connects the two state rows in the change-state layout to StoreChangeStateFragment's click
 * methods, and removes those links again on unbind.
 */
package com.garleza.store.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;

public class StoreChangeStateFragment_ViewBinding implements Unbinder {
  private StoreChangeStateFragment target;

  private View busyView;
  private View notBusyView;

  @UiThread
  public StoreChangeStateFragment_ViewBinding(final StoreChangeStateFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and its message names the method the
    // view was meant for.
    view = Utils.findRequiredView(source, R.id.ll_busy, "method 'busyClick'");
    busyView = view;
    // DebouncingOnClickListener ignores a rapid repeat tap, so one quick double tap does not call
    // the fragment method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.busyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_not_busy, "method 'notBusyClick'");
    notBusyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notBusyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are cleared before the references drop, so the views stop holding the fragment
    // through their anonymous listeners.
    busyView.setOnClickListener(null);
    busyView = null;
    notBusyView.setOnClickListener(null);
    notBusyView = null;
  }
}
