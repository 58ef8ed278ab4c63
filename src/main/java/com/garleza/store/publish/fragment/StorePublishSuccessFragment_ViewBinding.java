/*
 * Connects StorePublishSuccessFragment to its layout. The constructor looks up the three text
 * views and the go, cancel and back buttons, failing at once if any of them is absent. It attaches
 * debounced click listeners that call goLightClick or cancelClick. unbind may run once; it clears
 * the fragment's view fields and detaches the listeners, and the view fields held here exist so
 * that unbind can reach those buttons.
 */
package com.garleza.store.publish.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;

public class StorePublishSuccessFragment_ViewBinding implements Unbinder {
  private StorePublishSuccessFragment target;

  /**
   * Holds the go button only so unbind can remove its listener.
   */
  private View view2131821280;

  private View view2131821281;

  private View view2131821244;

  @UiThread
  public StorePublishSuccessFragment_ViewBinding(final StorePublishSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the field name, if the id is missing from the layout
    // or the view has the wrong type.
    target.mTvPublishSuccess1 = Utils.findRequiredViewAsType(source, R.id.tv_publish_success1, "field 'mTvPublishSuccess1'", TextView.class);
    target.mTvPublishSuccess2 = Utils.findRequiredViewAsType(source, R.id.tv_publish_success2, "field 'mTvPublishSuccess2'", TextView.class);
    target.mTvPublishSuccess3 = Utils.findRequiredViewAsType(source, R.id.tv_publish_success3, "field 'mTvPublishSuccess3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_go, "method 'goLightClick'");
    view2131821280 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap starts the lighten screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'cancelClick'");
    view2131821281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    // Back shares cancelClick with the cancel button, so both finish the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'cancelClick'");
    view2131821244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePublishSuccessFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes that check fire on any later call.
    this.target = null;

    target.mTvPublishSuccess1 = null;
    target.mTvPublishSuccess2 = null;
    target.mTvPublishSuccess3 = null;

    // Removing the listeners keeps the buttons from holding the fragment after unbinding.
    view2131821280.setOnClickListener(null);
    view2131821280 = null;
    view2131821281.setOnClickListener(null);
    view2131821281 = null;
    view2131821244.setOnClickListener(null);
    view2131821244 = null;
  }
}
