/*
 * Connects the goods detail screen to its views: the constructor looks up four views, from the
 * window's decor view by default, and stores them in the activity's fields. unbind nulls them, and
 * a second unbind throws.
 */
package com.garleza.store.goods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.banner.Banner;
import com.garleza.store.R;

/**
 * Binds the detail screen's title, place, category and image banner.
 */
public class StoreGoodsDetailActivity_ViewBinding implements Unbinder {
    private StoreGoodsDetailActivity target;

    @UiThread
    public StoreGoodsDetailActivity_ViewBinding(StoreGoodsDetailActivity target) {
        // The decor view is searched, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreGoodsDetailActivity_ViewBinding(StoreGoodsDetailActivity target, View source) {
        this.target = target;

        // The title is bound as an EditText, so tv_goods_title in the layout must be one.
        target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", EditText.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreGoodsDetailActivity target = this.target;
        // target doubles as the already-unbound flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvGoodsTitle = null;
        target.mTvLocation = null;
        target.mTvCategory = null;
        target.mBanner = null;
    }
}
