/*
 * Binds PersonInfoActivity's image, text and card fields to views found by id under a root view.
 * Wires four views to the activity's callPhone, sendMsg, showIconClick and finishClick methods,
 * and keeps each clickable view in its own field so unbind can detach exactly the listeners it
 * added. The lookup throws if a view is missing or has another type, so binding must follow
 * setContentView, and unbind may run only once.
 */
package com.garleza.contacts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.contacts.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  private View view2131820880;
  private View view2131820881;
  private View view2131820882;
  private View view2131820883;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view before being stored in that view's own
    // field.
    View view;
    target.mIvPersonIcon = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mIvPersonIcon'", ImageView.class);
    target.mTvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_show_pic, "field 'mTvDeptName'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'mTvName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'mTvMobile'", TextView.class);
    target.mTvProfession = Utils.findRequiredViewAsType(source, R.id.line, "field 'mTvProfession'", TextView.class);
    target.ic_notice = Utils.findRequiredViewAsType(source, R.id.tll, "field 'ic_notice'", ImageView.class);
    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'noticeTitle'", TextView.class);
    target.public_card_view = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'public_card_view'", CardView.class);
    target.noticeContent = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'noticeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_big_btn_submit_or_delete, "method 'callPhone'");
    view2131820880 = view;
    // Each listener here is a debouncing one, so a burst of taps on any of these views runs its
    // method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_big_btn_cal, "method 'sendMsg'");
    view2131820881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_project, "method 'showIconClick'");
    view2131820882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'finishClick'");
    view2131820883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw rather than touch fields that are already
    // cleared.
    this.target = null;

    // Field references are cleared so the activity no longer holds its views after unbinding.
    target.mIvPersonIcon = null;
    target.mTvDeptName = null;
    target.mTvName = null;
    target.mTvMobile = null;
    target.mTvProfession = null;
    target.ic_notice = null;
    target.noticeTitle = null;
    target.public_card_view = null;
    target.noticeContent = null;

    // Listeners are removed before their fields are nulled. In the other order the views would be
    // lost while their listeners, which capture the activity, stayed attached.
    view2131820880.setOnClickListener(null);
    view2131820880 = null;
    view2131820881.setOnClickListener(null);
    view2131820881 = null;
    view2131820882.setOnClickListener(null);
    view2131820882 = null;
    view2131820883.setOnClickListener(null);
    view2131820883 = null;
  }
}
