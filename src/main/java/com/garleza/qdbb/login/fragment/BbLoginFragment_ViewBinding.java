/*
 * Connects BbLoginFragment's annotated fields and click handlers to the views of its inflated
 * layout. The constructor looks up each view in source and assigns the target's fields. It also
 * attaches a DebouncingOnClickListener that forwards to the matching fragment method, and keeps
 * every view that gets a listener in a field. unbind reverses this: it clears the target's fields,
 * detaches each stored listener, and may run only once per binding.
 */
package com.garleza.qdbb.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.qdbb.R;
import com.garleza.ui.views.text.ClearEditText;

public class BbLoginFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it; a null value marks the binding as cleared.
   */
  private BbLoginFragment target;

  private View view2131820857;

  private View view2131820883;

  private View view2131820887;

  private View view2131820888;

  private View view2131820886;

  private View view2131820884;

  @UiThread
  public BbLoginFragment_ViewBinding(final BbLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted description names the field in that error.
    target.mCetMobile = Utils.findRequiredViewAsType(source, R.id.cet_mobile, "field 'mCetMobile'", ClearEditText.class);
    target.mCetPsd = Utils.findRequiredViewAsType(source, R.id.cet_psd, "field 'mCetPsd'", ClearEditText.class);
    // The login button is both a field and a click target, so it is looked up once as a plain
    // View, cast for the field, and the same object is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'loginClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    view2131820857 = view;
    // The debouncing listener collapses taps that arrive in quick succession into one call to
    // loginClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
    target.mLoginCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mLoginCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_qdd_account, "method 'accountClick'");
    view2131820883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ysxy, "method 'tvYs'");
    view2131820887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvYs();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_child_yz, "method 'tvChildYs'");
    view2131820888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvChildYs();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'protocolClick'");
    view2131820886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocolClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psd, "method 'forgetClick'");
    view2131820884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BbLoginFragment target = this.target;
    // A second unbind fails here instead of reaching views whose fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCetMobile = null;
    target.mCetPsd = null;
    target.mBtnLogin = null;
    target.mLoginCheckBox = null;

    // Removing each listener drops the anonymous forwarder's reference to the fragment, so a view
    // that outlives the fragment does not keep it reachable.
    view2131820857.setOnClickListener(null);
    view2131820857 = null;
    view2131820883.setOnClickListener(null);
    view2131820883 = null;
    view2131820887.setOnClickListener(null);
    view2131820887 = null;
    view2131820888.setOnClickListener(null);
    view2131820888 = null;
    view2131820886.setOnClickListener(null);
    view2131820886 = null;
    view2131820884.setOnClickListener(null);
    view2131820884 = null;
  }
}
