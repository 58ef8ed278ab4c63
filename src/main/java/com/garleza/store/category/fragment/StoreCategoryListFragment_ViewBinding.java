/*
 * Butter Knife binding for StoreCategoryListFragment. The constructor finds the title view and the
 * recycler in the inflated view and assigns them to the fragment's fields, and it fails if either
 * one is missing or has the wrong type. unbind clears the fields again.
 */
package com.garleza.store.category.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.store.R;
import com.garleza.ui.views.TitleView;

public class StoreCategoryListFragment_ViewBinding implements Unbinder {
  private StoreCategoryListFragment target;

  @UiThread
  public StoreCategoryListFragment_ViewBinding(StoreCategoryListFragment target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRvCategoryList = Utils.findRequiredViewAsType(source, R.id.rv_category_list, "field 'mRvCategoryList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCategoryListFragment target = this.target;
    // A second unbind call throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRvCategoryList = null;
  }
}
