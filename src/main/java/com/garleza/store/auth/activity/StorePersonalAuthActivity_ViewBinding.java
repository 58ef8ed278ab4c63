/*
 * Butter Knife-style binding for a personal authentication activity. It looks up the activity's
 * form views, stores them in the activity's fields, and wires the photo, submit and get-code views
 * to the activity's click methods. The two-argument constructor does all lookups under a given
 * root view, and the one-argument form passes the window's decor view as that root. unbind clears
 * every field and removes the three listeners, and a second call to it throws.
 */
package com.garleza.store.auth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;
import com.garleza.ui.views.TableLinearLayout;

public class StorePersonalAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null means the bindings are already cleared.
   */
  private StorePersonalAuthActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View photoView;
  private View submitView;
  private View getCodeView;

  @UiThread
  public StorePersonalAuthActivity_ViewBinding(StorePersonalAuthActivity target) {
    // Searching from the decor view means each required id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorePersonalAuthActivity_ViewBinding(final StorePersonalAuthActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error message.
    target.mTllName = Utils.findRequiredViewAsType(source, R.id.tll_name, "field 'mTllName'", TableLinearLayout.class);
    target.mTllIdCard = Utils.findRequiredViewAsType(source, R.id.tll_id_card, "field 'mTllIdCard'", TableLinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.tll_photo, "field 'mTllPhoto' and method 'photoClick'");
    target.mTllPhoto = Utils.castView(view, R.id.tll_photo, "field 'mTllPhoto'", TableLinearLayout.class);
    photoView = view;
    // The debouncing listener ignores extra clicks until the current one has been handled, so a
    // fast double tap calls photoClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoClick();
      }
    });
    target.mTllCode = Utils.findRequiredViewAsType(source, R.id.tll_code, "field 'mTllCode'", TableLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'submitClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    target.mTvCodeInfo = Utils.findRequiredViewAsType(source, R.id.tv_code_info, "field 'mTvCodeInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'getCodeClick'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCodeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePersonalAuthActivity target = this.target;
    // Calling unbind twice fails here rather than dereferencing the views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind stops at the check above.
    this.target = null;

    target.mTllName = null;
    target.mTllIdCard = null;
    target.mTllPhoto = null;
    target.mTllCode = null;
    target.mBtnSubmit = null;
    target.mTvCodeInfo = null;
    target.mTvGetCode = null;

    // The anonymous listeners capture target, so removing them lets the views stop referencing the
    // activity.
    photoView.setOnClickListener(null);
    photoView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
  }
}
