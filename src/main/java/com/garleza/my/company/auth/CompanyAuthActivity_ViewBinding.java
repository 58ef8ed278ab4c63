/*
 * Binds CompanyAuthActivity's view fields from its layout and routes taps on three views to its
 * handlers, using ButterKnife's Unbinder contract. The one-argument constructor searches from the
 * window's decor view and passes it to the two-argument constructor. That constructor looks up
 * each id, casts it and stores it in the activity's field; Utils throws when an id is absent or
 * the view has another type. The three clickable views are also kept here so that unbind, which
 * may run only once, can detach their listeners after nulling the activity's fields.
 */
package com.garleza.my.company.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.my.R;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;

public class CompanyAuthActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null in unbind, which is how a second unbind is detected.
   */
  private CompanyAuthActivity target;

  /**
   * Clickable views are held here only so unbind can clear their listeners, because the activity's
   * own fields are nulled before that step.
   */
  private View viewTllLicensePic;
  private View viewTllIdCardPic;
  private View viewTvSubmit;

  @UiThread
  public CompanyAuthActivity_ViewBinding(CompanyAuthActivity target) {
    // The decor view covers the whole window, so the activity's layout must already be set before
    // this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAuthActivity_ViewBinding(final CompanyAuthActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mTvAuthState = Utils.findRequiredViewAsType(source, R.id.tv_auth_state, "field 'mTvAuthState'", TextView.class);
    target.mTllLegalPersonName = Utils.findRequiredViewAsType(source, R.id.tll_legal_person_name, "field 'mTllLegalPersonName'", TableLinearLayout.class);
    target.mTllLegalPersonIdCard = Utils.findRequiredViewAsType(source, R.id.tll_legal_person_id_card, "field 'mTllLegalPersonIdCard'", TableLinearLayout.class);
    target.mTllBusinessLicense = Utils.findRequiredViewAsType(source, R.id.tll_business_license, "field 'mTllBusinessLicense'", TableLinearLayout.class);
    target.mTllCompanyRegAddress = Utils.findRequiredViewAsType(source, R.id.tll_company_reg_address, "field 'mTllCompanyRegAddress'", TableLinearLayout.class);
    target.mTllCompanyTel = Utils.findRequiredViewAsType(source, R.id.tll_company_tel, "field 'mTllCompanyTel'", TableLinearLayout.class);
    // Looked up as a plain View first so the same instance can be cast into the field, kept for
    // unbind and given the listener; the message names both the field and the handler for the
    // error text.
    view = Utils.findRequiredView(source, R.id.tll_license_pic, "field 'mTllLicensePic' and method 'licenseClick'");
    target.mTllLicensePic = Utils.castView(view, R.id.tll_license_pic, "field 'mTllLicensePic'", TableLinearLayout.class);
    viewTllLicensePic = view;
    // ButterKnife's debouncing listener ignores clicks on any debounced view until a re-enable,
    // posted to the main thread by the first click, has run, so a quick double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.licenseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tll_id_card_pic, "field 'mTllIdCardPic' and method 'idCardClick'");
    target.mTllIdCardPic = Utils.castView(view, R.id.tll_id_card_pic, "field 'mTllIdCardPic'", TableLinearLayout.class);
    viewTllIdCardPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.idCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'submitClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAuthActivity target = this.target;
    // A second call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mTvAuthState = null;
    target.mTllLegalPersonName = null;
    target.mTllLegalPersonIdCard = null;
    target.mTllBusinessLicense = null;
    target.mTllCompanyRegAddress = null;
    target.mTllCompanyTel = null;
    target.mTllLicensePic = null;
    target.mTllIdCardPic = null;
    target.mTvSubmit = null;

    // The anonymous listeners capture the activity, so removing them drops that reference from the
    // views.
    viewTllLicensePic.setOnClickListener(null);
    viewTllLicensePic = null;
    viewTllIdCardPic.setOnClickListener(null);
    viewTllIdCardPic = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
