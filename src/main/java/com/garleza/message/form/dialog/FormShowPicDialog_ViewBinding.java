/*
 * Butterknife binding for FormShowPicDialog. The constructor finds the title and photo views under
 * the given root and stores them in the dialog's fields, and unbind clears those fields again.
 */
package com.garleza.message.form.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.message.R;
import com.garleza.ui.views.TitleView;

import uk.co.senab.photoview.PhotoView;

public class FormShowPicDialog_ViewBinding implements Unbinder {
    private FormShowPicDialog target;

    @UiThread
    public FormShowPicDialog_ViewBinding(FormShowPicDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of the wrong type, and the
        // message names the field.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mPhotoView'", PhotoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FormShowPicDialog target = this.target;
        // target is nulled below, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mPhotoView = null;
    }
}
