/*
 * Binds CompactClearListActivity's tab layout, search view, mine text and title view by resource
 * id. Taps on the search view and the mine text go to searchClick and mineClick through debouncing
 * click listeners. Both clickable views are kept in fields so that unbind can detach their
 * listeners after clearing the activity's view references.
 */
package com.garleza.compact.clearcompact.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.compact.R;
import com.garleza.ui.views.SearchView;
import com.garleza.ui.views.TitleView;

public class CompactClearListActivity_ViewBinding implements Unbinder {
    private CompactClearListActivity target;
    private View view2131821061;
    private View view2131820855;

    @UiThread
    public CompactClearListActivity_ViewBinding(CompactClearListActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompactClearListActivity_ViewBinding(CompactClearListActivity target, View source) {
        this.target = target;

        // The Utils lookups throw if the id is missing from the layout or the view has another
        // type, naming the field in the message.
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.query, "field 'mSearchView' and method 'searchClick'");
        target.mSearchView = Utils.castView(view, R.id.query, "field 'mSearchView'", SearchView.class);
        view2131821061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_mine, "field 'mTvMine' and method 'mineClick'");
        target.mTvMine = Utils.castView(view, R.id.tv_mine, "field 'mTvMine'", TextView.class);
        view2131820855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mineClick();
            }
        });

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local so its fields can still be cleared after this.target is
        // nulled; because of that null, a second unbind throws.
        CompactClearListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTab = null;
        target.mSearchView = null;
        target.mTvMine = null;
        target.mTitleView = null;

        // Removing the listeners drops their captured reference to the activity; nulling the field
        // alone would not.
        view2131821061.setOnClickListener(null);
        view2131821061 = null;
        view2131820855.setOnClickListener(null);
        view2131820855 = null;
    }
}
