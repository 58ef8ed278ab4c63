/*
 * Binds WorkCircleDetailActivity's six view fields to views found by id under a root view, and
 * clears them on unbind. The root defaults to the window's decor view. Each lookup requires the
 * view to exist and casts it to the field's type. unbind may be called at most once per binding.
 */
package com.garleza.cost.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.cost.R;
import com.garleza.ui.views.TitleView;

public class WorkCircleDetailActivity_ViewBinding implements Unbinder {
  private WorkCircleDetailActivity target;

  @UiThread
  public WorkCircleDetailActivity_ViewBinding(WorkCircleDetailActivity target) {
    // Uses the whole window as the search root, so the content layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkCircleDetailActivity_ViewBinding(WorkCircleDetailActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here with the quoted field name in the
    // message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mTvProgramName = Utils.findRequiredViewAsType(source, R.id.tv_program_name, "field 'mTvProgramName'", TextView.class);
    target.mTvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'mTvSupplierName'", TextView.class);
    target.mTvWorkMode = Utils.findRequiredViewAsType(source, R.id.tv_workMode, "field 'mTvWorkMode'", TextView.class);
    target.mTvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'mTvTypeName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkCircleDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields are nulled.
    this.target = null;

    target.mTitleView = null;
    target.mTvProgramName = null;
    target.mTvSupplierName = null;
    target.mTvWorkMode = null;
    target.mTvTypeName = null;
    target.mRecyclerView = null;
  }
}
