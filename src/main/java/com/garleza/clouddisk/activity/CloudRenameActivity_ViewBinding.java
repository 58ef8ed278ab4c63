/*
 * Binds the activity's title view and name input fields to views and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as the source. findRequiredViewAsType
 * throws when an id is missing or has the wrong view type.
 */
package com.garleza.clouddisk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.clouddisk.R;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.text.ClearEditText;

public class CloudRenameActivity_ViewBinding implements Unbinder {
    private CloudRenameActivity target;

    @UiThread
    public CloudRenameActivity_ViewBinding(CloudRenameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CloudRenameActivity_ViewBinding(CloudRenameActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mCetNewName = Utils.findRequiredViewAsType(source, R.id.cet_new_name, "field 'mCetNewName'", ClearEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CloudRenameActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mCetNewName = null;
    }
}
