/*
 * Connects StoreCompanyAuthFragment's annotated fields and click methods to an inflated layout.
 * The constructor looks up each required view by id, casts it into the matching field, and gives
 * the six clickable views debouncing listeners that call the fragment's handlers. It keeps those
 * six views so unbind can detach them. unbind clears the fields and listeners, and calling it a
 * second time throws an IllegalStateException.
 */
package com.garleza.store.auth.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.text.ContainsEmojiEditText;

public class StoreCompanyAuthFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind, which marks the bindings as cleared.
   */
  private StoreCompanyAuthFragment target;

  /**
   * These views are kept only so unbind can remove their listeners later.
   */
  private View viewPhoto;
  private View viewArea;
  private View viewClass;
  private View viewScale;
  private View viewNature;
  private View viewSubmit;

  @UiThread
  public StoreCompanyAuthFragment_ViewBinding(final StoreCompanyAuthFragment target, View source) {
    this.target = target;

    target.mTllEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tll_enterprise_name, "field 'mTllEnterpriseName'", TableLinearLayout.class);
    target.mTllPeopleName = Utils.findRequiredViewAsType(source, R.id.tll_people_name, "field 'mTllPeopleName'", TableLinearLayout.class);
    target.mTllCardCode = Utils.findRequiredViewAsType(source, R.id.tll_card_code, "field 'mTllCardCode'", TableLinearLayout.class);
    target.mTllLicenseCode = Utils.findRequiredViewAsType(source, R.id.tll_license_code, "field 'mTllLicenseCode'", TableLinearLayout.class);
    // A view that is both a field and a click target is found once, then cast for the field and
    // given a listener.
    View view = Utils.findRequiredView(source, R.id.tll_photo, "field 'mTllPhoto' and method 'photoClick'");
    target.mTllPhoto = Utils.castView(view, R.id.tll_photo, "field 'mTllPhoto'", TableLinearLayout.class);
    viewPhoto = view;
    // The debouncing listener ignores taps that arrive while an earlier one is still being
    // handled, so rapid taps open only one chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoClick();
      }
    });
    target.mTllCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tll_company_address, "field 'mTllCompanyAddress'", TableLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tll_area, "field 'mTllArea' and method 'areaClick'");
    target.mTllArea = Utils.castView(view, R.id.tll_area, "field 'mTllArea'", TableLinearLayout.class);
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.areaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tll_class, "field 'mTllClass' and method 'setTllClass'");
    target.mTllClass = Utils.castView(view, R.id.tll_class, "field 'mTllClass'", TableLinearLayout.class);
    viewClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because setTllClass takes its context from it to start the
        // industry activity.
        target.setTllClass(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tll_scale, "field 'mTllScale' and method 'scaleClick'");
    target.mTllScale = Utils.castView(view, R.id.tll_scale, "field 'mTllScale'", TableLinearLayout.class);
    viewScale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A real, non-null view goes to scaleClick, so a tap before the data has loaded triggers
        // the request.
        target.scaleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tll_nature, "field 'mTllNature' and method 'natureClick'");
    target.mTllNature = Utils.castView(view, R.id.tll_nature, "field 'mTllNature'", TableLinearLayout.class);
    viewNature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.natureClick(p0);
      }
    });
    target.mEtStoreIntro = Utils.findRequiredViewAsType(source, R.id.et_store_intro, "field 'mEtStoreIntro'", ContainsEmojiEditText.class);
    // The submit button has no field, only a click binding.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submitClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCompanyAuthFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind call fails at the guard.
    this.target = null;

    target.mTllEnterpriseName = null;
    target.mTllPeopleName = null;
    target.mTllCardCode = null;
    target.mTllLicenseCode = null;
    target.mTllPhoto = null;
    target.mTllCompanyAddress = null;
    target.mTllArea = null;
    target.mTllClass = null;
    target.mTllScale = null;
    target.mTllNature = null;
    target.mEtStoreIntro = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // listeners.
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewClass.setOnClickListener(null);
    viewClass = null;
    viewScale.setOnClickListener(null);
    viewScale = null;
    viewNature.setOnClickListener(null);
    viewNature = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
