/*
 * Looks up the refused-reason dialog's text and title views and assigns them to its fields; unbind
 * clears both fields and can run only once.
 */
package com.garleza.store.shop.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.store.R;
import com.garleza.ui.views.TitleView;

public class StorePublishRefusedReasonDialog_ViewBinding implements Unbinder {
    private StorePublishRefusedReasonDialog target;

    @UiThread
    public StorePublishRefusedReasonDialog_ViewBinding(StorePublishRefusedReasonDialog target, View source) {
        this.target = target;

        // Either lookup throws if the layout lacks the id or holds a view of another type.
        target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StorePublishRefusedReasonDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw at the check above.
        this.target = null;

        target.mTvReason = null;
        target.mTitleView = null;
    }
}
