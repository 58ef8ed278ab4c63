/*
 * ButterKnife binding for InvoiceInfoActivity. It looks up eight views by id and assigns them to
 * the activity's fields, and unbind sets those fields back to null. The binding holds the activity
 * until unbind runs.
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

public class InvoiceInfoActivity_ViewBinding implements Unbinder {
  private InvoiceInfoActivity target;

  @UiThread
  public InvoiceInfoActivity_ViewBinding(InvoiceInfoActivity target) {
    // With no view given, the search starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceInfoActivity_ViewBinding(InvoiceInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type. The field
    // name string is used only in that error message.
    target.mTllProgramName = Utils.findRequiredViewAsType(source, R.id.tll_program_name, "field 'mTllProgramName'", TableLinearLayout.class);
    target.mTllType = Utils.findRequiredViewAsType(source, R.id.tll_type, "field 'mTllType'", TableLinearLayout.class);
    target.mTllSupplier = Utils.findRequiredViewAsType(source, R.id.tll_supplier, "field 'mTllSupplier'", TableLinearLayout.class);
    target.mTllTotal = Utils.findRequiredViewAsType(source, R.id.tll_total, "field 'mTllTotal'", TableLinearLayout.class);
    target.mTllInvoiceCode = Utils.findRequiredViewAsType(source, R.id.tll_invoice_code, "field 'mTllInvoiceCode'", TableLinearLayout.class);
    target.mTllDocumentNumber = Utils.findRequiredViewAsType(source, R.id.tll_document_number, "field 'mTllDocumentNumber'", TableLinearLayout.class);
    target.mGridViewBillUpload = Utils.findRequiredViewAsType(source, R.id.gv_bill_upload, "field 'mGridViewBillUpload'", ExpandGridView.class);
    target.mGridViewEntityPhoto = Utils.findRequiredViewAsType(source, R.id.gv_entity_photo, "field 'mGridViewEntityPhoto'", ExpandGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceInfoActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped before its fields are cleared, so this binding no
    // longer holds the activity.
    this.target = null;

    target.mTllProgramName = null;
    target.mTllType = null;
    target.mTllSupplier = null;
    target.mTllTotal = null;
    target.mTllInvoiceCode = null;
    target.mTllDocumentNumber = null;
    target.mGridViewBillUpload = null;
    target.mGridViewEntityPhoto = null;
  }
}
