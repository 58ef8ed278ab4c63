/*
 * Binds the upgrade screen's two tip texts and certificate row to the activity's fields and routes
 * taps on the upgrade button to upgradeNowClick. unbind clears all of this and may run only once.
 */
package com.garleza.store.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;

public class StoreUpShopActivity_ViewBinding implements Unbinder {
  private StoreUpShopActivity target;

  private View view2131821201;

  @UiThread
  public StoreUpShopActivity_ViewBinding(StoreUpShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreUpShopActivity_ViewBinding(final StoreUpShopActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView, so layout changes
    // must keep these ids.
    target.mTvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'mTvTip1'", TextView.class);
    target.mTvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_2, "field 'mTvTip2'", TextView.class);
    target.mTvCompanyCertificate = Utils.findRequiredViewAsType(source, R.id.tv_company_certificate, "field 'mTvCompanyCertificate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_upgrade_now, "method 'upgradeNowClick'");
    view2131821201 = view;
    // Debouncing suppresses rapid repeat taps that would otherwise call upgradeNowClick, and so
    // upShop, more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upgradeNowClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreUpShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip1 = null;
    target.mTvTip2 = null;
    target.mTvCompanyCertificate = null;

    // Removing the listener releases its captured reference to the activity.
    view2131821201.setOnClickListener(null);
    view2131821201 = null;
  }
}
