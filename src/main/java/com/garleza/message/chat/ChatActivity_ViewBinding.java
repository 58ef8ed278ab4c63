/*
 * Connects ChatActivity's annotated view fields to views found under a root view and sends
 * back-button clicks to backClick. The one-argument constructor uses the window's decor view as
 * that root. unbind nulls the fields and removes the click listener, and a second call throws
 * IllegalStateException.
 */
package com.garleza.message.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.message.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Keeps the back button so unbind can detach its listener.
   */
  private View view2131821478;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view has another class; the quoted text names
    // the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'mTvMemberNum'", TextView.class);
    target.mFlTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'mFlTitle'", FrameLayout.class);
    target.public_card_view = Utils.findRequiredViewAsType(source, R.id.public_card_view, "field 'public_card_view'", CardView.class);
    target.ic_notice = Utils.findRequiredViewAsType(source, R.id.ic_notice, "field 'ic_notice'", ImageView.class);
    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.noticeTitle, "field 'noticeTitle'", TextView.class);
    target.noticeContent = Utils.findRequiredViewAsType(source, R.id.noticeContent, "field 'noticeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    view2131821478 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so rapid taps
    // reach backClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A null target marks bindings that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMemberNum = null;
    target.mFlTitle = null;
    target.public_card_view = null;
    target.ic_notice = null;
    target.noticeTitle = null;
    target.noticeContent = null;

    view2131821478.setOnClickListener(null);
    view2131821478 = null;
  }
}
