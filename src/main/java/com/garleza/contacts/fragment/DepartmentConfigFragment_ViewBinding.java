/*
 * Connects DepartmentConfigFragment to its layout through ButterKnife. The constructor looks up
 * the level field, RecyclerView, title view and new-department button, and throws if any is
 * missing or has the wrong type. It sends clicks on the button to newDepartment through a
 * debouncing listener. unbind nulls the four fields and removes that listener; a second call
 * throws because the target has already been cleared.
 */
package com.garleza.contacts.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.contacts.R;
import com.garleza.ui.views.TitleView;

/**
 * @描述: com.garleza.contacts.fragment.DepartmentConfigFragment_ViewBinding
 */

public class DepartmentConfigFragment_ViewBinding implements Unbinder {
  private DepartmentConfigFragment target;

  private View view2131820830;

  @UiThread
  public DepartmentConfigFragment_ViewBinding(final DepartmentConfigFragment target, View source) {
    this.target = target;

    View view;
    target.mTvDeptLevel = Utils.findRequiredViewAsType(source, R.id.tv_dept_level, "field 'mTvDeptLevel'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleText'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_new_department, "field 'mTvNewDept' and method 'newDepartment'");
    target.mTvNewDept = Utils.castView(view, R.id.tv_new_department, "field 'mTvNewDept'", TextView.class);
    // Kept so unbind can detach the click listener from this exact view.
    view2131820830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newDepartment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentConfigFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the null check above.
    this.target = null;

    target.mTvDeptLevel = null;
    target.mRecycler = null;
    target.mTitleText = null;
    target.mTvNewDept = null;

    view2131820830.setOnClickListener(null);
    view2131820830 = null;
  }
}
