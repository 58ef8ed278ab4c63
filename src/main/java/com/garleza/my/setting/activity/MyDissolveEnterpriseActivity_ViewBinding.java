/*
 * Binds MyDissolveEnterpriseActivity's mName text and routes taps on tv_dissolve to onCenter. The
 * dissolve view has no field in the activity, so this class alone holds it, in viewTvDissolve, to
 * remove the listener in unbind.
 */
package com.garleza.my.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.my.R;

public class MyDissolveEnterpriseActivity_ViewBinding implements Unbinder {
  private MyDissolveEnterpriseActivity target;

  private View viewTvDissolve;

  @UiThread
  public MyDissolveEnterpriseActivity_ViewBinding(MyDissolveEnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDissolveEnterpriseActivity_ViewBinding(final MyDissolveEnterpriseActivity target, View source) {
    this.target = target;

    View view;
    // mName is bound to the id tvContent, not to an id named after the field.
    target.mName = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mName'", TextView.class);
    // The message names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_dissolve, "method 'onCenter'");
    viewTvDissolve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCenter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDissolveEnterpriseActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;

    viewTvDissolve.setOnClickListener(null);
    viewTvDissolve = null;
  }
}
