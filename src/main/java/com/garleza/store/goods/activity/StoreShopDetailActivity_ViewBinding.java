/*
 * Connects StoreShopDetailActivity's annotated fields to views. The constructors look up each view
 * in the given root, or in the window's decor view when no root is given, and assign it to the
 * activity. unbind clears those fields and the stored target so the views are no longer held, and
 * it can succeed only once.
 */
package com.garleza.store.goods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.store.R;
import com.garleza.ui.views.TitleView;

public class StoreShopDetailActivity_ViewBinding implements Unbinder {
    private StoreShopDetailActivity target;

    @UiThread
    public StoreShopDetailActivity_ViewBinding(StoreShopDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreShopDetailActivity_ViewBinding(StoreShopDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class; the quoted field name appears in that error.
        target.mIvPublishHead = Utils.findRequiredViewAsType(source, R.id.iv_publish_head, "field 'mIvPublishHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mTvAuthFlag = Utils.findRequiredViewAsType(source, R.id.tv_auth_flag, "field 'mTvAuthFlag'", TextView.class);
        target.mViewHeadBg = Utils.findRequiredView(source, R.id.view_header_bg, "field 'mViewHeadBg'");
    }

    @CallSuper
    @Override
    public void unbind() {
        StoreShopDetailActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPublishHead = null;
        target.mTvName = null;
        target.mTitleView = null;
        target.mTvAuthFlag = null;
        target.mViewHeadBg = null;
    }
}
