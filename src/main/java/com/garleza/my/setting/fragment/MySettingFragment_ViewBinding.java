/*
 * Connects the views in MySettingFragment's layout to the fragment's fields and click methods. The
 * constructor finds each required view by id and casts the ones that back a field to TextView.
 * Each clickable view gets a DebouncingOnClickListener that calls the matching fragment method,
 * and is kept in a private field so that unbind can remove its listener. unbind clears the
 * fragment's view fields and every listener, and it can run only once for each binding.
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

public class MySettingFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; a null value means the bindings have already been
     * cleared.
     */
    private MySettingFragment target;

    @UiThread
    public MySettingFragment_ViewBinding(final MySettingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'setLogoutClick'");
        // castView checks that the found view really is a TextView before it is assigned to the
        // field.
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        // Kept so that unbind can remove this view's click listener later.
        view2131820982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLogoutClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_state, "field 'mTvState' and method 'openNoticeClick'");
        target.mTvState = Utils.castView(view, R.id.tv_state, "field 'mTvState'", TextView.class);
        view2131821205 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openNoticeClick();
            }
        });
        // The tip view has no click handler, so it is looked up and cast in one call and no
        // reference is kept.
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_update, "field 'mTvUpdate' and method 'updateClick'");
        target.mTvUpdate = Utils.castView(view, R.id.tv_update, "field 'mTvUpdate'", TextView.class);
        view2131821211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'mTvLoginOut' and method 'loginOutClick'");
        target.mTvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'mTvLoginOut'", TextView.class);
        view2131821212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginOutClick();
            }
        });
        // From here on the views only carry click handlers: no fragment field is set, but each
        // view is still stored for unbind.
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'userAgreement'");
        view2131821206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userAgreement();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_child_privacy_agreement, "method 'childAgreement'");
        view2131821207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.childAgreement();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'privacyAgreement'");
        view2131821186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.privacyAgreement();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_thrid_info, "method 'thridInfo'");
        view2131821209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.thridInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_person_info, "method 'personInfo'");
        view2131821208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.personInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_about, "method 'setAboutClick'");
        view2131821210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setAboutClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_creat_company, "method 'setCreatClick'");
        view2131821203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCreatClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Read into a local first so that this.target can be cleared before the fragment's fields
        // are nulled.
        MySettingFragment target = this.target;
        if (target == null) {
            // A second call throws, because the first call already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the fragment's view fields are null, which is the case that the null check on
        // mTvState in userVisible guards against.
        target.mTvSubmit = null;
        target.mTvState = null;
        target.mTvTip = null;
        target.mTvUpdate = null;
        target.mTvLoginOut = null;

        // Removing each listener drops the anonymous listener that holds a reference to the
        // fragment.
        view2131820982.setOnClickListener(null);
        view2131820982 = null;
        view2131821205.setOnClickListener(null);
        view2131821205 = null;
        view2131821211.setOnClickListener(null);
        view2131821211 = null;
        view2131821212.setOnClickListener(null);
        view2131821212 = null;
        view2131821206.setOnClickListener(null);
        view2131821206 = null;
        view2131821207.setOnClickListener(null);
        view2131821207 = null;
        view2131821186.setOnClickListener(null);
        view2131821186 = null;
        view2131821209.setOnClickListener(null);
        view2131821209 = null;
        view2131821208.setOnClickListener(null);
        view2131821208 = null;
        view2131821210.setOnClickListener(null);
        view2131821210 = null;
        view2131821203.setOnClickListener(null);
        view2131821203 = null;
    }

    /**
     * One field for each clickable view, set in the constructor and cleared in unbind.
     */
    private View view2131820982;
    private View view2131821205;
    private View view2131821211;
    private View view2131821212;
    private View view2131821206;
    private View view2131821207;
    private View view2131821186;
    private View view2131821209;
    private View view2131821208;
    private View view2131821210;
    private View view2131821203;
}
