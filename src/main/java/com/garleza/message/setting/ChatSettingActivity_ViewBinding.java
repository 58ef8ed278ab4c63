/*
 * Looks up the recycler and operation views in the activity's view tree, assigns them to its
 * fields, and sends taps on the operation view to operationClick. unbind clears both fields and
 * the listener, and a second unbind throws.
 */
package com.garleza.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.message.R;

public class ChatSettingActivity_ViewBinding implements Unbinder {
    private ChatSettingActivity target;

    /**
     * Holds the operation view so that unbind can detach its click listener.
     */
    private View view2131821480;

    @UiThread
    public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
        // With no source view given, the activity's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatSettingActivity_ViewBinding(final ChatSettingActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_operation, "field 'mTvOperation' and method 'operationClick'");
        target.mTvOperation = Utils.castView(view, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
        view2131821480 = view;
        // Debounced so rapid repeat taps do not call operationClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.operationClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatSettingActivity target = this.target;
        // The first unbind clears target, so a repeated unbind fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTvOperation = null;

        view2131821480.setOnClickListener(null);
        view2131821480 = null;
    }
}
