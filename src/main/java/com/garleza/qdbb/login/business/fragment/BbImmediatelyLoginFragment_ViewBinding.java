/*
 * Connects the fragment to its layout. It finds the choice text view and two click targets in the
 * given root view, sends their debounced clicks to reselectClicked and loginClicked, and keeps the
 * views so unbind can detach them. Each findRequired call fails if its id is absent from source,
 * and the quoted text names the field or method that needed it.
 */
package com.garleza.qdbb.login.business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.qdbb.R;

/**
 * 立即注册登录
 *
 */
public class BbImmediatelyLoginFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private BbImmediatelyLoginFragment target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View view2131820872;
    private View view2131820873;

    @UiThread
    public BbImmediatelyLoginFragment_ViewBinding(final BbImmediatelyLoginFragment target, View source) {
        this.target = target;

        View view;
        target.mTvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'mTvChoose'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_reselect, "method 'reselectClicked'");
        view2131820872 = view;
        // The debouncing listener drops rapid repeat clicks, so one double tap does not call the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reselectClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'loginClicked'");
        view2131820873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BbImmediatelyLoginFragment target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvChoose = null;

        // The anonymous listeners capture the fragment, so they are removed to drop those
        // references.
        view2131820872.setOnClickListener(null);
        view2131820872 = null;
        view2131820873.setOnClickListener(null);
        view2131820873 = null;
    }
}
