/*
 * Wires StoreChoosePicActivity's three view fields to the layout and routes taps on iv_img and
 * tv_submit to imgClick and submitClick. The clickable views are kept in fields so unbind can
 * detach their listeners and clear every reference to the activity.
 */
package com.garleza.store.auth.activity;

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

public class StoreChoosePicActivity_ViewBinding implements Unbinder {
  private StoreChoosePicActivity target;

  private View view2131821120;

  private View view2131820982;

  @UiThread
  public StoreChoosePicActivity_ViewBinding(StoreChoosePicActivity target) {
    // Looks views up under the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreChoosePicActivity_ViewBinding(final StoreChoosePicActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'mIvImg' and method 'imgClick'");
    target.mIvImg = Utils.castView(view, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    view2131821120 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not open two picker dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick();
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submitClick'");
    view2131820982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreChoosePicActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mIvImg = null;
    target.mTvContent = null;

    // Removing the listeners stops the views' anonymous listeners, which captured the activity,
    // from calling it later.
    view2131821120.setOnClickListener(null);
    view2131821120 = null;
    view2131820982.setOnClickListener(null);
    view2131820982 = null;
  }
}
