/*
 * Binds MessageAddRemarkActivity's views for Butter Knife. The constructor looks up four required
 * views by id, casts them into the activity's fields, and wires the OK button to setBtnOk through
 * a debouncing click listener. unbind reverses this once, clearing the fields and the button's
 * listener; a second call throws.
 */
package com.garleza.message.friend.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.message.R;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.text.ClearEditText;

public class MessageAddRemarkActivity_ViewBinding implements Unbinder {
  private MessageAddRemarkActivity target;

  private View view2131821203;

  @UiThread
  public MessageAddRemarkActivity_ViewBinding(MessageAddRemarkActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageAddRemarkActivity_ViewBinding(MessageAddRemarkActivity target, View source) {
    this.target = target;

    target.mEtRemarkContent = Utils.findRequiredViewAsType(source, R.id.et_remark_content, "field 'mEtRemarkContent'", ClearEditText.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'setBtnOk'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    // The button view is kept so unbind can detach its click listener after the target fields are
    // cleared.
    view2131821203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAddRemarkActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRemarkContent = null;
    target.mTitleView = null;
    target.mTvInfo = null;
    target.mBtnOk = null;

    view2131821203.setOnClickListener(null);
    view2131821203 = null;
  }
}
