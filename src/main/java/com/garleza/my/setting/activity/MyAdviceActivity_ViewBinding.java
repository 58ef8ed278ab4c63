/*
 * Binds MyAdviceActivity's annotated fields to views found under a source view, and wires taps on
 * the phone-number text to seCallMobile. The one-argument constructor binds against the window's
 * decor view. unbind clears every bound field and the click listener, and may run only once.
 */
package com.garleza.my.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.my.R;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.text.ContainsEmojiEditText;

public class MyAdviceActivity_ViewBinding implements Unbinder {
  private MyAdviceActivity target;

  /**
   * The phone-number view is kept so unbind can detach its click listener after the activity's
   * field has been cleared.
   */
  private View tvCallMobileView;

  @UiThread
  public MyAdviceActivity_ViewBinding(MyAdviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAdviceActivity_ViewBinding(final MyAdviceActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, since both depend on this id
    // being present in the layout.
    view = Utils.findRequiredView(source, R.id.tv_call_mobile, "field 'mTvCallMobile' and method 'seCallMobile'");
    target.mTvCallMobile = Utils.castView(view, R.id.tv_call_mobile, "field 'mTvCallMobile'", TextView.class);
    tvCallMobileView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling seCallMobile.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seCallMobile();
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mEtAdviceContent = Utils.findRequiredViewAsType(source, R.id.et_advice_content, "field 'mEtAdviceContent'", ContainsEmojiEditText.class);
    target.public_card_view = Utils.findRequiredViewAsType(source, R.id.public_card_view, "field 'public_card_view'", CardView.class);
    target.ic_notice = Utils.findRequiredViewAsType(source, R.id.ic_notice, "field 'ic_notice'", ImageView.class);
    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.noticeTitle, "field 'noticeTitle'", TextView.class);
    target.noticeContent = Utils.findRequiredViewAsType(source, R.id.noticeContent, "field 'noticeContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAdviceActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCallMobile = null;
    target.mTitleView = null;
    target.mEtAdviceContent = null;
    target.public_card_view = null;
    target.ic_notice = null;
    target.noticeTitle = null;
    target.noticeContent = null;

    tvCallMobileView.setOnClickListener(null);
    tvCallMobileView = null;
  }
}
