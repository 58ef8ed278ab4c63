/*
 * Connects MySettingMsgFragment's state label and toggle button to its fields and sends the
 * button's clicks to setGoOpenClick. Both views are required, so binding fails if either id is
 * missing from the layout. Only the button is kept in a private field, so that unbind can remove
 * its listener. unbind clears both fragment fields and that listener, and it can run only once for
 * each binding.
 */
package com.garleza.my.setting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.my.R;

public class MySettingMsgFragment_ViewBinding implements Unbinder {
    private MySettingMsgFragment target;

    @UiThread
    public MySettingMsgFragment_ViewBinding(final MySettingMsgFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_go_open, "field 'mBtnGoOpen' and method 'setGoOpenClick'");
        target.mBtnGoOpen = Utils.castView(view, R.id.btn_go_open, "field 'mBtnGoOpen'", Button.class);
        // Kept so that unbind can clear the button's click listener.
        view2131821214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setGoOpenClick();
            }
        });
        // The state label has no click handler, so it is looked up and cast in one call and not
        // stored.
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MySettingMsgFragment target = this.target;
        // A repeated unbind throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBtnGoOpen = null;
        target.mTvState = null;

        view2131821214.setOnClickListener(null);
        view2131821214 = null;
    }

    private View view2131821214;
}
