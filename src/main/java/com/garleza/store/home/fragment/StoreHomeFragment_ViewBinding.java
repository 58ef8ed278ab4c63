/*
 * Connects the store home fragment to its views: it stores the list, refresh layout, title parts,
 * search views and shadow in the fragment's fields, and makes three text views clickable. The
 * three clicked views are also kept here so unbind can remove their listeners after it nulls every
 * fragment field. The binding works once, and a second unbind throws.
 */
package com.garleza.store.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;
import com.garleza.ui.views.refresh.MyPullRefreshLayout;

/**
 * Binds the home page's list, title bar views and refresh layout; tv_back, tv_location_address and
 * tv_search route to backClick, locationClick and searchClick.
 */
public class StoreHomeFragment_ViewBinding implements Unbinder {
    private StoreHomeFragment target;

    /**
     * Holds the tv_back view, whose listener calls backClick.
     */
    private View view2131821132;

    /**
     * Holds the tv_location_address view, whose listener calls locationClick.
     */
    private View view2131821307;

    /**
     * Holds the tv_search view, whose listener calls searchClick.
     */
    private View view2131821308;

    @UiThread
    public StoreHomeFragment_ViewBinding(final StoreHomeFragment target, View source) {
        this.target = target;

        View view;
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        // These title and search parts are kept as plain View fields, so no type is checked for
        // them.
        target.mFlTitle = Utils.findRequiredView(source, R.id.fl_title, "field 'mFlTitle'");
        target.mVTitleBg = Utils.findRequiredView(source, R.id.v_title_bg, "field 'mVTitleBg'");
        target.mFlSearch = Utils.findRequiredView(source, R.id.fl_search, "field 'mFlSearch'");
        // A view that is both a field and a click target is found once, then cast with castView,
        // which throws if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'backClick'");
        target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
        view2131821132 = view;
        // Click handlers are debounced and call fragment methods that take no view argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location_address, "field 'mTvLocationAddress' and method 'locationClick'");
        target.mTvLocationAddress = Utils.castView(view, R.id.tv_location_address, "field 'mTvLocationAddress'", TextView.class);
        view2131821307 = view;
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
        target.mLlSearchBg = Utils.findRequiredView(source, R.id.ll_search_bg, "field 'mLlSearchBg'");
        target.mVShadow = Utils.findRequiredView(source, R.id.v_shadow, "field 'mVShadow'");
        // The refresh layout is bound by type, so the layout must use MyPullRefreshLayout for this
        // id.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", MyPullRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mFlTitle = null;
        target.mVTitleBg = null;
        target.mFlSearch = null;
        target.mTvBack = null;
        target.mTvLocationAddress = null;
        target.mTvSearch = null;
        target.mLlSearchBg = null;
        target.mVShadow = null;
        target.mRefresh = null;

        // Listeners are detached after the fragment fields are nulled; the views held here are
        // still set at this point.
        view2131821132.setOnClickListener(null);
        view2131821132 = null;
        view2131821307.setOnClickListener(null);
        view2131821307 = null;
        view2131821308.setOnClickListener(null);
        view2131821308 = null;
    }
}
