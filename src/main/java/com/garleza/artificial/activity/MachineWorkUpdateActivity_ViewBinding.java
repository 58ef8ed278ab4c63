/*
 * Binds the activity's view fields by looking up each id in a root view and casting it to the
 * field's type, and unbind clears those fields again. The constructors must run after the layout
 * is set, and unbind may be called only once.
 */
package com.garleza.artificial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.cost.R;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;

public class MachineWorkUpdateActivity_ViewBinding implements Unbinder {
  private MachineWorkUpdateActivity target;

  @UiThread
  public MachineWorkUpdateActivity_ViewBinding(MachineWorkUpdateActivity target) {
    // Uses the window's decor view as the root, so every bound view must already be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MachineWorkUpdateActivity_ViewBinding(MachineWorkUpdateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type; the quoted field
    // name goes into that error message.
    target.mTllProject = Utils.findRequiredViewAsType(source, R.id.tll_paroject_name, "field 'mTllProject'", TableLinearLayout.class);
    target.mTllProgarm = Utils.findRequiredViewAsType(source, R.id.tll_program_list, "field 'mTllProgarm'", TableLinearLayout.class);
    target.mTllProvider = Utils.findRequiredViewAsType(source, R.id.tll_provider, "field 'mTllProvider'", TableLinearLayout.class);
    target.mTvUseType = Utils.findRequiredViewAsType(source, R.id.tv_use_type, "field 'mTvUseType'", TextView.class);
    target.mTvUseName = Utils.findRequiredViewAsType(source, R.id.tv_use_name, "field 'mTvUseName'", TextView.class);
    target.mTllMachineNum = Utils.findRequiredViewAsType(source, R.id.tbl_machine_num, "field 'mTllMachineNum'", TableLinearLayout.class);
    target.mTllMachinePrice = Utils.findRequiredViewAsType(source, R.id.tbl_machine_price, "field 'mTllMachinePrice'", TableLinearLayout.class);
    target.mTllFeeTotal = Utils.findRequiredViewAsType(source, R.id.tbl_fee_total, "field 'mTllFeeTotal'", TableLinearLayout.class);
    target.mTllEditRemark = Utils.findRequiredViewAsType(source, R.id.tll_edit_remark, "field 'mTllEditRemark'", TableLinearLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineWorkUpdateActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer points at
    // the activity.
    this.target = null;

    target.mTllProject = null;
    target.mTllProgarm = null;
    target.mTllProvider = null;
    target.mTvUseType = null;
    target.mTvUseName = null;
    target.mTllMachineNum = null;
    target.mTllMachinePrice = null;
    target.mTllFeeTotal = null;
    target.mTllEditRemark = null;
    target.mTitleView = null;
    target.mRecyclerView = null;
    target.tTvSubmit = null;
  }
}
