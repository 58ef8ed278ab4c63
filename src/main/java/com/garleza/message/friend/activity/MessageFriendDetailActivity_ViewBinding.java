/*
 * Binds the views of MessageFriendDetailActivity's layout to the activity's fields and routes
 * clicks on four views to its handler methods, using ButterKnife's Utils lookups. The constructor
 * looks every view up under one root view, so the layout must already be in place when it runs.
 * unbind reverses this: it nulls the activity's view fields and detaches each click listener, and
 * it may run only once.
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
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;

public class MessageFriendDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here means the bindings were
   * already cleared.
   */
  private MessageFriendDetailActivity target;

  /**
   * Kept so unbind can detach the header image's listener; the three fields below do the same for
   * the remark row, submit button and call-phone view.
   */
  private View view2131820805;

  private View view2131820592;

  private View view2131821487;

  private View view2131821486;

  @UiThread
  public MessageFriendDetailActivity_ViewBinding(MessageFriendDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // inflated into its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageFriendDetailActivity_ViewBinding(final MessageFriendDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'mIvHeader' and method 'headerClick'");
    target.mIvHeader = Utils.castView(view, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    view2131820805 = view;
    // The click is forwarded to the activity through a debouncing listener rather than a plain
    // OnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headerClick();
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tll_remark, "field 'mTllRemark' and method 'setTllRemark'");
    target.mTllRemark = Utils.castView(view, R.id.tll_remark, "field 'mTllRemark'", TableLinearLayout.class);
    view2131820592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTllRemark();
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    // The submit button has no activity field; only this reference is kept, so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'setBtnSubmit'");
    view2131821487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call_phone, "method 'callPhoneClick'");
    view2131821486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhoneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFriendDetailActivity target = this.target;
    // A second call fails here instead of touching references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps so that any repeated call is caught by the check above.
    this.target = null;

    target.mIvHeader = null;
    target.mTvName = null;
    target.mTllRemark = null;
    target.mTvPhone = null;
    target.mTitleView = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer reach it.
    view2131820805.setOnClickListener(null);
    view2131820805 = null;
    view2131820592.setOnClickListener(null);
    view2131820592 = null;
    view2131821487.setOnClickListener(null);
    view2131821487 = null;
    view2131821486.setOnClickListener(null);
    view2131821486 = null;
  }
}
