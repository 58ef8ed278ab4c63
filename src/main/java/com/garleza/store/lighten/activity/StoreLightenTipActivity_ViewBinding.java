/*
 * Binds StoreLightenTipActivity's four text views and its lighten button to the layout. Button
 * clicks go to lightenClick through ButterKnife's debouncing listener, which ignores a click that
 * arrives while an earlier one is still pending. unbind clears all four fields and the listener,
 * and it may only run once per binding.
 */
package com.garleza.store.lighten.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;

public class StoreLightenTipActivity_ViewBinding implements Unbinder {
    private StoreLightenTipActivity target;

    private View view2131821145;

    @UiThread
    public StoreLightenTipActivity_ViewBinding(StoreLightenTipActivity target) {
        // The decor view is the search root, so every bound id must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreLightenTipActivity_ViewBinding(final StoreLightenTipActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view is not a TextView, so a
        // layout mismatch shows up here at bind time rather than later.
        target.mTvLighten1 = Utils.findRequiredViewAsType(source, R.id.tv_lighten_1, "field 'mTvLighten1'", TextView.class);
        target.mTvLighten2 = Utils.findRequiredViewAsType(source, R.id.tv_lighten_2, "field 'mTvLighten2'", TextView.class);
        target.mTvLighten3 = Utils.findRequiredViewAsType(source, R.id.tv_lighten_3, "field 'mTvLighten3'", TextView.class);
        target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.btn_lighten, "method 'lightenClick'");
        view2131821145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lightenClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreLightenTipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvLighten1 = null;
        target.mTvLighten2 = null;
        target.mTvLighten3 = null;
        target.mTvTop = null;

        view2131821145.setOnClickListener(null);
        view2131821145 = null;
    }
}
