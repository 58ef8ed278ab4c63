/*
 * Fills the fragment's search box, mobile text and title view fields from a root view and nulls
 * them again in unbind. Only a constructor taking a source view exists, so the fragment must pass
 * its own inflated root.
 */
package com.garleza.message.friend.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.message.R;
import com.garleza.ui.views.SearchView;
import com.garleza.ui.views.TitleView;

/**
 * Binds the phone search box, the own number and the title of SearchFriendFragment.
 */
public class SearchFriendFragment_ViewBinding implements Unbinder {
  private SearchFriendFragment target;

  @UiThread
  public SearchFriendFragment_ViewBinding(final SearchFriendFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is of another class.
    target.mQuery = Utils.findRequiredViewAsType(source, R.id.query, "field 'mQuery'", SearchView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFriendFragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuery = null;
    target.mTvMobile = null;
    target.mTitleView = null;
  }
}
