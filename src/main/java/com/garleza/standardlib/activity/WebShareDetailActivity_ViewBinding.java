/*
 * Binds the four @BindView fields of WebShareDetailActivity to views looked up by id, and clears
 * them again on unbind.
 */
package com.garleza.standardlib.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.standardlib.R;

public class WebShareDetailActivity_ViewBinding implements Unbinder {
    private WebShareDetailActivity target;

    @UiThread
    public WebShareDetailActivity_ViewBinding(WebShareDetailActivity target) {
        // With no explicit root, the views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebShareDetailActivity_ViewBinding(WebShareDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing or has another type; the quoted field
        // name identifies the field in that error.
        target.mContentFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mContentFrameLayout'",
                FrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'",
                RecyclerView.class);
        target.mDlDrawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_drawerlayout, "field 'mDlDrawerLayout'",
                DrawerLayout.class);
        target.mTvBookName = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'mTvBookName'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebShareDetailActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.mContentFrameLayout = null;
        target.mRecyclerView = null;
        target.mDlDrawerLayout = null;
        target.mTvBookName = null;
    }
}
