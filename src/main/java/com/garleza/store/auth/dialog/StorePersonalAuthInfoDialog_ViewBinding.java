/*
 * Binds the personal info dialog's title, name, ID and image views from the inflated layout. It
 * wires the image's debounced click to imgClicked. Missing or mistyped views make the constructor
 * throw. unbind clears the fields and the listener and throws if called twice.
 */
package com.garleza.store.auth.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;
import com.garleza.ui.views.TitleView;

public class StorePersonalAuthInfoDialog_ViewBinding implements Unbinder {
  private StorePersonalAuthInfoDialog target;

  /**
   * Held so unbind can detach the click listener.
   */
  private View imgView;

  @UiThread
  public StorePersonalAuthInfoDialog_ViewBinding(final StorePersonalAuthInfoDialog target,
      View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mTvIdCard'", TextView.class);
    // The untyped view is reused for both the field cast and the listener.
    View view = Utils.findRequiredView(source, R.id.iv_img, "field 'mIvImg' and method 'imgClicked'");
    target.mIvImg = Utils.castView(view, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePersonalAuthInfoDialog target = this.target;
    // Second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mTvName = null;
    target.mTvIdCard = null;
    target.mIvImg = null;

    // Removes the listener whose anonymous class references the dialog.
    imgView.setOnClickListener(null);
    imgView = null;
  }
}
