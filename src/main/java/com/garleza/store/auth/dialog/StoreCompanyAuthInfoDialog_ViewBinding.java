/*
 * Connects the company info dialog's fields to views in the inflated layout and routes
 * licence-image clicks to urlClicked. The constructor looks up each view by id; findRequiredView
 * and its typed variant throw if a view is absent or of the wrong class. The licence view is
 * stored in urlView so unbind can detach its listener later. unbind nulls every bound field and
 * the listener, and may run only once per binding.
 */
package com.garleza.store.auth.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;
import com.garleza.ui.views.TitleView;

public class StoreCompanyAuthInfoDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A second unbind finds it null and throws.
   */
  private StoreCompanyAuthInfoDialog target;

  /**
   * The only view given a listener. It is held separately so unbind can remove that listener after
   * the target's fields are cleared.
   */
  private View urlView;

  @UiThread
  public StoreCompanyAuthInfoDialog_ViewBinding(final StoreCompanyAuthInfoDialog target,
      View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'mTvPersonName'", TextView.class);
    target.mTvPersonCard = Utils.findRequiredViewAsType(source, R.id.tv_person_card, "field 'mTvPersonCard'", TextView.class);
    target.mTvLicenseNumber = Utils.findRequiredViewAsType(source, R.id.tv_license_number, "field 'mTvLicenseNumber'", TextView.class);
    // Fetched untyped first so the same View can be cast for the field and also kept for the click
    // listener. The description names both the field and the method for the error message.
    View view = Utils.findRequiredView(source, R.id.iv_license_url, "field 'mIvLicenseUrl' and method 'urlClicked'");
    target.mIvLicenseUrl = Utils.castView(view, R.id.iv_license_url, "field 'mIvLicenseUrl'", ImageView.class);
    urlView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs, so
    // a rapid double tap opens the gallery once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.urlClicked();
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mTvAddressDetail'", TextView.class);
    target.mTvCompanyNature = Utils.findRequiredViewAsType(source, R.id.tv_company_nature, "field 'mTvCompanyNature'", TextView.class);
    target.mTvCompanySize = Utils.findRequiredViewAsType(source, R.id.tv_company_size, "field 'mTvCompanySize'", TextView.class);
    target.mTvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'mTvBusinessName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCompanyAuthInfoDialog target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails fast.
    this.target = null;

    target.mTitleView = null;
    target.mTvCompanyName = null;
    target.mTvPersonName = null;
    target.mTvPersonCard = null;
    target.mTvLicenseNumber = null;
    target.mIvLicenseUrl = null;
    target.mTvAddress = null;
    target.mTvAddressDetail = null;
    target.mTvCompanyNature = null;
    target.mTvCompanySize = null;
    target.mTvBusinessName = null;
    target.mTvContent = null;

    // Dropping the listener stops the view from holding the anonymous class, which keeps a
    // reference to the dialog.
    urlView.setOnClickListener(null);
    urlView = null;
  }
}
