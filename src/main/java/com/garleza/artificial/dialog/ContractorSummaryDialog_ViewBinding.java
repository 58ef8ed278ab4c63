/*
 * ButterKnife Unbinder for ContractorSummaryDialog. The constructor finds each required view by id
 * in source and assigns it to the dialog's package-visible fields, and unbind nulls them again.
 * Binding twice without unbinding just overwrites the fields, but unbind works only once per
 * binder.
 */
package com.garleza.artificial.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.cost.R;
import com.garleza.ui.views.TitleView;

public class ContractorSummaryDialog_ViewBinding implements Unbinder {
  private ContractorSummaryDialog target;

  @UiThread
  public ContractorSummaryDialog_ViewBinding(ContractorSummaryDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field description goes into that error message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mTextViewFirstDay = Utils.findRequiredViewAsType(source, R.id.tv_first_day, "field 'mTextViewFirstDay'", TextView.class);
    target.mTextViewSecondDay = Utils.findRequiredViewAsType(source, R.id.tv_second_day, "field 'mTextViewSecondDay'", TextView.class);
    target.mTextViewTotalDay = Utils.findRequiredViewAsType(source, R.id.tv_total_day, "field 'mTextViewTotalDay'", TextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tll_fee, "field 'mTvFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractorSummaryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat unbind hits the guard above instead of
    // touching a stale dialog.
    this.target = null;

    target.mTitleView = null;
    target.mTextViewFirstDay = null;
    target.mTextViewSecondDay = null;
    target.mTextViewTotalDay = null;
    target.mTvFee = null;
  }
}
