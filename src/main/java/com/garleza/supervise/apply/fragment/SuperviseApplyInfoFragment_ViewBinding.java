/*
 * Binds the apply-info fragment's name and description texts, three TableLinearLayout rows and
 * submit view, and routes submit clicks to setNextClick. The constructor fills the fragment's
 * fields from the given root; unbind nulls each of them, detaches the listener and refuses a
 * second call.
 */
package com.garleza.supervise.apply.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.supervise.R;
import com.garleza.ui.views.TableLinearLayout;

public class SuperviseApplyInfoFragment_ViewBinding implements Unbinder {
  private SuperviseApplyInfoFragment target;

  /**
   * Holds the submit view only so unbind can remove its listener.
   */
  private View view7f1101b4;

  @UiThread
  public SuperviseApplyInfoFragment_ViewBinding(final SuperviseApplyInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // Layout ids differ from field names here: tv_applyUserName fills mTvName and tv_applyDesc
    // fills mTvContent.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_applyUserName, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_applyDesc, "field 'mTvContent'", TextView.class);
    target.mTllProject = Utils.findRequiredViewAsType(source, R.id.tll_project, "field 'mTllProject'", TableLinearLayout.class);
    target.mTllOffice = Utils.findRequiredViewAsType(source, R.id.tll_office, "field 'mTllOffice'", TableLinearLayout.class);
    target.mTllControl = Utils.findRequiredViewAsType(source, R.id.tll_control, "field 'mTllControl'", TableLinearLayout.class);
    // Looked up as a plain View first so the same instance serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'setNextClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view7f1101b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperviseApplyInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvContent = null;
    target.mTllProject = null;
    target.mTllOffice = null;
    target.mTllControl = null;
    target.mTvSubmit = null;

    // Clearing the listener drops the closure over target that the view still holds.
    view7f1101b4.setOnClickListener(null);
    view7f1101b4 = null;
  }
}
