/*
 * Binds ContractorSummaryActivity's header text views, title bar and confirm button through
 * ButterKnife's Unbinder contract, routes confirm taps to sure(), and clears every binding again
 * in unbind().
 */
package com.garleza.artificial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.cost.R;
import com.garleza.ui.views.TitleView;

public class ContractorSummaryActivity_ViewBinding implements Unbinder {
  private ContractorSummaryActivity target;

  private View view1930;

  @UiThread
  public ContractorSummaryActivity_ViewBinding(ContractorSummaryActivity target) {
    // With no root given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractorSummaryActivity_ViewBinding(final ContractorSummaryActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with an error naming the field when the id is missing or the view has
    // another type.
    target.mTextViewProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTextViewProjectName'", TextView.class);
    target.mTextViewTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'mTextViewTeamName'", TextView.class);
    target.mTextViewTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTextViewTotalTime'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mTextViewWorkerName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTextViewWorkerName'", TextView.class);
    target.mTextViewWorkerType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'mTextViewWorkerType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'sure'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    // The confirm view is kept so that unbind can detach its listener.
    view1930 = view;
    // The debouncing listener drops rapid repeated taps, so one double tap does not call sure()
    // and finish() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractorSummaryActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewProjectName = null;
    target.mTextViewTeamName = null;
    target.mTextViewTotalTime = null;
    target.mTitleView = null;
    target.mTextViewWorkerName = null;
    target.mTextViewWorkerType = null;
    target.mTvSubmit = null;

    view1930.setOnClickListener(null);
    view1930 = null;
  }
}
