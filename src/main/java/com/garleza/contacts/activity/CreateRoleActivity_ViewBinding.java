/*
 * Binds CreateRoleActivity's mTvSubmit and containsEmojiEditText fields to views found by id,
 * makes a click on a third view call submit, and reverses both in unbind.
 */
package com.garleza.contacts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.contacts.R;
import com.garleza.ui.views.text.ContainsEmojiEditText;

public class CreateRoleActivity_ViewBinding implements Unbinder {
  private CreateRoleActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View view2131820870;

  @UiThread
  public CreateRoleActivity_ViewBinding(CreateRoleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listener captures it.
   */
  @UiThread
  public CreateRoleActivity_ViewBinding(final CreateRoleActivity target, View source) {
    this.target = target;

    View view;
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.et_role, "field 'mTvSubmit'", TextView.class);
    target.containsEmojiEditText = Utils.findRequiredViewAsType(source, R.id.tv_login_web, "field 'containsEmojiEditText'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.et_type, "method 'submit'");
    view2131820870 = view;
    // Debounced, so rapid repeated taps produce a single submit call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateRoleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubmit = null;
    target.containsEmojiEditText = null;

    // Removing the listener also drops the listener's captured reference to the activity, not just
    // this field.
    view2131820870.setOnClickListener(null);
    view2131820870 = null;
  }
}
