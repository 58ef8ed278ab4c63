/*
 * Attaches fifteen views of a ContractorDetailActivity's layout, from the title bar through the
 * table rows and the schedule list, to that activity's fields. The constructor finds each view by
 * id under a root view and casts it to the field's type. unbind nulls those fields once; a second
 * call throws. Each field must be attached before setTableDetail or init touches it, since those
 * methods dereference the views directly.
 */
package com.garleza.cost.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.cost.R;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;

public class ContractorDetailActivity_ViewBinding implements Unbinder {
  private ContractorDetailActivity target;

  @UiThread
  public ContractorDetailActivity_ViewBinding(ContractorDetailActivity target) {
    // The window's decor view is the search root, covering the title bar as well as the content
    // rows.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractorDetailActivity_ViewBinding(ContractorDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // is carried in the error message, so a layout mismatch fails at bind time rather than later
    // in setTableDetail.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mTllProjectName = Utils.findRequiredViewAsType(source, R.id.tll_project_name, "field 'mTllProjectName'", TableLinearLayout.class);
    target.mTllOrderName = Utils.findRequiredViewAsType(source, R.id.tll_order_name, "field 'mTllOrderName'", TableLinearLayout.class);
    target.mTllProviderUser = Utils.findRequiredViewAsType(source, R.id.tll_provider_user, "field 'mTllProviderUser'", TableLinearLayout.class);
    target.mTllUseType = Utils.findRequiredViewAsType(source, R.id.tll_use_type, "field 'mTllUseType'", TableLinearLayout.class);
    target.mTllUseName = Utils.findRequiredViewAsType(source, R.id.tll_use_name, "field 'mTllUseName'", TableLinearLayout.class);
    // The schedule list is looked up as a RecyclerView because init configures it and
    // setTableDetail sets its adapter.
    target.mRvScheduleType = Utils.findRequiredViewAsType(source, R.id.rv_schedule_type, "field 'mRvScheduleType'", RecyclerView.class);
    target.mTllSkilledDay = Utils.findRequiredViewAsType(source, R.id.tll_skilled_day, "field 'mTllSkilledDay'", TableLinearLayout.class);
    target.mTllSkilledPrice = Utils.findRequiredViewAsType(source, R.id.tll_skilled_price, "field 'mTllSkilledPrice'", TableLinearLayout.class);
    target.mTllSkilledTotal = Utils.findRequiredViewAsType(source, R.id.tll_skilled_total, "field 'mTllSkilledTotal'", TableLinearLayout.class);
    target.mTllGeneralDay = Utils.findRequiredViewAsType(source, R.id.tll_general_day, "field 'mTllGeneralDay'", TableLinearLayout.class);
    target.mTllGeneralPrice = Utils.findRequiredViewAsType(source, R.id.tll_general_price, "field 'mTllGeneralPrice'", TableLinearLayout.class);
    target.mTllGeneralTotal = Utils.findRequiredViewAsType(source, R.id.tll_general_total, "field 'mTllGeneralTotal'", TableLinearLayout.class);
    target.mTllTotalDay = Utils.findRequiredViewAsType(source, R.id.tll_total_day, "field 'mTllTotalDay'", TableLinearLayout.class);
    target.mTllFee = Utils.findRequiredViewAsType(source, R.id.tll_fee, "field 'mTllFee'", TableLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractorDetailActivity target = this.target;
    // Guards against a double unbind: after the first call target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated call takes the error
    // path above.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer references the
    // views after unbinding.
    target.mTitleView = null;
    target.mTllProjectName = null;
    target.mTllOrderName = null;
    target.mTllProviderUser = null;
    target.mTllUseType = null;
    target.mTllUseName = null;
    target.mRvScheduleType = null;
    target.mTllSkilledDay = null;
    target.mTllSkilledPrice = null;
    target.mTllSkilledTotal = null;
    target.mTllGeneralDay = null;
    target.mTllGeneralPrice = null;
    target.mTllGeneralTotal = null;
    target.mTllTotalDay = null;
    target.mTllFee = null;
  }
}
