/*
 * Connects MachineCheckActivity's annotated view fields and its generate click to the views in a
 * layout, then releases them in unbind. The constructor looks up each required view, assigns it
 * into the activity, and hooks the generate button to generateTable through a debouncing listener.
 * unbind reverses every step and may be called only once.
 */
package com.garleza.artificial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.cost.R;
import com.garleza.ui.views.TitleView;

public class MachineCheckActivity_ViewBinding implements Unbinder {
    private MachineCheckActivity target;

    private View view2131493101;

    @UiThread
    public MachineCheckActivity_ViewBinding(MachineCheckActivity target) {
        // With no explicit root, views are looked up under the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MachineCheckActivity_ViewBinding(final MachineCheckActivity target, View source) {
        this.target = target;

        // Required lookups throw if a view is missing or has the wrong type, naming the field in
        // the message.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'mTvTotalFee'", TextView.class);


        view2131493101 = Utils.findRequiredView(source, R.id.tv_generate, "method 'generateTable'");
        // The debouncing listener ignores a repeat click before the previous one is handled, so a
        // quick double tap does not run generateTable twice.
        view2131493101.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.generateTable();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MachineCheckActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mRecyclerView = null;
        target.mTvTotalFee = null;

        // The listener is cleared so the button no longer holds a reference to the activity.
        view2131493101.setOnClickListener(null);
        view2131493101 = null;
    }
}
