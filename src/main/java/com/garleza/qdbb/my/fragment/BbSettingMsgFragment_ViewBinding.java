/*
 * Connects BbSettingMsgFragment's layout to the fragment. The toggle button is bound both to a
 * field and to its click handler, and the status text is bound to a field only. unbind nulls both
 * fields, removes the button's listener and can run only once.
 */
package com.garleza.qdbb.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.qdbb.R;

public class BbSettingMsgFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private BbSettingMsgFragment target;

  private View goOpenView;

  @UiThread
  public BbSettingMsgFragment_ViewBinding(final BbSettingMsgFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the handler. castView then throws if the view is
    // not a Button.
    view = Utils.findRequiredView(source, R.id.btn_go_open, "field 'mBtnGoOpen' and method 'setGoOpenClick'");
    target.mBtnGoOpen = Utils.castView(view, R.id.btn_go_open, "field 'mBtnGoOpen'", Button.class);
    goOpenView = view;
    // The debouncing listener ignores repeat taps until it re-enables, so one tap does not toggle
    // the flag twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGoOpenClick();
      }
    });
    // Throws if tv_state is missing from the layout or is not a TextView.
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbSettingMsgFragment target = this.target;
    // A second unbind call throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnGoOpen = null;
    target.mTvState = null;

    // Removes the listener, which captures the fragment, and then drops the view.
    goOpenView.setOnClickListener(null);
    goOpenView = null;
  }
}
