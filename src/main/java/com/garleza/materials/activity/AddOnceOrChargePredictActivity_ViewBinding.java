/*
 * Connects the activity's bound fields and submit handler to views found under a root view, and
 * undoes that link in unbind. The one-argument constructor uses the window's decor view as the
 * root. The two-argument constructor looks up the title, total fee text and detail list by id,
 * failing if any is absent, and routes clicks on the submit view through a debouncing listener to
 * submitClick.
 */
package com.garleza.materials.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.cost.R;
import com.garleza.ui.views.TitleView;

public class AddOnceOrChargePredictActivity_ViewBinding implements Unbinder {
  private AddOnceOrChargePredictActivity target;

  /**
   * Kept so unbind can detach the click listener from the submit view.
   */
  private View view2131820829;

  @UiThread
  public AddOnceOrChargePredictActivity_ViewBinding(AddOnceOrChargePredictActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOnceOrChargePredictActivity_ViewBinding(final AddOnceOrChargePredictActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target. mTvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'mTvTotalFee'", TextView.class);
    target. mRvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'mRvDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submitClick'");
    view2131820829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {target.submitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOnceOrChargePredictActivity target = this.target;
    // A second unbind call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target. mTvTotalFee = null;
    target. mRvDetail = null;

    view2131820829.setOnClickListener(null);
    view2131820829 = null;
  }
}
