/*
 * Connects CompanyDetailActivity to its layout. The constructor looks up each needed view under a
 * root view, stores it in the activity's fields and attaches click listeners that call the
 * activity's handler methods. Each clickable view is also kept here so that unbind can later
 * detach its listener. unbind clears the activity's view fields and may run only once.
 */
package com.garleza.my.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.my.R;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private CompanyDetailActivity target;

  /**
   * These views are kept so that unbind can remove their click listeners. Some of them also back a
   * field on the activity.
   */
  private View transferView;
  private View dissolveView;
  private View companyVView;
  private View additionalQuotaView;
  private View renewView;
  private View orderView;
  private View organizationView;
  private View invoiceView;

  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in the error message.
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvEmployeeSum = Utils.findRequiredViewAsType(source, R.id.tv_employee_sum, "field 'mTvEmployeeSum'", TextView.class);
    target.mTvEffectiveNum = Utils.findRequiredViewAsType(source, R.id.tv_effective_num, "field 'mTvEffectiveNum'", TextView.class);
    target.mLlIsAdmin = Utils.findRequiredViewAsType(source, R.id.ll_is_admin, "field 'mLlIsAdmin'", LinearLayout.class);
    // A view bound to both a field and a handler is looked up once and then cast, so the field and
    // the listener share one instance.
    view = Utils.findRequiredView(source, R.id.fl_transfer, "field 'mFlTransfer' and method 'transferClick'");
    target.mFlTransfer = Utils.castView(view, R.id.fl_transfer, "field 'mFlTransfer'", FrameLayout.class);
    transferView = view;
    // After a click, the debouncing listener ignores further clicks on this or any other debounced
    // view until the main thread re-enables them. A fast double tap therefore opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transferClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_dissolve, "field 'mDissolve' and method 'dissolveEnterprise'");
    target.mDissolve = Utils.castView(view, R.id.fl_dissolve, "field 'mDissolve'", FrameLayout.class);
    dissolveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dissolveEnterprise();
      }
    });
    target.mTvMyAuthenticationState = Utils.findRequiredViewAsType(source, R.id.tv_my_authentication_state, "field 'mTvMyAuthenticationState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_authentication, "field 'mllMyAuthentication' and method 'companyVClick'");
    target.mllMyAuthentication = Utils.castView(view, R.id.ll_my_authentication, "field 'mllMyAuthentication'", FrameLayout.class);
    companyVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companyVClick();
      }
    });
    // These are method-only bindings: the activity has no field for them, and the view is stored
    // only for unbind.
    view = Utils.findRequiredView(source, R.id.fl_additional_quota, "method 'additionalQuotaClick'");
    additionalQuotaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.additionalQuotaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_renew, "method 'renewClick'");
    renewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.renewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_order_list, "method 'orderClick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_organization, "method 'organizationClick'");
    organizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.organizationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_invoice, "method 'invoicClick'");
    invoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invoicClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the reference usable after the field is nulled two lines down.
    CompanyDetailActivity target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view fields lets the views be released with the layout.
    target.mTvCompanyName = null;
    target.mTvEmployeeSum = null;
    target.mTvEffectiveNum = null;
    target.mLlIsAdmin = null;
    target.mFlTransfer = null;
    target.mDissolve = null;
    target.mTvMyAuthenticationState = null;
    target.mllMyAuthentication = null;

    // Removing each listener drops the view's reference back to the activity.
    transferView.setOnClickListener(null);
    transferView = null;
    dissolveView.setOnClickListener(null);
    dissolveView = null;
    companyVView.setOnClickListener(null);
    companyVView = null;
    additionalQuotaView.setOnClickListener(null);
    additionalQuotaView = null;
    renewView.setOnClickListener(null);
    renewView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    organizationView.setOnClickListener(null);
    organizationView = null;
    invoiceView.setOnClickListener(null);
    invoiceView = null;
  }
}
