/*
 * Looks up the activity's views by resource id, stores them in its fields and wires its click
 * handlers. It also undoes all of that in unbind. Each clickable view gets a
 * DebouncingOnClickListener that forwards to the matching activity method. The view is kept in a
 * field here so unbind can detach the listener. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.garleza.store.goods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;

public class StoreGoodsListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private StoreGoodsListActivity target;

    /**
     * Views that carry click listeners, held only so unbind can detach them.
     */
    private View view2131821307;
    private View view2131821308;
    private View view2131821133;
    private View view2131821132;
    private View view2131821137;

    @UiThread
    public StoreGoodsListActivity_ViewBinding(StoreGoodsListActivity target) {
        // Binds against the window's decor view, so the whole content tree is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreGoodsListActivity_ViewBinding(final StoreGoodsListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent. The description text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tv_location_address, "field 'mTvLocationAddress' and method 'locationClick'");
        target.mTvLocationAddress = Utils.castView(view, R.id.tv_location_address, "field 'mTvLocationAddress'", TextView.class);
        view2131821307 = view;
        // The debouncing listener drops a second click that arrives in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.locationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'searchClick'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        view2131821308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchClick();
            }
        });
        target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish' and method 'publishGoods'");
        target.mTvPublish = Utils.castView(view, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
        view2131821133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.publishGoods();
            }
        });
        target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
        target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRvCategory'", RecyclerView.class);
        target.mTabCategory = Utils.findRequiredViewAsType(source, R.id.tab_category, "field 'mTabCategory'", TabLayout.class);
        target.mLlTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'mLlTab'", LinearLayout.class);
        // The back and show-category views get handlers only, with no activity field.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
        view2131821132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show_category, "method 'showCategory'");
        view2131821137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showCategory();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreGoodsListActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clears the activity's view fields so they no longer point at views.
        target.mTvLocationAddress = null;
        target.mTvSearch = null;
        target.mLlSearch = null;
        target.mTvPublish = null;
        target.mLlTitle = null;
        target.mRvCategory = null;
        target.mTabCategory = null;
        target.mLlTab = null;

        // Detaching the listeners drops the anonymous classes' reference to the activity.
        view2131821307.setOnClickListener(null);
        view2131821307 = null;
        view2131821308.setOnClickListener(null);
        view2131821308 = null;
        view2131821133.setOnClickListener(null);
        view2131821133 = null;
        view2131821132.setOnClickListener(null);
        view2131821132 = null;
        view2131821137.setOnClickListener(null);
        view2131821137 = null;
    }
}
