/*
 * Connects MsgSearchActivity's fields and cancel click to the views in its layout. The constructor
 * looks up the required views and assigns them directly into the activity's package-private
 * fields. unbind later nulls those fields and detaches the click listener, and it can run only
 * once per binding.
 */
package com.garleza.message.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.message.R;
import com.garleza.ui.views.SearchView;

public class MsgSearchActivity_ViewBinding implements Unbinder {
    private MsgSearchActivity target;

    private View cancelView;

    @UiThread
    public MsgSearchActivity_ViewBinding(MsgSearchActivity target) {
        // The one-argument form searches the whole window's decor view, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgSearchActivity_ViewBinding(final MsgSearchActivity target, View source) {
        this.target = target;

        target.mQuery = Utils.findRequiredViewAsType(source, R.id.query, "field 'mQuery'", SearchView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancelClick'");
        cancelView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so cancelClick does not fire twice
        // for a double tap.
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
        MsgSearchActivity target = this.target;
        // A second unbind throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQuery = null;
        target.mTvTip = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
