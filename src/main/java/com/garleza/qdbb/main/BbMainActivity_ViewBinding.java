/*
 * Binds the main screen's tab strip and pager and clears them on unbind.
 */
package com.garleza.qdbb.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.qdbb.R;
import com.garleza.ui.views.NoSlideViewPager;

public class BbMainActivity_ViewBinding implements Unbinder {
  private BbMainActivity target;

  @UiThread
  public BbMainActivity_ViewBinding(BbMainActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must
    // already be set when it is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BbMainActivity_ViewBinding(BbMainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain both views.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoSlideViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
