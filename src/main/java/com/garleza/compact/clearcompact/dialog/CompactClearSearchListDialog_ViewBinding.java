/*
 * ButterKnife binding for the clearance search dialog. The constructor finds the search view and
 * the cancel button in the given root view, storing the view in the dialog and routing cancel
 * clicks to cancelClick, and unbind releases those references.
 */
package com.garleza.compact.clearcompact.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.compact.R;
import com.garleza.ui.views.SearchView;

public class CompactClearSearchListDialog_ViewBinding implements Unbinder {
    private CompactClearSearchListDialog target;

    /**
     * Kept so unbind can detach the click listener from the cancel button.
     */
    private View view2131821495;

    @UiThread
    public CompactClearSearchListDialog_ViewBinding(final CompactClearSearchListDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the query view or it is not a SearchView, so layout and
        // dialog must agree.
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.query, "field 'mSearchView'", SearchView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancelClick'");
        view2131821495 = view;
        // The debouncing listener ignores a click arriving too soon after the last one, so a
        // double tap cannot dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CompactClearSearchListDialog target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchView = null;

        view2131821495.setOnClickListener(null);
        view2131821495 = null;
    }
}
