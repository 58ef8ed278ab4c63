/*
 * Binds ChooseIndustryTypeActivity's mRecycler to the rv_RecyclerView view, searching the window's
 * decor view when no root is given, and clears that field again in unbind.
 */
package com.garleza.my.companyapproval.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.my.R;

public class ChooseIndustryTypeActivity_ViewBinding implements Unbinder {
  private ChooseIndustryTypeActivity target;

  @UiThread
  public ChooseIndustryTypeActivity_ViewBinding(ChooseIndustryTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseIndustryTypeActivity_ViewBinding(ChooseIndustryTypeActivity target, View source) {
    this.target = target;

    // Throws if rv_RecyclerView is absent or is not a RecyclerView.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseIndustryTypeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
