/*
 * Binds and releases the selector activity's view fields. Each constructor looks up every field's
 * view by id under source, by default the window's decor view, and assigns it to the target.
 * Utils.findRequiredViewAsType is given the field name to use in its error when a view is missing
 * or has the wrong type. unbind nulls the same eight fields and drops the target reference.
 */
package com.garleza.invoices.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.invoices.R;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;

public class InvoicesQuerySelectorActivity_ViewBinding implements Unbinder {
  private InvoicesQuerySelectorActivity target;

  @UiThread
  public InvoicesQuerySelectorActivity_ViewBinding(InvoicesQuerySelectorActivity target) {
    // The one-argument form searches the whole window, so the content view must already be set
    // when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoicesQuerySelectorActivity_ViewBinding(InvoicesQuerySelectorActivity target,
      View source) {
    this.target = target;

    target.mTllCode = Utils.findRequiredViewAsType(source, R.id.tll_code, "field 'mTllCode'", TableLinearLayout.class);
    target.mTllType = Utils.findRequiredViewAsType(source, R.id.tll_type, "field 'mTllType'", TableLinearLayout.class);
    target.mTllCostType = Utils.findRequiredViewAsType(source, R.id.tll_cost_type, "field 'mTllCostType'", TableLinearLayout.class);
    target.mTllStartTime = Utils.findRequiredViewAsType(source, R.id.tll_start_time, "field 'mTllStartTime'", TableLinearLayout.class);
    target.mTllEndTime = Utils.findRequiredViewAsType(source, R.id.tll_end_time, "field 'mTllEndTime'", TableLinearLayout.class);
    target.mTllDeleted = Utils.findRequiredViewAsType(source, R.id.tll_deleted, "field 'mTllDeleted'", TableLinearLayout.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicesQuerySelectorActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTllCode = null;
    target.mTllType = null;
    target.mTllCostType = null;
    target.mTllStartTime = null;
    target.mTllEndTime = null;
    target.mTllDeleted = null;
    target.mTvSubmit = null;
    target.mTitleView = null;
  }
}
