/*
 * Binds an ApproveActivity to its inflated layout. The constructor assigns five required views to
 * the activity's fields. It also attaches debounced click handlers to two row containers, which
 * call the activity's seletedDept and selectdRole. Those two rows are kept in fields so that
 * unbind can detach their listeners. unbind clears everything once and throws
 * IllegalStateException on a second call. The layout must already be set, because each required
 * lookup fails when its id is absent.
 */
package com.garleza.contacts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.contacts.R;

public class ApproveActivity_ViewBinding implements Unbinder {
    private ApproveActivity target;

    private View llSelDeptView;
    private View llSelRoleView;

    @UiThread
    public ApproveActivity_ViewBinding(ApproveActivity target) {
        // Searches the window's whole decor view, so it finds the views only after the activity's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApproveActivity_ViewBinding(final ApproveActivity target, View source) {
        this.target = target;

        target.mTvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'mTvPersonName'", TextView.class);
        target.mTvInviteName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'mTvInviteName'", TextView.class);
        target.mTvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'mTvDeptName'", TextView.class);
        target.mTvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_add_role, "field 'mTvRoleName'", TextView.class);
        target.mCbChrage = Utils.findRequiredViewAsType(source, R.id.cb_chrage, "field 'mCbChrage'", CheckBox.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_sel_dept, "method 'seletedDept'");
        llSelDeptView = view;
        // The debouncing listener ignores a tap that follows too closely on the previous one, so a
        // double tap does not open the department picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.seletedDept();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sel_role, "method 'selectdRole'");
        llSelRoleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectdRole();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApproveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the work makes the guard above reject any later unbind call.
        this.target = null;

        target.mTvPersonName = null;
        target.mTvInviteName = null;
        target.mTvDeptName = null;
        target.mTvRoleName = null;
        target.mCbChrage = null;

        // Removing the listeners drops the anonymous handlers, which hold a reference to the
        // activity, before the view fields are released.
        llSelDeptView.setOnClickListener(null);
        llSelDeptView = null;
        llSelRoleView.setOnClickListener(null);
        llSelRoleView = null;
    }
}
