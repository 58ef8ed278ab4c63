/*
 * Connects BbRegisterCodeFragment's annotated fields and click handlers to its layout's views,
 * with the same pattern as the login fragment's binding. Views that carry a handler are stored in
 * fields so that unbind can detach their listeners later. The two sides must stay in step: a field
 * or handler added to the fragment needs its lookup here and its clearing in unbind.
 */
package com.garleza.qdbb.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.qdbb.R;

public class BbRegisterCodeFragment_ViewBinding implements Unbinder {
  private BbRegisterCodeFragment target;

  private View view2131820864;

  private View view2131820901;

  private View view2131820887;

  private View view2131820902;

  private View view2131820903;

  @UiThread
  public BbRegisterCodeFragment_ViewBinding(final BbRegisterCodeFragment target, View source) {
    this.target = target;

    View view;
    // The code button is both the countdown's text view and the trigger for setCodeClick, so a
    // single lookup serves both and is cast to TextView only for the field.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'setCodeClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    view2131820864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCodeClick();
      }
    });
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.cet_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.cet_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'setBtnNextClick'");
    // mBtnNext is declared as View, so the looked-up view is assigned without a cast.
    target.mBtnNext = view;
    view2131820901 = view;
    // Debounced like the other handlers, so taps in quick succession reach setBtnNextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnNextClick();
      }
    });
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_ysxy, "method 'tvYs'");
    view2131820887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvYs();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manual, "method 'setManualClick'");
    view2131820902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setManualClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_child_ys, "method 'tvChildYs'");
    view2131820903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvChildYs();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BbRegisterCodeFragment target = this.target;
    // Calling unbind a second time fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five bound fields are cleared. The dialog views that the fragment finds itself in
    // createDialogImageCode are not touched here.
    target.mTvCode = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mBtnNext = null;
    target.mCheckBox = null;

    // Each stored view loses its listener, so the anonymous forwarders no longer hold the
    // fragment.
    view2131820864.setOnClickListener(null);
    view2131820864 = null;
    view2131820901.setOnClickListener(null);
    view2131820901 = null;
    view2131820887.setOnClickListener(null);
    view2131820887 = null;
    view2131820902.setOnClickListener(null);
    view2131820902 = null;
    view2131820903.setOnClickListener(null);
    view2131820903 = null;
  }
}
