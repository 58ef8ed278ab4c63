/*
 * Binds the list and title bar of BbChildBusinessFragment to the given root view and clears them
 * again in unbind.
 */
package com.garleza.qdbb.login.business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.qdbb.R;
import com.garleza.ui.views.TitleView;

public class BbChildBusinessFragment_ViewBinding implements Unbinder {
  private BbChildBusinessFragment target;

  @UiThread
  public BbChildBusinessFragment_ViewBinding(BbChildBusinessFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbChildBusinessFragment target = this.target;
    // A null target means unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields go back to null so no view is reachable through the fragment after unbinding.
    target.mRecycler = null;
    target.mTitleView = null;
  }
}
