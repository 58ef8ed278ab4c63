/*
 * ButterKnife binding for ChangeGroupNameActivity. It fills the two bound view fields from the
 * view tree, and unbind sets them back to null.
 */
package com.garleza.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.message.R;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.text.ClearEditText;

public class ChangeGroupNameActivity_ViewBinding implements Unbinder {
    private ChangeGroupNameActivity target;

    @UiThread
    public ChangeGroupNameActivity_ViewBinding(ChangeGroupNameActivity target) {
        // Binds against the window's decor view, so both ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeGroupNameActivity_ViewBinding(ChangeGroupNameActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain both views.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.edtChangeName = Utils.findRequiredViewAsType(source, R.id.edt_change_name, "field 'edtChangeName'", ClearEditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChangeGroupNameActivity target = this.target;
        // A second unbind call throws instead of quietly doing nothing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.edtChangeName = null;
    }
}
