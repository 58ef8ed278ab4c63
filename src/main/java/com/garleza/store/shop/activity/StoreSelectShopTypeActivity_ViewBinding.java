/*
 * Connects the two shop-type buttons in the activity's layout to personalStore and
 * enterpriselStore, and undoes that in unbind. The one-argument constructor searches the window's
 * decor view, so it only finds the buttons once the activity's content view is in place.
 */
package com.garleza.store.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;

public class StoreSelectShopTypeActivity_ViewBinding implements Unbinder {
  private StoreSelectShopTypeActivity target;

  private View view2131821242;

  private View view2131821243;

  @UiThread
  public StoreSelectShopTypeActivity_ViewBinding(StoreSelectShopTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSelectShopTypeActivity_ViewBinding(final StoreSelectShopTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description string names the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.btn_personal, "method 'personalStore'");
    view2131821242 = view;
    // The debouncing listener suppresses rapid repeat taps, so one burst starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_enterprise, "method 'enterpriselStore'");
    view2131821243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterpriselStore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSelectShopTypeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    view2131821242.setOnClickListener(null);
    view2131821242 = null;
    view2131821243.setOnClickListener(null);
    view2131821243 = null;
  }
}
