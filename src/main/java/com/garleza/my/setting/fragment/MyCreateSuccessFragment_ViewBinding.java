/*
 * Binds MyCreateSuccessFragment's two text fields to their views and routes debounced clicks on
 * btn_enter to setEnterClick; unbind reverses both.
 */
package com.garleza.my.setting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.my.R;

public class MyCreateSuccessFragment_ViewBinding implements Unbinder {
  private MyCreateSuccessFragment target;

  private View mBtnEnterView;

  @UiThread
  public MyCreateSuccessFragment_ViewBinding(final MyCreateSuccessFragment target,
      View source) {
    this.target = target;

    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCompanyCode = Utils.findRequiredViewAsType(source, R.id.tv_company_code, "field 'mTvCompanyCode'", TextView.class);
    View view;
    // The enter button has no field in the fragment, so the view is kept here only so its listener
    // can be detached later.
    view = Utils.findRequiredView(source, R.id.btn_enter, "method 'setEnterClick'");
    mBtnEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEnterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCreateSuccessFragment target = this.target;
    // A repeated unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompanyName = null;
    target.mTvCompanyCode = null;

    mBtnEnterView.setOnClickListener(null);
    mBtnEnterView = null;
  }
}
