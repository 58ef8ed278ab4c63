/*
 * Binds each @BindView field of PredictionDetailsActivity to its view by id, and clears them
 * again. The constructor looks up every view under a source root and assigns it to the matching
 * field, and unbind nulls the same fields so the activity no longer references them. Both follow
 * the ButterKnife Unbinder contract.
 */
package com.garleza.materials.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.cost.R;
import com.garleza.ui.views.ExpandGridView;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;

public class PredictionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to detect a second call.
   */
  private PredictionDetailsActivity target;

  @UiThread
  public PredictionDetailsActivity_ViewBinding(PredictionDetailsActivity target) {
    // With no explicit root, lookups start from the window's decor view, which contains the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PredictionDetailsActivity_ViewBinding(PredictionDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is of another type, so a layout missing any of these ids fails at binding time rather than
    // later.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mTllProgramName = Utils.findRequiredViewAsType(source, R.id.tll_program_name, "field 'mTllProgramName'", TableLinearLayout.class);
    target.mTllOrderName = Utils.findRequiredViewAsType(source, R.id.tll_order_name, "field 'mTllOrderName'", TableLinearLayout.class);
    target.mTllSupplierName = Utils.findRequiredViewAsType(source, R.id.tll_supplier_name, "field 'mTllSupplierName'", TableLinearLayout.class);
    target.mTllMaterialsType = Utils.findRequiredViewAsType(source, R.id.tll_materials_type, "field 'mTllMaterialsType'", TableLinearLayout.class);
    target.mTllMaterialsName = Utils.findRequiredViewAsType(source, R.id.tll_materials_name, "field 'mTllMaterialsName'", TableLinearLayout.class);
    target.mTllModel = Utils.findRequiredViewAsType(source, R.id.tll_model, "field 'mTllModel'", TableLinearLayout.class);
    target.mTllNumber = Utils.findRequiredViewAsType(source, R.id.tll_number, "field 'mTllNumber'", TableLinearLayout.class);
    target.mTllUnit = Utils.findRequiredViewAsType(source, R.id.tll_unit, "field 'mTllUnit'", TableLinearLayout.class);
    target.mTllPrice = Utils.findRequiredViewAsType(source, R.id.tll_price, "field 'mTllPrice'", TableLinearLayout.class);
    target.mTllTotal = Utils.findRequiredViewAsType(source, R.id.tll_total, "field 'mTllTotal'", TableLinearLayout.class);
    target.mTllRemark = Utils.findRequiredViewAsType(source, R.id.tll_remark, "field 'mTllRemark'", TableLinearLayout.class);
    target.mGridViewBillUpload = Utils.findRequiredViewAsType(source, R.id.gv_bill_upload, "field 'mGridViewBillUpload'", ExpandGridView.class);
    target.mGridViewEntityPhoto = Utils.findRequiredViewAsType(source, R.id.gv_entity_photo, "field 'mGridViewEntityPhoto'", ExpandGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PredictionDetailsActivity target = this.target;
    // A second unbind throws instead of quietly nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here are the same ones the binding constructor assigned, in the same
    // order.
    target.mTitleView = null;
    target.mTllProgramName = null;
    target.mTllOrderName = null;
    target.mTllSupplierName = null;
    target.mTllMaterialsType = null;
    target.mTllMaterialsName = null;
    target.mTllModel = null;
    target.mTllNumber = null;
    target.mTllUnit = null;
    target.mTllPrice = null;
    target.mTllTotal = null;
    target.mTllRemark = null;
    target.mGridViewBillUpload = null;
    target.mGridViewEntityPhoto = null;
  }
}
