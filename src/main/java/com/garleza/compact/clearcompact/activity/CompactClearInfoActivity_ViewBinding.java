/*
 * Connects CompactClearInfoActivity's view fields to views found by id under a root view, routes
 * clicks on the info row to the activity's infoClick, and undoes all of this in unbind. The
 * constructor must run after the activity's layout is set, because a missing view, or one of the
 * wrong type, makes the lookup throw. unbind may run once; it nulls the fields and the listener so
 * the views no longer refer back to the activity.
 */
package com.garleza.compact.clearcompact.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.compact.R;

public class CompactClearInfoActivity_ViewBinding implements Unbinder {
  private CompactClearInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View view2131820849;

  @UiThread
  public CompactClearInfoActivity_ViewBinding(CompactClearInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompactClearInfoActivity_ViewBinding(final CompactClearInfoActivity target, View source) {
    this.target = target;

    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'mLl1'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCreateUser = Utils.findRequiredViewAsType(source, R.id.tv_create_user, "field 'mTvCreateUser'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvSettlementMoney = Utils.findRequiredViewAsType(source, R.id.tv_settlement_money, "field 'mTvSettlementMoney'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'mTvStatus1'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.rl_info, "method 'infoClick'");
    view2131820849 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls infoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompactClearInfoActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLl1 = null;
    target.mTvTitle = null;
    target.mTvCreateUser = null;
    target.mTvMoney = null;
    target.mTvSettlementMoney = null;
    target.mTvStatus = null;
    target.mTvStatus1 = null;
    target.mTvInfo = null;
    target.mTvSubmit = null;

    // The listener is removed as well as the field, because the anonymous listener captures the
    // activity.
    view2131820849.setOnClickListener(null);
    view2131820849 = null;
  }
}
