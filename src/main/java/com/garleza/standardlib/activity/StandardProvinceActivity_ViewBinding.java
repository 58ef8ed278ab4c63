/*
 * Binds the province list of StandardProvinceActivity from the decor view or a given root, and
 * releases it on unbind.
 */
package com.garleza.standardlib.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.standardlib.R;

public class StandardProvinceActivity_ViewBinding implements Unbinder {
  private StandardProvinceActivity target;

  @UiThread
  public StandardProvinceActivity_ViewBinding(StandardProvinceActivity target) {
    // Uses the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StandardProvinceActivity_ViewBinding(StandardProvinceActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StandardProvinceActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
