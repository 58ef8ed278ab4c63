/*
 * Binds the fragment's TitleView and content EditText from a root view, with no click handlers;
 * unbind nulls both fields and throws if called a second time.
 */
package com.garleza.supervise.apply.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.supervise.R;
import com.garleza.ui.views.TitleView;

public class SuperviseCheckCompanyFragment_ViewBinding implements Unbinder {
  private SuperviseCheckCompanyFragment target;

  @UiThread
  public SuperviseCheckCompanyFragment_ViewBinding(SuperviseCheckCompanyFragment target,
      View source) {
    this.target = target;

    // Both lookups are required: a missing or wrongly typed titleView or et_content throws
    // IllegalStateException while binding.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before clearing it lets the fields be nulled after the binding
    // is marked spent.
    SuperviseCheckCompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mEtContent = null;
  }
}
