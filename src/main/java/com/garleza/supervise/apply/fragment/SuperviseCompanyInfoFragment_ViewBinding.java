/*
 * Binds the company-info fragment's views through ButterKnife. The constructor looks up the submit
 * text view and four TableLinearLayout rows in the given source view, stores them on the target
 * and sends submit clicks to setAddClick. unbind reverses this by clearing the same fields and
 * removing the click listener. The constructor has to run before unbind, and unbind can succeed
 * only once for each binding.
 */
package com.garleza.supervise.apply.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.supervise.R;
import com.garleza.ui.views.TableLinearLayout;

public class SuperviseCompanyInfoFragment_ViewBinding implements Unbinder {
  private SuperviseCompanyInfoFragment target;

  /**
   * Keeps the submit view so that unbind can remove its click listener after the target fields are
   * cleared.
   */
  private View view7f1101b4;

  @UiThread
  public SuperviseCompanyInfoFragment_ViewBinding(final SuperviseCompanyInfoFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'setAddClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view7f1101b4 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not call
    // setAddClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAddClick();
      }
    });
    target.mTllName = Utils.findRequiredViewAsType(source, R.id.tll_name, "field 'mTllName'", TableLinearLayout.class);
    target.mTllIndustry = Utils.findRequiredViewAsType(source, R.id.tll_industry, "field 'mTllIndustry'", TableLinearLayout.class);
    target.mTllNumber = Utils.findRequiredViewAsType(source, R.id.tll_number, "field 'mTllNumber'", TableLinearLayout.class);
    target.mTllAdmin = Utils.findRequiredViewAsType(source, R.id.tll_admin, "field 'mTllAdmin'", TableLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperviseCompanyInfoFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubmit = null;
    target.mTllName = null;
    target.mTllIndustry = null;
    target.mTllNumber = null;
    target.mTllAdmin = null;

    view7f1101b4.setOnClickListener(null);
    view7f1101b4 = null;
  }
}
