/*
 * Assigns CompactInfoActivity's annotated fields to views found by id under a given root and
 * attaches a debounced click handler on rl_info that calls startDetailClick. The one-argument
 * constructor uses the activity window's decor view as that root. unbind clears the target, nulls
 * every bound field and removes the click listener, and calling it a second time throws
 * IllegalStateException.
 */
package com.garleza.compact.paymentcompact.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.compact.R;

public class CompactInfoActivity_ViewBinding implements Unbinder {
  private CompactInfoActivity target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View view2131820849;

  @UiThread
  public CompactInfoActivity_ViewBinding(CompactInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompactInfoActivity_ViewBinding(final CompactInfoActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or holds another view type; the quoted string names the field in
    // that error.
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvInitiator = Utils.findRequiredViewAsType(source, R.id.tv_initiator, "field 'mTvInitiator'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvPaidMoney = Utils.findRequiredViewAsType(source, R.id.tv_paid_money, "field 'mTvPaidMoney'", TextView.class);
    target.mSvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mSvStatus'", TextView.class);
    target.mTvCloseMoney = Utils.findRequiredViewAsType(source, R.id.tv_close_money, "field 'mTvCloseMoney'", TextView.class);
    target.mTvNoMoney = Utils.findRequiredViewAsType(source, R.id.tv_no_money, "field 'mTvNoMoney'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.rl_info, "method 'startDetailClick'");
    view2131820849 = view;
    // The debouncing listener drops a click that follows closely after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDetailClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompactInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails the null check above.
    this.target = null;

    target.mTvInfo = null;
    target.mTvSubmit = null;
    target.mTvTitle = null;
    target.mTvInitiator = null;
    target.mTvTotalMoney = null;
    target.mTvPaidMoney = null;
    target.mSvStatus = null;
    target.mTvCloseMoney = null;
    target.mTvNoMoney = null;

    view2131820849.setOnClickListener(null);
    view2131820849 = null;
  }
}
