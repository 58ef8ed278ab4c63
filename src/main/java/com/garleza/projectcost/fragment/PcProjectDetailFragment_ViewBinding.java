/*
 * Finds the fragment's five annotated views in the inflated layout and writes them into its
 * fields; unbind sets them back to null, so the fragment no longer holds the view tree.
 */
package com.garleza.projectcost.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.projectcost.R;
import com.garleza.ui.views.TitleView;

public class PcProjectDetailFragment_ViewBinding implements Unbinder {
  private PcProjectDetailFragment target;

  @UiThread
  public PcProjectDetailFragment_ViewBinding(PcProjectDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another class, and
    // names the field in the message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvStatTitle = Utils.findRequiredViewAsType(source, R.id.tv_stat_title, "field 'mTvStatTitle'", TextView.class);
    target.mTvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'mTvTotalCost'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PcProjectDetailFragment target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mTvDate = null;
    target.mTvStatTitle = null;
    target.mTvTotalCost = null;
    target.mLlContent = null;
  }
}
