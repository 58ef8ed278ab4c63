/*
 * Binds the three views of SureAutoLoginPcActivity by id and clears them again. The
 * single-argument constructor searches the window's decor view, and the other constructor searches
 * any given root. unbind nulls the fields and drops the target, so a second call throws.
 */
package com.garleza.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.message.R;
import com.garleza.ui.views.TitleView;

public class SureAutoLoginPcActivity_ViewBinding implements Unbinder {
  private SureAutoLoginPcActivity target;

  @UiThread
  public SureAutoLoginPcActivity_ViewBinding(SureAutoLoginPcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureAutoLoginPcActivity_ViewBinding(SureAutoLoginPcActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or the
    // view has a different type. The quoted field name appears in that error.
    target.mIvSurelogin = Utils.findRequiredViewAsType(source, R.id.iv_surelogin, "field 'mIvSurelogin'", ImageView.class);
    target.mTvCanclelogin = Utils.findRequiredViewAsType(source, R.id.tv_canclelogin, "field 'mTvCanclelogin'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SureAutoLoginPcActivity target = this.target;
    // Guards against unbinding twice, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSurelogin = null;
    target.mTvCanclelogin = null;
    target.mTitleView = null;
  }
}
