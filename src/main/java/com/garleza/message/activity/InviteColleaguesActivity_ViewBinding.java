/*
 * Connects the three share buttons of InviteColleaguesActivity to its wxShare, qqShare and dxShare
 * methods, and later detaches them. The constructor finds each required view under the source
 * view, stores it in a field and gives it a debouncing click listener that calls the target.
 * unbind runs only once: it clears the target, then removes every listener and view reference.
 */
package com.garleza.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.message.R;

public class InviteColleaguesActivity_ViewBinding implements Unbinder {
    private InviteColleaguesActivity target;
    private View view2131821491;
    private View view2131821490;
    private View view2131821492;

    @UiThread
    public InviteColleaguesActivity_ViewBinding(InviteColleaguesActivity target) {
        // Uses the window's decor view as the root for all lookups, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteColleaguesActivity_ViewBinding(final InviteColleaguesActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing; the string names the bound method for
        // that failure message.
        view = Utils.findRequiredView(source, R.id.tv_wx, "method 'wxShare'");
        view2131821491 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wxShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq, "method 'qqShare'");
        view2131821490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.qqShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dx, "method 'dxShare'");
        view2131821492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dxShare();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        InviteColleaguesActivity target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing each listener drops the anonymous listener's hold on the activity.
        view2131821491.setOnClickListener(null);
        view2131821491 = null;
        view2131821490.setOnClickListener(null);
        view2131821490 = null;
        view2131821492.setOnClickListener(null);
        view2131821492 = null;
    }
}
