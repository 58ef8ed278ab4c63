/*
 * Attaches the verification activity's views and click handler. The constructors find the get-code
 * button, the title view and the code field under a root view and assign them to the activity's
 * fields. unbind undoes each of these assignments. The one-argument constructor uses the activity
 * window's decor view as that root.
 */
package com.garleza.my.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.my.R;
import com.garleza.ui.views.TitleView;

public class MyDissolveSmsVerifyActivity_ViewBinding implements Unbinder {
    private MyDissolveSmsVerifyActivity target;

    private View mGetVerifyCodeView;

    @UiThread
    public MyDissolveSmsVerifyActivity_ViewBinding(MyDissolveSmsVerifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDissolveSmsVerifyActivity_ViewBinding(final MyDissolveSmsVerifyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is not found; the description names the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.b_get_verify_code, "field 'mGetVerifyCode' and method 'getVerifyCode'");
        target.mGetVerifyCode = Utils.castView(view, R.id.b_get_verify_code, "field 'mGetVerifyCode'", Button.class);
        // Kept separately so unbind can still remove the listener after it has nulled the
        // activity's field.
        mGetVerifyCodeView = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps asks for a code
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getVerifyCode();
            }
        });
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.smsCode = Utils.findRequiredViewAsType(source, R.id.cet_code, "field 'smsCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDissolveSmsVerifyActivity target = this.target;
        // A second unbind throws instead of silently clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGetVerifyCode = null;
        target.mTitleView = null;
        target.smsCode = null;

        mGetVerifyCodeView.setOnClickListener(null);
        mGetVerifyCodeView = null;
    }
}
