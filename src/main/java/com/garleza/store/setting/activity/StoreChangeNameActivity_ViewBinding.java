/*
 * Butter Knife binding for StoreChangeNameActivity. The constructor finds the name row and submit
 * view in the layout and routes submit clicks to setTvSubmit, and unbind clears those references
 * and the click listener.
 */
package com.garleza.store.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;
import com.garleza.ui.views.TableLinearLayout;

public class StoreChangeNameActivity_ViewBinding implements Unbinder {
  private StoreChangeNameActivity target;

  /**
   * Holds the submit view only so that unbind can detach its listener.
   */
  private View view2131820982;

  @UiThread
  public StoreChangeNameActivity_ViewBinding(StoreChangeNameActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreChangeNameActivity_ViewBinding(final StoreChangeNameActivity target, View source) {
    this.target = target;

    View view;
    target.mTllNikeName = Utils.findRequiredViewAsType(source, R.id.tll_nike_name, "field 'mTllNikeName'", TableLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'setTvSubmit'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131820982 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreChangeNameActivity target = this.target;
    // Binding can be cleared only once, because target is nulled on the first call and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTllNikeName = null;
    target.mTvSubmit = null;

    view2131820982.setOnClickListener(null);
    view2131820982 = null;
  }
}
