/*
 * Binds CostActivity's eight view fields, including a search view, a tab layout, and a calendar
 * layout with its calendar view. Clicks on one more view go to onViewClicked(). Only that
 * clickable view is kept, in viewAdd, because unbind() must detach its listener; the eight fields
 * are simply nulled. Every lookup is required, so a layout lacking any id or holding a different
 * view type makes the constructor throw.
 */
package com.garleza.cost.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.cost.R;
import com.garleza.ui.views.SearchView;
import com.garleza.ui.views.TitleView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class CostActivity_ViewBinding implements Unbinder {
  private CostActivity target;

  /**
   * Held only so that unbind() can remove the click listener set on it.
   */
  private View viewAdd;

  @UiThread
  public CostActivity_ViewBinding(CostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostActivity_ViewBinding(final CostActivity target, View source) {
    this.target = target;

    View view;
    // Each cast type must match the view declared in the layout. Otherwise the lookup throws
    // instead of returning a wrongly typed view.
    target.mQuery = Utils.findRequiredViewAsType(source, R.id.ll_lyxq, "field 'mQuery'", SearchView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.ll_rengong, "field 'ivRightIcon'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'mTabLayout'", TabLayout.class);
    target.mTvAddProject = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg_number1, "field 'mTvAddProject'", TextView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.tll_contract_convention_link, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'mCalendarView'", CalendarView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTime'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_unread_msg_number, "method 'onViewClicked'");
    viewAdd = view;
    // onViewClicked() takes no argument, so the clicked view is discarded. Rapid repeat clicks are
    // debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuery = null;
    target.ivRightIcon = null;
    target.mTabLayout = null;
    target.mTvAddProject = null;
    target.mCalendarLayout = null;
    target.mCalendarView = null;
    target.mTvTime = null;
    target.titleView = null;

    // Removing the listener drops its reference to the activity, which it holds through the final
    // target parameter.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
