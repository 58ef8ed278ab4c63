/*
 * Connects CompactPaymentListActivity's three view fields to views found under a root view, and
 * routes clicks on tv_mine to mineClick through a debouncing listener. unbind clears those fields
 * and that listener, and it can run only once.
 */
package com.garleza.compact.paymentcompact.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.compact.R;
import com.garleza.ui.views.SearchView;
import com.garleza.ui.views.TitleView;

public class CompactPaymentListActivity_ViewBinding implements Unbinder {
    private CompactPaymentListActivity target;

    @UiThread
    public CompactPaymentListActivity_ViewBinding(CompactPaymentListActivity target) {
        // Binds against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompactPaymentListActivity_ViewBinding(CompactPaymentListActivity target, View source) {
        this.target = target;

        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.query, "field 'mSearchView'", SearchView.class);
        View view = Utils.findRequiredView(source, R.id.tv_mine, "field 'mTvMine' and method 'mineClick'");
        target.mTvMine = Utils.castView(view, R.id.tv_mine, "field 'mTvMine'", TextView.class);
        // Kept so unbind can remove the click listener from the same view.
        view2131820855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mineClick();
            }
        });
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompactPaymentListActivity target = this.target;
        // A second unbind throws, since target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchView = null;
        target.mTvMine = null;
        target.mTitleView = null;

        view2131820855.setOnClickListener(null);
        view2131820855 = null;
    }

    private View view2131820855;
}
