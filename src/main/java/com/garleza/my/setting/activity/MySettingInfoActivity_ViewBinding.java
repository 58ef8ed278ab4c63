/*
 * Binds the views of MySettingInfoActivity's layout into the activity's fields and routes clicks
 * on five rows to the activity's handler methods. The constructor looks up each view by id under
 * the given source root. Display views are assigned straight to the target, while the five
 * clickable rows are kept in this object's own fields. unbind must follow binding and run only
 * once: it nulls the target's view fields, detaches the row listeners and drops the saved rows.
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

public class MySettingInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private MySettingInfoActivity target;

  /**
   * The five row views are kept only so unbind can remove their click listeners.
   */
  private View headerView;

  private View nameView;

  private View workTelView;

  private View genderView;

  private View birthdayView;

  @UiThread
  public MySettingInfoActivity_ViewBinding(MySettingInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySettingInfoActivity_ViewBinding(final MySettingInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, when the id is absent from the
    // layout or the view has another type, instead of leaving the field null.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'mTvOrg'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.public_card_view = Utils.findRequiredViewAsType(source, R.id.public_card_view, "field 'public_card_view'", CardView.class);
    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.noticeTitle, "field 'noticeTitle'", TextView.class);
    target.noticeContent = Utils.findRequiredViewAsType(source, R.id.noticeContent, "field 'noticeContent'", TextView.class);
    target.ic_notice = Utils.findRequiredViewAsType(source, R.id.ic_notice, "field 'ic_notice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_header, "method 'setChooseHeader'");
    headerView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a fast double tap
    // calls setChooseHeader once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setChooseHeader();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_name, "method 'setNameClick'");
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_work_tel, "method 'werkTelClick'");
    workTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.werkTelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_gender, "method 'setFlGenderClick'");
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFlGenderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_birthday, "method 'serFlBirthdayClick'");
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serFlBirthdayClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySettingInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvOrg = null;
    target.mTvJob = null;
    target.mTvPhone = null;
    target.mTvGender = null;
    target.mTvBirthday = null;
    target.public_card_view = null;
    target.noticeTitle = null;
    target.noticeContent = null;
    target.ic_notice = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the activity as target.
    headerView.setOnClickListener(null);
    headerView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    workTelView.setOnClickListener(null);
    workTelView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
  }
}
