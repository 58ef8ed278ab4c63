/*
 * Binds the views of SuperviseOpenInfoActivity's layout to its fields, ties taps on the submit
 * text to setCancelClick, and releases everything on unbind. The one-argument constructor looks
 * views up from the window's decor view, while the two-argument one works against any given root.
 * unbind may run only once: it nulls target so a second call throws IllegalStateException, clears
 * every bound field, and detaches the click listener held through tvSubmitView.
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
import com.garleza.ui.views.TitleView;

public class SuperviseOpenInfoActivity_ViewBinding implements Unbinder {
    private SuperviseOpenInfoActivity target;

    /**
     * Kept only so unbind can remove the click listener from the submit view later.
     */
    private View tvSubmitView;

    @UiThread
    public SuperviseOpenInfoActivity_ViewBinding(SuperviseOpenInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuperviseOpenInfoActivity_ViewBinding(final SuperviseOpenInfoActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        // Fetched as a plain View first because the same view feeds both the mTvSubmit field and
        // the click handler; the description names both for the error if the id is absent.
        View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'setCancelClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        tvSubmitView = view;
        // The debouncing listener drops rapid repeat taps before doClick, so a double tap does not
        // run setCancelClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCancelClick();
            }
        });
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvApplyUserName = Utils.findRequiredViewAsType(source, R.id.tv_applyUserName, "field 'mTvApplyUserName'", TextView.class);
        target.mTvApplyDesc = Utils.findRequiredViewAsType(source, R.id.tv_applyDesc, "field 'mTvApplyDesc'", TextView.class);
        target.mTllProject = Utils.findRequiredViewAsType(source, R.id.tll_project, "field 'mTllProject'", TableLinearLayout.class);
        target.mTllOffice = Utils.findRequiredViewAsType(source, R.id.tll_office, "field 'mTllOffice'", TableLinearLayout.class);
        target.mTllControl = Utils.findRequiredViewAsType(source, R.id.tll_control, "field 'mTllControl'", TableLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuperviseOpenInfoActivity target = this.target;
        // Guards against a second unbind; target was copied into a local first so the fields can
        // still be cleared after this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mTvSubmit = null;
        target.mTvStatus = null;
        target.mTvApplyUserName = null;
        target.mTvApplyDesc = null;
        target.mTllProject = null;
        target.mTllOffice = null;
        target.mTllControl = null;

        // Removing the listener also drops the anonymous class's hold on the activity, alongside
        // the view reference below.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
