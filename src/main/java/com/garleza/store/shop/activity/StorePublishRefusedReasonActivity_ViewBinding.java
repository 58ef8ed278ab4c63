/*
 * Binds the reason TextView of StorePublishRefusedReasonActivity and clears it again on unbind.
 */
package com.garleza.store.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.store.R;

public class StorePublishRefusedReasonActivity_ViewBinding implements Unbinder {
    private StorePublishRefusedReasonActivity target;

    @UiThread
    public StorePublishRefusedReasonActivity_ViewBinding(StorePublishRefusedReasonActivity target) {
        // With only the activity given, the window's decor view is the root searched for the view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StorePublishRefusedReasonActivity_ViewBinding(StorePublishRefusedReasonActivity target,
            View source) {
        this.target = target;

        // tv_reason is looked up under source and cast to TextView; the field name is passed for
        // the failure message.
        target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StorePublishRefusedReasonActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvReason = null;
    }
}
