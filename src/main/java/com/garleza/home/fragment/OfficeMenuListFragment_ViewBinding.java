/*
 * Binds the office menu fragment's refresh layout, recycler, company name text and help text from
 * a source view, and routes debounced clicks on the help text to userHelpClick. The constructor
 * fills the fragment's fields. unbind clears those fields and the click listener, and it may run
 * only once: it nulls the stored target and throws if called again.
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

public class OfficeMenuListFragment_ViewBinding implements Unbinder {
  private OfficeMenuListFragment target;

  /**
   * Kept so unbind can still reach the help view and detach its click listener after the
   * fragment's fields are cleared.
   */
  private View tvUserHelpView;

  @UiThread
  public OfficeMenuListFragment_ViewBinding(final OfficeMenuListFragment target,
      View source) {
    this.target = target;

    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mPullRefreshLayout'", MyPullRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    // The help view is found once and then cast, because the same view serves both the field and
    // the click handler.
    View view = Utils.findRequiredView(source, R.id.tv_user_help, "field 'mTvUserHelp' and method 'userHelpClick'");
    target.mTvUserHelp = Utils.castView(view, R.id.tv_user_help, "field 'mTvUserHelp'", TextView.class);
    tvUserHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userHelpClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeMenuListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call fail at the check above.
    this.target = null;

    target.mPullRefreshLayout = null;
    target.mRecycler = null;
    target.mTvCompanyName = null;
    target.mTvUserHelp = null;

    // Removing the listener releases the anonymous handler, which holds the fragment through the
    // captured final target.
    tvUserHelpView.setOnClickListener(null);
    tvUserHelpView = null;
  }
}
