/*
 * Finds CompactDictionaryActivity's title view in its layout, stores it in mTitleView and clears
 * it again on unbind; there are no click bindings.
 */
package com.garleza.compact.paymentcompact.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.compact.R;
import com.garleza.ui.views.TitleView;

public class CompactDictionaryActivity_ViewBinding implements Unbinder {
  private CompactDictionaryActivity target;

  @UiThread
  public CompactDictionaryActivity_ViewBinding(CompactDictionaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompactDictionaryActivity_ViewBinding(CompactDictionaryActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a TitleView.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompactDictionaryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
  }
}
