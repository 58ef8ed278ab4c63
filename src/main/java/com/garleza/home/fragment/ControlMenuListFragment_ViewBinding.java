/*
 * ButterKnife binding that wires ControlMenuListFragment's views by id on construction and clears
 * them in unbind. Each required lookup fails at bind time, naming the quoted field, if the id is
 * missing or the view has the wrong type. The help view is kept so its click listener can be
 * removed later.
 */
package com.garleza.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.home.R;
import com.garleza.ui.views.refresh.MyPullRefreshLayout;

public class ControlMenuListFragment_ViewBinding implements Unbinder {
  private ControlMenuListFragment target;

  private View tvUserHelpView;

  @UiThread
  public ControlMenuListFragment_ViewBinding(final ControlMenuListFragment target, View source) {
    this.target = target;

    View view;
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_help, "field 'mTvUserHelp' and method 'userHelpClick'");
    target.mTvUserHelp = Utils.castView(view, R.id.tv_user_help, "field 'mTvUserHelp'", TextView.class);
    tvUserHelpView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on a later
    // main-thread post, so a quick double tap calls userHelpClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userHelpClick();
      }
    });
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mPullRefreshLayout'", MyPullRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlMenuListFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompanyName = null;
    target.mTvUserHelp = null;
    target.mPullRefreshLayout = null;
    target.mRecycler = null;

    // Detaches the listener, whose anonymous class holds the fragment, so the view no longer
    // references it.
    tvUserHelpView.setOnClickListener(null);
    tvUserHelpView = null;
  }
}
