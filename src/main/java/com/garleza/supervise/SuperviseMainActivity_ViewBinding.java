/*
 * Binds the tab layout and title view of SuperviseMainActivity by view id, searching the window's
 * decor view when no root is given, and clears both fields in unbind.
 */
package com.garleza.supervise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.ui.views.TitleView;

public class SuperviseMainActivity_ViewBinding implements Unbinder {
  private SuperviseMainActivity target;

  @UiThread
  public SuperviseMainActivity_ViewBinding(SuperviseMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperviseMainActivity_ViewBinding(SuperviseMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperviseMainActivity target = this.target;
    // A second unbind throws, since the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mTitleView = null;
  }
}
