/*
 * Connects CompanyApprovalActivity's annotated fields to the views found by id under a source
 * view, and sends submit clicks to onSubmit. The constructor does every lookup at once and fails
 * if a required view is missing or has another type. unbind then clears each field and the click
 * listener, and it may run only once per binding.
 */
package com.garleza.my.companyapproval.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.my.R;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.text.ContainsEmojiEditText;

public class CompanyApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private CompanyApprovalActivity target;

  /**
   * Holds the submit view so unbind can remove its listener.
   */
  private View view2131820982;

  @UiThread
  public CompanyApprovalActivity_ViewBinding(CompanyApprovalActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyApprovalActivity_ViewBinding(final CompanyApprovalActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mEtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'mEtCompanyAddress'", ContainsEmojiEditText.class);
    target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
    target.mEtIndustry = Utils.findRequiredViewAsType(source, R.id.et_industry, "field 'mEtIndustry'", TextView.class);
    target.mTvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_companyType, "field 'mTvCompanyType'", TextView.class);
    target.mEtCompanyType = Utils.findRequiredViewAsType(source, R.id.et_companyType, "field 'mEtCompanyType'", EditText.class);
    target.mTvFrontIdentification = Utils.findRequiredViewAsType(source, R.id.tv_front_identification, "field 'mTvFrontIdentification'", ImageView.class);
    target.mTvBackIdentification = Utils.findRequiredViewAsType(source, R.id.tv_back_identification, "field 'mTvBackIdentification'", ImageView.class);
    target.mTvComnanyname = Utils.findRequiredViewAsType(source, R.id.tv_comnanyname, "field 'mTvComnanyname'", TextView.class);
    target.mEtComnanyname = Utils.findRequiredViewAsType(source, R.id.et_comnanyname, "field 'mEtComnanyname'", EditText.class);
    target.mImgCompany = Utils.findRequiredViewAsType(source, R.id.img_company, "field 'mImgCompany'", ImageView.class);
    target.mTvLocationSelect = Utils.findRequiredViewAsType(source, R.id.et_location_select, "field 'mTvLocationSelect'", TextView.class);
    target.mRlLocationSelect = Utils.findRequiredViewAsType(source, R.id.rl_location_select, "field 'mRlLocationSelect'", RelativeLayout.class);
    // Looks up the submit view once and uses it both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onSubmit'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131820982 = view;
    // The debouncing listener ignores clicks that arrive before it re-enables after the first one,
    // so a quick double tap calls onSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyApprovalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call throws at the check above.
    this.target = null;

    target.mTitleView = null;
    target.mEtCompanyAddress = null;
    target.mTvIndustry = null;
    target.mEtIndustry = null;
    target.mTvCompanyType = null;
    target.mEtCompanyType = null;
    target.mTvFrontIdentification = null;
    target.mTvBackIdentification = null;
    target.mTvComnanyname = null;
    target.mEtComnanyname = null;
    target.mImgCompany = null;
    target.mTvLocationSelect = null;
    target.mRlLocationSelect = null;
    target.mTvSubmit = null;

    // Removing the listener stops clicks from reaching the activity after unbind.
    view2131820982.setOnClickListener(null);
    view2131820982 = null;
  }
}
