/*
 * Wires the fragment's annotated fields and click handlers to the views of an inflated layout, and
 * detaches them again. The constructor looks up each required view by id, casts it to the field's
 * type and assigns it to the fragment. For the five clickable views, it keeps the view in a field
 * and sets a debouncing listener that calls the matching fragment method. unbind() must run at
 * most once: it clears the fragment's view fields and removes every listener it set.
 */
package com.garleza.qdbb.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.qdbb.R;

public class BbRegisterPsdFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; set to null by unbind(), which lets a second unbind call be detected.
   */
  private BbRegisterPsdFragment target;

  /**
   * Clickable views kept only so that unbind() can remove their listeners.
   */
  private View view2131820909;
  private View view2131820907;
  private View view2131820887;
  private View view2131820886;
  private View view2131820905;

  @UiThread
  public BbRegisterPsdFragment_ViewBinding(final BbRegisterPsdFragment target, View source) {
    this.target = target;

    View view;
    target.mCetPsd = Utils.findRequiredViewAsType(source, R.id.cet_psd, "field 'mCetPsd'", EditText.class);
    target.mCbEye = Utils.findRequiredViewAsType(source, R.id.cb_eye, "field 'mCbEye'", CheckBox.class);
    target.mCetName = Utils.findRequiredViewAsType(source, R.id.cet_name, "field 'mCetName'", EditText.class);
    target.mTvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'mTvBusiness'", TextView.class);
    target.mTvChildBusiness = Utils.findRequiredViewAsType(source, R.id.tv_child_business, "field 'mTvChildBusiness'", TextView.class);
    // tv_register is both a field and a click target, so it is found once, cast for the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'registerClick'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    view2131820909 = view;
    // Debouncing makes rapid repeat taps call registerClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_child_business, "field 'mTllChildBusiness' and method 'childBusinessClick'");
    target.mTllChildBusiness = Utils.castView(view, R.id.ll_child_business, "field 'mTllChildBusiness'", LinearLayout.class);
    view2131820907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.childBusinessClick();
      }
    });
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckBox'", CheckBox.class);
    // The agreement links have no field; the view is kept only for its listener.
    view = Utils.findRequiredView(source, R.id.tv_ysxy, "method 'tvYs'");
    view2131820887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvYs();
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
    view = Utils.findRequiredView(source, R.id.ll_business, "method 'businessClick'");
    view2131820905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.businessClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BbRegisterPsdFragment target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.mCetPsd = null;
    target.mCbEye = null;
    target.mCetName = null;
    target.mTvBusiness = null;
    target.mTvChildBusiness = null;
    target.mTvRegister = null;
    target.mTllChildBusiness = null;
    target.mCheckBox = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous classes after unbinding.
    view2131820909.setOnClickListener(null);
    view2131820909 = null;
    view2131820907.setOnClickListener(null);
    view2131820907 = null;
    view2131820887.setOnClickListener(null);
    view2131820887 = null;
    view2131820886.setOnClickListener(null);
    view2131820886 = null;
    view2131820905.setOnClickListener(null);
    view2131820905 = null;
  }
}
