/*
 * Connects SuperviseApplyAuthFragment's fields and click handlers to a view tree for ButterKnife.
 * The constructor finds each required view by id, assigns it to the fragment field and, for
 * clickable views, attaches a DebouncingOnClickListener that calls the matching handler. unbind
 * undoes all of this. Both data rows call menuDataClick with the clicked view, and the fragment
 * uses that view to tell the rows apart.
 */
package com.garleza.supervise.apply.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.supervise.R;
import com.garleza.ui.views.TableLinearLayout;

public class SuperviseApplyAuthFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a second unbind throws.
     */
    private SuperviseApplyAuthFragment target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131820980;
    private View view2131821116;
    private View view2131821117;
    private View view2131821118;

    @UiThread
    public SuperviseApplyAuthFragment_ViewBinding(final SuperviseApplyAuthFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and its message names the
        // field and method given here.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'setApplyClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        view2131820980 = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a double tap
        // does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setApplyClick();
            }
        });
        // The remark field has no click handler, so no reference to it is kept for unbind.
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tll_open_project, "field 'mTllOpenProject' and method 'openProjectClick'");
        target.mTllOpenProject = Utils.castView(view, R.id.tll_open_project, "field 'mTllOpenProject'", TableLinearLayout.class);
        view2131821116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openProjectClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tll_office_data, "field 'mTllOfficeData' and method 'menuDataClick'");
        target.mTllOfficeData = Utils.castView(view, R.id.tll_office_data, "field 'mTllOfficeData'", TableLinearLayout.class);
        view2131821117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so menuDataClick can compare its id.
                target.menuDataClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tll_control_data, "field 'mTllControlData' and method 'menuDataClick'");
        target.mTllControlData = Utils.castView(view, R.id.tll_control_data, "field 'mTllControlData'", TableLinearLayout.class);
        view2131821118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.menuDataClick(p0);
            }
        });
    }

    /**
     * Clears the fragment's view fields and removes the four listeners so the fragment holds no
     * views afterwards. It can run only once per binding.
     */
    @CallSuper
    @Override
    public void unbind() {
        SuperviseApplyAuthFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvSubmit = null;
        target.mEtRemark = null;
        target.mTllOpenProject = null;
        target.mTllOfficeData = null;
        target.mTllControlData = null;

        view2131820980.setOnClickListener(null);
        view2131820980 = null;
        view2131821116.setOnClickListener(null);
        view2131821116 = null;
        view2131821117.setOnClickListener(null);
        view2131821117 = null;
        view2131821118.setOnClickListener(null);
        view2131821118 = null;
    }
}
