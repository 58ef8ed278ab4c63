/*
 * Binds MyDissolveCauseActivity's four annotated fields to views found under a source view; the
 * one-argument constructor uses the window's decor view. unbind nulls them and may run only once.
 */
package com.garleza.my.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.my.R;
import com.garleza.ui.views.TitleView;

public class MyDissolveCauseActivity_ViewBinding implements Unbinder {
  private MyDissolveCauseActivity target;

  @UiThread
  public MyDissolveCauseActivity_ViewBinding(MyDissolveCauseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDissolveCauseActivity_ViewBinding(MyDissolveCauseActivity target, View source) {
    this.target = target;

    target.mCause = Utils.findRequiredViewAsType(source, R.id.et_cause, "field 'mCause'", EditText.class);
    target.mCauseLength = Utils.findRequiredViewAsType(source, R.id.tv_cause_length, "field 'mCauseLength'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mCauseSelect = Utils.findRequiredViewAsType(source, R.id.rg_cause_select, "field 'mCauseSelect'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDissolveCauseActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCause = null;
    target.mCauseLength = null;
    target.mTitleView = null;
    target.mCauseSelect = null;
  }
}
