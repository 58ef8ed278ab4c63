/*
 * Binds BbPersonalActivity's annotated fields to views from its layout through ButterKnife and
 * routes clicks on fl_header to headClick. unbind reverses this by clearing every bound field and
 * the click listener.
 */
package com.garleza.qdbb.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.qdbb.R;

public class BbPersonalActivity_ViewBinding implements Unbinder {
  private BbPersonalActivity target;

  /**
   * Kept only so that unbind can detach the click listener it set.
   */
  private View flHeaderView;

  @UiThread
  public BbPersonalActivity_ViewBinding(BbPersonalActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BbPersonalActivity_ViewBinding(final BbPersonalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view
    // has the wrong type.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'mTvNameTitle'", TextView.class);
    target.public_card_view = Utils.findRequiredViewAsType(source, R.id.public_card_view, "field 'public_card_view'", CardView.class);
    target.ic_notice = Utils.findRequiredViewAsType(source, R.id.ic_notice, "field 'ic_notice'", ImageView.class);
    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.noticeTitle, "field 'noticeTitle'", TextView.class);
    target.noticeContent = Utils.findRequiredViewAsType(source, R.id.noticeContent, "field 'noticeContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_header, "method 'headClick'");
    flHeaderView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BbPersonalActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of writing nulls again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvNameTitle = null;
    target.public_card_view = null;
    target.ic_notice = null;
    target.noticeTitle = null;
    target.noticeContent = null;

    // The listener is removed so the view no longer holds a reference back to the activity.
    flHeaderView.setOnClickListener(null);
    flHeaderView = null;
  }
}
