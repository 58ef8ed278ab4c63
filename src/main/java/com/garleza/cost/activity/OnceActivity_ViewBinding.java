/*
 * Binds OnceActivity's tab layout, title view, view pager and a text view, and sends clicks on a
 * separate submit view to submitData(). The submit view is kept in viewSubmit so that unbind() can
 * clear its listener. unbind() nulls the four fields, and calling it twice throws.
 */
package com.garleza.cost.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.cost.R;
import com.garleza.ui.views.TitleView;

public class OnceActivity_ViewBinding implements Unbinder {
  private OnceActivity target;

  private View viewSubmit;

  @UiThread
  public OnceActivity_ViewBinding(OnceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnceActivity_ViewBinding(final OnceActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'mTabLayout'", TabLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.cb_chrage, "field 'mViewPager'", ViewPager.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg_number1, "field 'mTvSubmit'", TextView.class);
    // findRequiredView returns a plain View because only a click listener is attached. The
    // description names the method for the exception message if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submitData'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mTitleView = null;
    target.mViewPager = null;
    target.mTvSubmit = null;

    // Clearing the listener releases the activity reference it captured, before the field itself
    // is dropped.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
