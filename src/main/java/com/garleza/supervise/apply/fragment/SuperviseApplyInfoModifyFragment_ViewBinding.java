/*
 * Connects SuperviseApplyInfoModifyFragment to its layout: the constructor finds the three table
 * rows and the agree and refuse buttons in the source view, stores the rows in the fragment's
 * fields, and routes each click to the matching fragment method. unbind reverses this by clearing
 * the fields and listeners, and it may be called only once.
 */
package com.garleza.supervise.apply.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.supervise.R;
import com.garleza.ui.views.TableLinearLayout;

public class SuperviseApplyInfoModifyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind; unbind uses a null here to reject a second call.
   */
  private SuperviseApplyInfoModifyFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the fragment's fields
   * are cleared.
   */
  private View projectView;
  private View officeView;
  private View controlView;
  private View agreeView;
  private View refuseView;

  @UiThread
  public SuperviseApplyInfoModifyFragment_ViewBinding(final SuperviseApplyInfoModifyFragment target,
                                                      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent from the layout, so a
    // missing row fails while the view is being bound and not on a later click.
    view = Utils.findRequiredView(source, R.id.tll_project, "field 'mTllProject' and method 'setProjectClick'");
    target.mTllProject = Utils.castView(view, R.id.tll_project, "field 'mTllProject'", TableLinearLayout.class);
    projectView = view;
    // Each listener is ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks
    // before reaching the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setProjectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tll_office, "field 'mTllOffice' and method 'menuDataClick'");
    target.mTllOffice = Utils.castView(view, R.id.tll_office, "field 'mTllOffice'", TableLinearLayout.class);
    officeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on because menuDataClick compares its id to tell the office
        // row from the control row.
        target.menuDataClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tll_control, "field 'mTllControl' and method 'menuDataClick'");
    target.mTllControl = Utils.castView(view, R.id.tll_control, "field 'mTllControl'", TableLinearLayout.class);
    controlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.menuDataClick(clickedView);
      }
    });
    // The buttons have no fragment fields; they are only located and wired to a click method.
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'setAgreeClick'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setAgreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "method 'setRefuseClick'");
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setRefuseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperviseApplyInfoModifyFragment target = this.target;
    // A second unbind fails here instead of dereferencing the views that were cleared the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTllProject = null;
    target.mTllOffice = null;
    target.mTllControl = null;

    // Listeners are detached so the views no longer hold references to the fragment.
    projectView.setOnClickListener(null);
    projectView = null;
    officeView.setOnClickListener(null);
    officeView = null;
    controlView.setOnClickListener(null);
    controlView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
  }
}
