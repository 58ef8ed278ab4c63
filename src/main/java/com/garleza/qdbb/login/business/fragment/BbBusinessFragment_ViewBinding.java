/*
 * Binds the fragment's list, title bar and first-login layout from the inflated view and releases
 * them in unbind. There is no window-based constructor, so the fragment must pass its own root
 * view.
 */
package com.garleza.qdbb.login.business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.qdbb.R;
import com.garleza.ui.views.TitleView;

public class BbBusinessFragment_ViewBinding implements Unbinder {
  private BbBusinessFragment target;

  @UiThread
  public BbBusinessFragment_ViewBinding(BbBusinessFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mLlFirstLogin = Utils.findRequiredViewAsType(source, R.id.ll_first_login, "field 'mLlFirstLogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbBusinessFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is gone.
    target.mRecycler = null;
    target.mTitleView = null;
    target.mLlFirstLogin = null;
  }
}
