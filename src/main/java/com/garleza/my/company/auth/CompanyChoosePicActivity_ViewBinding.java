/*
 * Binds CompanyChoosePicActivity's title, text, image and submit views from the layout and sends
 * taps on the image and on the submit text to imgClick and submitClick. The constructor fills the
 * activity's fields and remembers the two clickable views. unbind nulls those fields, detaches
 * both listeners and throws if it is called again.
 */
package com.garleza.my.company.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.my.R;
import com.garleza.ui.views.TitleView;

public class CompanyChoosePicActivity_ViewBinding implements Unbinder {
  private CompanyChoosePicActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View viewIvImg;
  private View viewTvSubmit;

  @UiThread
  public CompanyChoosePicActivity_ViewBinding(CompanyChoosePicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyChoosePicActivity_ViewBinding(final CompanyChoosePicActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'mIvImg' and method 'imgClick'");
    target.mIvImg = Utils.castView(view, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    viewIvImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClick();
      }
    });
    // The activity field here is tv_submit, not an m-prefixed name, so the message string and the
    // unbind assignment use that exact name.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'submitClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewTvSubmit = view;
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
    CompanyChoosePicActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mTvContent = null;
    target.mIvImg = null;
    target.tv_submit = null;

    viewIvImg.setOnClickListener(null);
    viewIvImg = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
