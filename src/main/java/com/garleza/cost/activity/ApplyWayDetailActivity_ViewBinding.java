/*
 * Attaches six views from an ApplyWayDetailActivity's layout to that activity's fields, and later
 * detaches them. The constructor finds each view by resource id under a root view and casts it to
 * the field's type. unbind sets the same fields back to null and may run only once per binding.
 */
package com.garleza.cost.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.cost.R;
import com.garleza.ui.views.ExpandGridView;
import com.garleza.ui.views.TableLinearLayout;

public class ApplyWayDetailActivity_ViewBinding implements Unbinder {
  private ApplyWayDetailActivity target;

  @UiThread
  public ApplyWayDetailActivity_ViewBinding(ApplyWayDetailActivity target) {
    // Searches from the window's decor view, so a view anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyWayDetailActivity_ViewBinding(ApplyWayDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not under source or the view has a different type. The
    // quoted field name appears in that exception's message, so the faulty binding is easy to
    // identify.
    target.mTllApplyAccount = Utils.findRequiredViewAsType(source, R.id.tll_apply_account, "field 'mTllApplyAccount'", TableLinearLayout.class);
    target.mTllBillAccount = Utils.findRequiredViewAsType(source, R.id.tll_m_bill_account, "field 'mTllBillAccount'", TableLinearLayout.class);
    target.mGridViewEntityPhoto = Utils.findRequiredViewAsType(source, R.id.gv_entity_photo, "field 'mGridViewEntityPhoto'", ExpandGridView.class);
    target.mGridViewBillUpload = Utils.findRequiredViewAsType(source, R.id.gv_bill_upload, "field 'mGridViewBillUpload'", ExpandGridView.class);
    target.mTllInstruction = Utils.findRequiredViewAsType(source, R.id.tll_rbt_instruct, "field 'mTllInstruction'", TableLinearLayout.class);
    target.mTvPaymentWay = Utils.findRequiredViewAsType(source, R.id.tv_payment_term, "field 'mTvPaymentWay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyWayDetailActivity target = this.target;
    // A second unbind call lands here and throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so later calls take the error path above.
    this.target = null;

    target.mTllApplyAccount = null;
    target.mTllBillAccount = null;
    target.mGridViewEntityPhoto = null;
    target.mGridViewBillUpload = null;
    target.mTllInstruction = null;
    target.mTvPaymentWay = null;
  }
}
