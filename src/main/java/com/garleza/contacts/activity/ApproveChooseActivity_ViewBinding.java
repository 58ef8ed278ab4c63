/*
 * Binds an ApproveChooseActivity to its layout by assigning the search view, title bar and tree
 * container to the activity's fields. The lookups are required, so a missing id fails at bind time
 * rather than later as a null field. unbind nulls the three fields once; a second call throws
 * IllegalStateException.
 */
package com.garleza.contacts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.contacts.R;
import com.garleza.ui.views.SearchView;
import com.garleza.ui.views.TitleView;

public class ApproveChooseActivity_ViewBinding implements Unbinder {
    private ApproveChooseActivity target;

    @UiThread
    public ApproveChooseActivity_ViewBinding(ApproveChooseActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApproveChooseActivity_ViewBinding(ApproveChooseActivity target, View source) {
        this.target = target;

        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.query, "field 'mSearchView'", SearchView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mTreeNodeContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mTreeNodeContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApproveChooseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind hit the guard above.
        this.target = null;

        target.mSearchView = null;
        target.mTitleView = null;
        target.mTreeNodeContainer = null;
    }
}
