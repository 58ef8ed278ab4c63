/*
 * Binds five views of the friend-request screen into the activity's fields and wires the submit
 * button so a click calls setBtnSubmit. The button is kept in a field only so unbind can detach
 * its listener. unbind clears the target, then the five fields, then the listener, and a repeated
 * unbind throws.
 */
package com.garleza.message.friend.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.message.R;
import com.garleza.ui.views.text.ContainsEmojiEditText;

/**
 * Binds the request form and the send button of MessageSendFriendApplicationActivity.
 */
public class MessageSendFriendApplicationActivity_ViewBinding implements Unbinder {
  private MessageSendFriendApplicationActivity target;

  /**
   * Submit button held from the constructor until unbind, so its click listener can be removed
   * later.
   */
  private View view2131821402;

  @UiThread
  public MessageSendFriendApplicationActivity_ViewBinding(MessageSendFriendApplicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSendFriendApplicationActivity_ViewBinding(final MessageSendFriendApplicationActivity target, View source) {
    this.target = target;

    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", ContainsEmojiEditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", ContainsEmojiEditText.class);
    // Looked up as a plain View because only its click is needed; the quoted method name appears
    // in the error if the id is missing.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "method 'setBtnSubmit'");
    view2131821402 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls setBtnSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, which is why the listener must be removed in
        // unbind.
        target.setBtnSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSendFriendApplicationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvMobile = null;
    target.mEtRemark = null;
    target.mEtContent = null;

    // Removing the listener drops the captured reference to the activity, so the button no longer
    // keeps it alive.
    view2131821402.setOnClickListener(null);
    view2131821402 = null;
  }
}
