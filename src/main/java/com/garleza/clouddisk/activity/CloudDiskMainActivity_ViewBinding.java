/*
 * Binds the activity's radio button and radio group fields to views and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the source.
 * findRequiredViewAsType throws when an id is missing or has the wrong view type.
 */
package com.garleza.clouddisk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.clouddisk.R;

public class CloudDiskMainActivity_ViewBinding implements Unbinder {
    private CloudDiskMainActivity target;

    @UiThread
    public CloudDiskMainActivity_ViewBinding(CloudDiskMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CloudDiskMainActivity_ViewBinding(CloudDiskMainActivity target, View source) {
        this.target = target;

        target.mRbtLocal = Utils.findRequiredViewAsType(source, R.id.rbt_local, "field 'mRbtLocal'", RadioButton.class);
        target.mRgpBottom = Utils.findRequiredViewAsType(source, R.id.rgp_bottom, "field 'mRgpBottom'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CloudDiskMainActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRbtLocal = null;
        target.mRgpBottom = null;
    }
}
