/*
 * Connects SuperviseOpenChangeActivity to its layout: it finds the four views by id, stores them
 * in the activity's fields, and routes their clicks to the activity's handlers. The office and
 * control rows both call menuDataClick with the tapped view, which tells them apart by id. unbind
 * reverses all of this and may run only once.
 */
package com.garleza.supervise.info.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.supervise.R;
import com.garleza.ui.views.TableLinearLayout;

public class SuperviseOpenChangeActivity_ViewBinding implements Unbinder {
  private SuperviseOpenChangeActivity target;

  private View viewTvSubmit;
  private View viewTllProject;
  private View viewTllOffice;
  private View viewTllControl;

  @UiThread
  public SuperviseOpenChangeActivity_ViewBinding(SuperviseOpenChangeActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperviseOpenChangeActivity_ViewBinding(final SuperviseOpenChangeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, when the id is not under source; castView
    // throws likewise when the view is of another type.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'setSvaeClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewTvSubmit = view;
    // DebouncingOnClickListener ignores extra clicks that arrive in a quick burst, so rapid taps
    // do not run setSvaeClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSvaeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tll_project, "field 'mTllProject' and method 'setProjectClick'");
    target.mTllProject = Utils.castView(view, R.id.tll_project, "field 'mTllProject'", TableLinearLayout.class);
    viewTllProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setProjectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tll_office, "field 'mTllOffice' and method 'menuDataClick'");
    target.mTllOffice = Utils.castView(view, R.id.tll_office, "field 'mTllOffice'", TableLinearLayout.class);
    viewTllOffice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuDataClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tll_control, "field 'mTllControl' and method 'menuDataClick'");
    target.mTllControl = Utils.castView(view, R.id.tll_control, "field 'mTllControl'", TableLinearLayout.class);
    viewTllControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuDataClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperviseOpenChangeActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubmit = null;
    target.mTllProject = null;
    target.mTllOffice = null;
    target.mTllControl = null;

    // The listeners are cleared as well, because each one holds the activity through the captured
    // target.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTllProject.setOnClickListener(null);
    viewTllProject = null;
    viewTllOffice.setOnClickListener(null);
    viewTllOffice = null;
    viewTllControl.setOnClickListener(null);
    viewTllControl = null;
  }
}
