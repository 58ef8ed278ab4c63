/*
 * Looks up one image view and two text views in the given view tree and stores them in the
 * activity's fields, then sets those fields back to null in unbind. The one-argument constructor
 * searches from the window's decor view, so the activity's content must already be set when it
 * runs.
 */
package com.garleza.message.friend.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.message.R;

/**
 * Binds the avatar, name and company of MessagePersoanlInfoActivity.
 */
public class MessagePersoanlInfoActivity_ViewBinding implements Unbinder {
  private MessagePersoanlInfoActivity target;

  @UiThread
  public MessagePersoanlInfoActivity_ViewBinding(MessagePersoanlInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessagePersoanlInfoActivity_ViewBinding(final MessagePersoanlInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another
    // class, and the quoted text names the field in that error, so the layout must contain all
    // three ids.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagePersoanlInfoActivity target = this.target;
    // A null target means unbind already ran; nulling it before the fields makes a second call
    // fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvCompanyName = null;
  }
}
