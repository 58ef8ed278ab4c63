/*
 * Binds a LibCenterActivity's views to its fields and wires the collection row's click to the
 * activity's collect method, and unbind reverses both. Views are looked up by id under a root
 * view. unbind may run only once, because a second call finds target null and throws.
 */
package com.garleza.standardlib.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.standardlib.R;

public class LibCenterActivity_ViewBinding implements Unbinder {
  private LibCenterActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View rlCollectionView;

  @UiThread
  public LibCenterActivity_ViewBinding(LibCenterActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LibCenterActivity_ViewBinding(final LibCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports which
    // binding it broke.
    view = Utils.findRequiredView(source, R.id.rl_collection, "field 'mRlCollection' and method 'collect'");
    target.mRlCollection = Utils.castView(view, R.id.rl_collection, "field 'mRlCollection'", RelativeLayout.class);
    rlCollectionView = view;
    // A debouncing listener drops repeat clicks that arrive too close together, so a quick double
    // tap calls collect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect();
      }
    });
    target.mTvCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_collectcount, "field 'mTvCollectCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeated unbind hits the exception above.
    this.target = null;

    target.mRlCollection = null;
    target.mTvCollectCount = null;

    rlCollectionView.setOnClickListener(null);
    rlCollectionView = null;
  }
}
