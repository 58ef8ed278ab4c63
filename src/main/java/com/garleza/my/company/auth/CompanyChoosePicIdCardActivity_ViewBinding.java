/*
 * Binds CompanyChoosePicIdCardActivity's annotated fields and click methods to its layout. The
 * constructor looks up each required view by id, assigns it to the matching field, and attaches
 * debouncing click listeners that call imgZClick, imgFClick and submitClick. The three clickable
 * views are kept so unbind can detach their listeners. unbind nulls the activity's view fields and
 * listeners, and a second call throws.
 */
package com.garleza.my.company.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.my.R;
import com.garleza.ui.views.TitleView;

public class CompanyChoosePicIdCardActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null here means the bindings were already cleared.
     */
    private CompanyChoosePicIdCardActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View viewIdCardZ;
    private View viewIdCardF;
    private View viewSubmit;

    @UiThread
    public CompanyChoosePicIdCardActivity_ViewBinding(CompanyChoosePicIdCardActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyChoosePicIdCardActivity_ViewBinding(CompanyChoosePicIdCardActivity target, View source) {
        this.target = target;

        // A missing view or wrong view type throws, and the quoted text names the field and method
        // in the error message.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        View view = Utils.findRequiredView(source, R.id.iv_id_card_z, "field 'mIvZImg' and method 'imgZClick'");
        target.mIvZImg = Utils.castView(view, R.id.iv_id_card_z, "field 'mIvZImg'", ImageView.class);
        viewIdCardZ = view;
        // The debouncing listener suppresses rapid repeated clicks, so a double tap opens the
        // picker dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgZClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_id_card_f, "field 'mIvFImg' and method 'imgFClick'");
        target.mIvFImg = Utils.castView(view, R.id.iv_id_card_f, "field 'mIvFImg'", ImageView.class);
        viewIdCardF = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgFClick();
            }
        });
        // The content text view has no click handler, so it is not kept for unbind.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'submitClick'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the field be cleared first, and the null check turns a second
        // unbind into an IllegalStateException.
        CompanyChoosePicIdCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mIvZImg = null;
        target.mIvFImg = null;
        target.mTvContent = null;
        target.tv_submit = null;

        // Removing listeners stops a late tap from calling into the activity after its view fields
        // have been nulled.
        viewIdCardZ.setOnClickListener(null);
        viewIdCardZ = null;
        viewIdCardF.setOnClickListener(null);
        viewIdCardF = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
