/*
 * Binds the shop form's two text inputs, agreement checkbox and submit label into the activity's
 * fields, and routes taps on the submit and agreement views to submitClick and protocolClick. The
 * activity's init writes to mTvSubmit, which stays null until this constructor has run.
 */
package com.garleza.store.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;

public class StoreSetShopActivity_ViewBinding implements Unbinder {
  private StoreSetShopActivity target;

  private View view2131820982;

  private View view2131821189;

  @UiThread
  public StoreSetShopActivity_ViewBinding(StoreSetShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSetShopActivity_ViewBinding(final StoreSetShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another class, so
    // layout edits must keep these ids and types.
    target.mEtStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'mEtStoreName'", EditText.class);
    target.mEtStoreIntro = Utils.findRequiredViewAsType(source, R.id.et_store_intro, "field 'mEtStoreIntro'", EditText.class);
    target.mCbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mCbProtocol'", CheckBox.class);
    // The submit view is both a field and a click target, so it is looked up once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'submitClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131820982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'protocolClick'");
    view2131821189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocolClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSetShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from referencing views of a layout that is being torn
    // down.
    target.mEtStoreName = null;
    target.mEtStoreIntro = null;
    target.mCbProtocol = null;
    target.mTvSubmit = null;

    // Detaching the listeners releases the anonymous classes that capture target.
    view2131820982.setOnClickListener(null);
    view2131820982 = null;
    view2131821189.setOnClickListener(null);
    view2131821189 = null;
  }
}
