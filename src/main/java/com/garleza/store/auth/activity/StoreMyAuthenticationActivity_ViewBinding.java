/*
 * Binds the personal and company auth TextViews of StoreMyAuthenticationActivity and sends their
 * taps to personalAuthClick and companyAuthClick. Each view is kept in a field so unbind can
 * remove its listener and drop the activity reference.
 */
package com.garleza.store.auth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;

public class StoreMyAuthenticationActivity_ViewBinding implements Unbinder {
  private StoreMyAuthenticationActivity target;

  private View view2131821153;

  private View view2131821156;

  @UiThread
  public StoreMyAuthenticationActivity_ViewBinding(StoreMyAuthenticationActivity target) {
    // Uses the window's decor view as the lookup root for the one-argument form, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreMyAuthenticationActivity_ViewBinding(final StoreMyAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; the message names both so a missing
    // view reports everything that depends on it.
    view = Utils.findRequiredView(source, R.id.tv_personal_auth, "field 'mTvPersonalAuth' and method 'personalAuthClick'");
    target.mTvPersonalAuth = Utils.castView(view, R.id.tv_personal_auth, "field 'mTvPersonalAuth'", TextView.class);
    view2131821153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalAuthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_auth, "field 'mTvCompanyAuth' and method 'companyAuthClick'");
    target.mTvCompanyAuth = Utils.castView(view, R.id.tv_company_auth, "field 'mTvCompanyAuth'", TextView.class);
    view2131821156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companyAuthClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMyAuthenticationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPersonalAuth = null;
    target.mTvCompanyAuth = null;

    // Detaching the listeners keeps the views' anonymous listeners, which captured the activity,
    // from calling it after unbind.
    view2131821153.setOnClickListener(null);
    view2131821153 = null;
    view2131821156.setOnClickListener(null);
    view2131821156 = null;
  }
}
