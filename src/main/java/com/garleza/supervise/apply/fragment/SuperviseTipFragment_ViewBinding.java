/*
 * Binds the refusal text and wires the back icon's clicks to backClick; the icon gets no field of
 * its own, only a listener, which unbind removes.
 */
package com.garleza.supervise.apply.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.supervise.R;

public class SuperviseTipFragment_ViewBinding implements Unbinder {
  private SuperviseTipFragment target;

  private View view7f1101b5;

  @UiThread
  public SuperviseTipFragment_ViewBinding(final SuperviseTipFragment target, View source) {
    this.target = target;

    View view;
    target.mTvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'mTvRefuse'", TextView.class);
    // The description names only the method, since iv_back is found just to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    view7f1101b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced, so a quick double tap on the back icon triggers backClick once.
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperviseTipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRefuse = null;

    view7f1101b5.setOnClickListener(null);
    view7f1101b5 = null;
  }
}
