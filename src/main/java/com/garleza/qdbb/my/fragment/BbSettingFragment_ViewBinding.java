/*
 * Connects BbSettingFragment's layout to the fragment. The submit, update and state views each
 * serve as both a field and a click target, so each is looked up once and then cast into its
 * field. Six more views only get click listeners. There are nine listeners in all, and each calls
 * one handler on the fragment. unbind clears the three fields, removes every listener and can run
 * only once.
 */
package com.garleza.qdbb.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.qdbb.R;

/**
 * Each clicked view is held in a field so that unbind can remove its listener.
 */
public class BbSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private BbSettingFragment target;

  /**
   * There are nine of these, one per click handler. They include the three views also bound to
   * fields.
   */
  private View logoutView;
  private View updateView;
  private View stateView;
  private View userAgreementView;
  private View childAgreementView;
  private View privacyAgreementView;
  private View thridInfoView;
  private View personInfoView;
  private View aboutView;

  @UiThread
  public BbSettingFragment_ViewBinding(final BbSettingFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the handler, so the string names both for the error
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'setLogoutClick'");
    // castView throws if the found view is not a TextView. The string names the field in that
    // error.
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    logoutView = view;
    // Repeat clicks that come before the debouncer re-enables are ignored, so one tap does not
    // start two screens or two update checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'mTvUpdate' and method 'updateClick'");
    target.mTvUpdate = Utils.castView(view, R.id.tv_update, "field 'mTvUpdate'", TextView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'mTvState' and method 'openNoticeClick'");
    target.mTvState = Utils.castView(view, R.id.tv_state, "field 'mTvState'", TextView.class);
    stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNoticeClick();
      }
    });
    // This and the following four rows open agreement pages. They bind only a click handler and
    // have no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'userAgreement'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_child_privacy_agreement, "method 'childAgreement'");
    childAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.childAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'privacyAgreement'");
    privacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thrid_info, "method 'thridInfo'");
    thridInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thridInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_info, "method 'personInfo'");
    personInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personInfo();
      }
    });
    // The about row ends the list of nine listeners that unbind must detach.
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'setAboutClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAboutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BbSettingFragment target = this.target;
    // A second unbind call throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as used even if a later step fails.
    this.target = null;

    // Nulls the fragment's fields. userVisible checks mTvState for null, so it skips the label
    // while the view is unbound.
    target.mTvSubmit = null;
    target.mTvUpdate = null;
    target.mTvState = null;

    // Removes each listener, since each one captures the fragment, and then drops the view.
    logoutView.setOnClickListener(null);
    logoutView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    stateView.setOnClickListener(null);
    stateView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    childAgreementView.setOnClickListener(null);
    childAgreementView = null;
    privacyAgreementView.setOnClickListener(null);
    privacyAgreementView = null;
    thridInfoView.setOnClickListener(null);
    thridInfoView = null;
    personInfoView.setOnClickListener(null);
    personInfoView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
