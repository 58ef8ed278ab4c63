/*
 * Binds a ChooseArrangeActivity's single recycler view field from a root view and nulls it again
 * on unbind(). A second unbind() throws.
 */
package com.garleza.cost.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.cost.R;

public class ChooseArrangeActivity_ViewBinding implements Unbinder {
  private ChooseArrangeActivity target;

  @UiThread
  public ChooseArrangeActivity_ViewBinding(ChooseArrangeActivity target) {
    // Defaults the lookup root to the window's decor view, so the content view must be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseArrangeActivity_ViewBinding(ChooseArrangeActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseArrangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
