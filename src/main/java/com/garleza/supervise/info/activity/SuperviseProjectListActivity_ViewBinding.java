/*
 * Binds the title view of SuperviseProjectListActivity to its mTitleView field and clears it on
 * unbind. The one-argument constructor searches the window's decor view and the two-argument one
 * any given root. A missing titleView id makes binding fail at once.
 */
package com.garleza.supervise.info.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.supervise.R;
import com.garleza.ui.views.TitleView;

public class SuperviseProjectListActivity_ViewBinding implements Unbinder {
    private SuperviseProjectListActivity target;

    @UiThread
    public SuperviseProjectListActivity_ViewBinding(SuperviseProjectListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuperviseProjectListActivity_ViewBinding(SuperviseProjectListActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuperviseProjectListActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
    }
}
