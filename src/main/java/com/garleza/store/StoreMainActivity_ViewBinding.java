/*
 * Binds StoreMainActivity's view fields to views in its layout and later clears them. The
 * one-argument constructor looks the views up in the activity window's decor view, and the
 * two-argument one looks them up under any given root. unbind must follow a bind and can succeed
 * only once: it nulls the held target and throws on any later call.
 */
package com.garleza.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.ui.views.NoSlideViewPager;

public class StoreMainActivity_ViewBinding implements Unbinder {
    /**
     * Held from binding until unbind sets it to null; that null is what marks the bindings as
     * cleared.
     */
    private StoreMainActivity target;

    @UiThread
    public StoreMainActivity_ViewBinding(StoreMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreMainActivity_ViewBinding(StoreMainActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing under source or the
        // view found is not of the stated class.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoSlideViewPager.class);
        target.mRgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'mRgTab'", RadioGroup.class);
        target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.noticeTitle, "field 'noticeTitle'", TextView.class);
        target.noticeContent = Utils.findRequiredViewAsType(source, R.id.noticeContent, "field 'noticeContent'", TextView.class);
        target.public_card_view = Utils.findRequiredViewAsType(source, R.id.public_card_view, "field 'public_card_view'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a second unbind call fails at the
        // check above instead of nulling fields again.
        this.target = null;

        target.mViewpager = null;
        target.mRgTab = null;
        target.noticeTitle = null;
        target.noticeContent = null;
        target.public_card_view = null;
    }
}
