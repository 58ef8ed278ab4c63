/*
 * Binds an UpdatePredictionActivity's views to its fields by layout id, connects six clickable
 * views to its handler methods, and undoes all of it in unbind. The constructor finds each id
 * under a root view, casts the view to the field's type and stores it on the activity. For each
 * clickable view it also keeps the view in a private field, so unbind can later clear that view's
 * listener. Binding needs the activity's content already in place, and unbind may run only once
 * per binding.
 */
package com.garleza.materials.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.cost.R;
import com.garleza.takephotoview.TakePhotoView;
import com.garleza.ui.views.ExpandGridView;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;

public class UpdatePredictionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set by the constructor and nulled by unbind, which uses that
   * null to detect a second call.
   */
  private UpdatePredictionActivity target;

  /**
   * These six views are the ones given click listeners, and they are kept only so unbind can
   * detach those listeners. Each is assigned in the constructor next to its matching target field.
   */
  private View tvSubmitView;
  private View tvDraftView;
  private View tllProgramNameView;
  private View tllSupplierNameView;
  private View tllMaterialTypeView;
  private View tllProgramListView;

  /**
   * Uses the window's decor view as the search root, so every id below must already be somewhere
   * in the activity's view tree.
   */
  @UiThread
  public UpdatePredictionActivity_ViewBinding(UpdatePredictionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is missing or its view is not of the expected class, Utils throws an exception whose
   * message includes the quoted field and method text. Fields assigned before that point stay set.
   */
  @UiThread
  public UpdatePredictionActivity_ViewBinding(final UpdatePredictionActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    View view;
    // Each clickable view is found once as a plain View, then cast for the field and reused both
    // for its listener and for the saved reference.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'submitClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread resets
    // it, so a quick double tap calls submitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draft, "field 'mTvDraft' and method 'tvDraft'");
    target.mTvDraft = Utils.castView(view, R.id.tv_draft, "field 'mTvDraft'", TextView.class);
    tvDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDraft();
      }
    });
    view = Utils.findRequiredView(source, R.id.tll_program_name, "field 'mTllProgramName' and method 'programClick'");
    target.mTllProgramName = Utils.castView(view, R.id.tll_program_name, "field 'mTllProgramName'", TableLinearLayout.class);
    tllProgramNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.programClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tll_supplier_name, "field 'mTllSupplierName' and method 'supplierClick'");
    target.mTllSupplierName = Utils.castView(view, R.id.tll_supplier_name, "field 'mTllSupplierName'", TableLinearLayout.class);
    tllSupplierNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.supplierClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tll_material_type, "field 'mTllMaterialType' and method 'typeClick'");
    target.mTllMaterialType = Utils.castView(view, R.id.tll_material_type, "field 'mTllMaterialType'", TableLinearLayout.class);
    tllMaterialTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeClick();
      }
    });
    // The fields from here up to the program list are display-only and get no listener, so unbind
    // only nulls them.
    target.mTllMaterialName = Utils.findRequiredViewAsType(source, R.id.tll_material_name, "field 'mTllMaterialName'", TableLinearLayout.class);
    target.mTllModel = Utils.findRequiredViewAsType(source, R.id.tll_model, "field 'mTllModel'", TableLinearLayout.class);
    target.mTllNumber = Utils.findRequiredViewAsType(source, R.id.tll_number, "field 'mTllNumber'", TableLinearLayout.class);
    target.mTllUnit = Utils.findRequiredViewAsType(source, R.id.tll_unit, "field 'mTllUnit'", TableLinearLayout.class);
    target.mTllPrice = Utils.findRequiredViewAsType(source, R.id.tll_price, "field 'mTllPrice'", TableLinearLayout.class);
    target.mTllTotal = Utils.findRequiredViewAsType(source, R.id.tll_total, "field 'mTllTotal'", TableLinearLayout.class);
    target.mGvBillPhotoView = Utils.findRequiredViewAsType(source, R.id.gv_bill_upload, "field 'mGvBillPhotoView'", ExpandGridView.class);
    target.mGvEntityPhotoView = Utils.findRequiredViewAsType(source, R.id.gv_entity_photo, "field 'mGvEntityPhotoView'", ExpandGridView.class);
    target.mTllRemark = Utils.findRequiredViewAsType(source, R.id.tll_remark, "field 'mTllRemark'", TableLinearLayout.class);
    // The program list row is bound like the earlier clickable rows; its view is saved for unbind
    // and its clicks call programListClick.
    view = Utils.findRequiredView(source, R.id.tll_program_list, "field 'mTllProgramList' and method 'programListClick'");
    target.mTllProgramList = Utils.castView(view, R.id.tll_program_list, "field 'mTllProgramList'", TableLinearLayout.class);
    tllProgramListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.programListClick();
      }
    });
    target.llApprove = Utils.findRequiredViewAsType(source, R.id.ll_approve, "field 'llApprove'", LinearLayout.class);
    target.ceeRemark = Utils.findRequiredViewAsType(source, R.id.cee_remark, "field 'ceeRemark'", EditText.class);
    target.mTpvBillPhotoView = Utils.findRequiredViewAsType(source, R.id.tpv_invoice_upload, "field 'mTpvBillPhotoView'", TakePhotoView.class);
    target.mTpvEntityPhotoView = Utils.findRequiredViewAsType(source, R.id.tpv_entity_upload, "field 'mTpvEntityPhotoView'", TakePhotoView.class);
    target.mllImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'mllImage'", LinearLayout.class);
    target.mllGvImage = Utils.findRequiredViewAsType(source, R.id.ll_gv_image, "field 'mllGvImage'", LinearLayout.class);
    target.mllBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mllBottom'", LinearLayout.class);
    target.mllParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mllParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before any clearing, so a second call fails at the
    // check above instead of touching the views again.
    UpdatePredictionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mTvSubmit = null;
    target.mTvDraft = null;
    target.mTllProgramName = null;
    target.mTllSupplierName = null;
    target.mTllMaterialType = null;
    target.mTllMaterialName = null;
    target.mTllModel = null;
    target.mTllNumber = null;
    target.mTllUnit = null;
    target.mTllPrice = null;
    target.mTllTotal = null;
    target.mGvBillPhotoView = null;
    target.mGvEntityPhotoView = null;
    target.mTllRemark = null;
    target.mTllProgramList = null;
    target.llApprove = null;
    target.ceeRemark = null;
    target.mTpvBillPhotoView = null;
    target.mTpvEntityPhotoView = null;
    target.mllImage = null;
    target.mllGvImage = null;
    target.mllBottom = null;
    target.mllParent = null;

    // Clearing the listeners stops these views from calling into the activity after unbinding. The
    // saved references are dropped only after their listener is cleared.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvDraftView.setOnClickListener(null);
    tvDraftView = null;
    tllProgramNameView.setOnClickListener(null);
    tllProgramNameView = null;
    tllSupplierNameView.setOnClickListener(null);
    tllSupplierNameView = null;
    tllMaterialTypeView.setOnClickListener(null);
    tllMaterialTypeView = null;
    tllProgramListView.setOnClickListener(null);
    tllProgramListView = null;
  }
}
