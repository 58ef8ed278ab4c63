/*
 * Binds MessageFriendApplicationActivity's header image, name, content and mobile fields and its
 * agree button, whose taps go to setBtnAgree through a debouncing listener. unbind clears every
 * field and the listener, and is allowed once.
 */
package com.garleza.message.friend.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.message.R;

/**
 * Binds the applicant's views and the agree button of MessageFriendApplicationActivity.
 */
public class MessageFriendApplicationActivity_ViewBinding implements Unbinder {
  private MessageFriendApplicationActivity target;

  /**
   * Holds the agree button so unbind can remove its listener.
   */
  private View view2131821401;

  @UiThread
  public MessageFriendApplicationActivity_ViewBinding(MessageFriendApplicationActivity target) {
    // The decor view root makes every view in the window reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageFriendApplicationActivity_ViewBinding(final MessageFriendApplicationActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    // One lookup serves both the field and the click method, as the description string names both.
    View view = Utils.findRequiredView(source, R.id.btn_agree, "field 'mBtnAgree' and method 'setBtnAgree'");
    target.mBtnAgree = Utils.castView(view, R.id.btn_agree, "field 'mBtnAgree'", Button.class);
    view2131821401 = view;
    // The debouncing listener drops rapid repeat taps, so setBtnAgree does not run twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnAgree();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFriendApplicationActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvMobile = null;
    target.mBtnAgree = null;

    // Removing the listener prevents taps from reaching the activity after its fields are cleared.
    view2131821401.setOnClickListener(null);
    view2131821401 = null;
  }
}
