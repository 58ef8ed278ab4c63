/*
 * Butter Knife binding for StoreSettingActivity. The constructor looks up the six display views
 * and the four clickable rows, and wires the header, nickname, gender and birthday rows to the
 * matching activity methods. Each clickable row is kept in its own field so that unbind can detach
 * its listener after clearing the activity's view references.
 */
package com.garleza.store.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;

public class StoreSettingActivity_ViewBinding implements Unbinder {
  private StoreSettingActivity target;

  /**
   * These four fields hold the header, nickname, gender and birthday rows, in that order, and are
   * used only by unbind.
   */
  private View view2131821169;

  private View view2131821171;

  private View view2131821173;

  private View view2131821175;

  @UiThread
  public StoreSettingActivity_ViewBinding(StoreSettingActivity target) {
    // The single-argument form searches the window decor view, so the content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSettingActivity_ViewBinding(final StoreSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is absent from the layout, and names the field or
    // method in the message.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickName'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_header, "method 'setChooseHeader'");
    view2131821169 = view;
    // Debounced listeners ignore rapid repeat taps, so a double tap opens only one dialog or
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setChooseHeader();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_nickname, "method 'setNickName'");
    view2131821171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_gender, "method 'setGender'");
    view2131821173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGender();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_birthday, "method 'birthday'");
    view2131821175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthday();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSettingActivity target = this.target;
    // Binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvNickName = null;
    target.mTvGender = null;
    target.mTvBirthday = null;
    target.mTvPhone = null;

    // Listeners are removed before the row references are dropped, so the rows no longer call back
    // into the released activity.
    view2131821169.setOnClickListener(null);
    view2131821169 = null;
    view2131821171.setOnClickListener(null);
    view2131821171 = null;
    view2131821173.setOnClickListener(null);
    view2131821173 = null;
    view2131821175.setOnClickListener(null);
    view2131821175 = null;
  }
}
