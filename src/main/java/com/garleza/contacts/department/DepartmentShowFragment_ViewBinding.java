/*
 * Attaches a DepartmentShowFragment's title view and recycler view from a given root view.
 * unbind() clears both fields and may be called only once.
 */
package com.garleza.contacts.department;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.contacts.R;
import com.garleza.ui.views.TitleView;

public class DepartmentShowFragment_ViewBinding implements Unbinder {
  private DepartmentShowFragment target;

  @UiThread
  public DepartmentShowFragment_ViewBinding(DepartmentShowFragment target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecycler = null;
  }
}
