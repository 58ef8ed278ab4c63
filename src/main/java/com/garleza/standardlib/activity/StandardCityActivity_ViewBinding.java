/*
 * Binds the city list of StandardCityActivity from the window's decor view or a given root, and
 * clears it on unbind.
 */
package com.garleza.standardlib.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.standardlib.R;

public class StandardCityActivity_ViewBinding implements Unbinder {
  private StandardCityActivity target;

  @UiThread
  public StandardCityActivity_ViewBinding(StandardCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StandardCityActivity_ViewBinding(StandardCityActivity target, View source) {
    this.target = target;

    // Throws if recyclerView is missing from the layout or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StandardCityActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
