/*
 * Binds StoreTipFragment's views by id and routes taps on the back and confirm views to backClick;
 * unbind reverses this. Call unbind at most once: it nulls the target first and throws if called
 * again.
 */
package com.garleza.store.lighten.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;

public class StoreTipFragment_ViewBinding implements Unbinder {
  private StoreTipFragment target;

  /**
   * Kept so unbind can remove the back view's click listener.
   */
  private View view2131821244;

  private View view2131821295;

  @UiThread
  public StoreTipFragment_ViewBinding(final StoreTipFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if an id is missing from the source layout, so the fragment's
    // layout must contain every bound id.
    target.mTvTipResult = Utils.findRequiredViewAsType(source, R.id.tv_tip_result, "field 'mTvTipResult'", TextView.class);
    target.mTvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'mTvTipContent'", TextView.class);
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'backClick'");
    target.mIvBack = view;
    view2131821244 = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first one has been
    // handled, so a double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'backClick'");
    // The view is looked up untyped first because it serves both the field and the listener, and
    // is then cast to TextView.
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131821295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreTipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTipResult = null;
    target.mTvTipContent = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mIvBack = null;
    target.mTvConfirm = null;

    view2131821244.setOnClickListener(null);
    view2131821244 = null;
    view2131821295.setOnClickListener(null);
    view2131821295 = null;
  }
}
