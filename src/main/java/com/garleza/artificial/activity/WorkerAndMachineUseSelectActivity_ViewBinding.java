/*
 * Binds the activity's RecyclerView and TitleView fields to views in its layout, ButterKnife
 * style, and clears them again on unbind.
 */
package com.garleza.artificial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.cost.R;
import com.garleza.ui.views.TitleView;

public class WorkerAndMachineUseSelectActivity_ViewBinding implements Unbinder {
  private WorkerAndMachineUseSelectActivity target;

  @UiThread
  public WorkerAndMachineUseSelectActivity_ViewBinding(WorkerAndMachineUseSelectActivity target) {
    // Uses the window decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkerAndMachineUseSelectActivity_ViewBinding(WorkerAndMachineUseSelectActivity target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkerAndMachineUseSelectActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleView = null;
  }
}
