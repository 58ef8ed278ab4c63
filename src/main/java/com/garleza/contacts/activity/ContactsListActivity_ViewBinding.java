/*
 * Binds ContactsListActivity's four view fields from a root view, casting each to its declared
 * type. It also gives the query view a debouncing click listener that calls setSearchView. unbind
 * clears these fields and detaches the listener. unbind may run only once, because a second call
 * finds target already null and throws.
 */
package com.garleza.contacts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.contacts.R;
import com.garleza.indexlib.IndexBar.widget.SideBar;
import com.garleza.ui.views.SearchView;
import com.garleza.ui.views.TitleView;

public class ContactsListActivity_ViewBinding implements Unbinder {
  private ContactsListActivity target;

  private View view2131820974;

  @UiThread
  public ContactsListActivity_ViewBinding(ContactsListActivity target) {
    // Using the decor view requires the activity's layout to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsListActivity_ViewBinding(final ContactsListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.query, "field 'mSearchView' and method 'setSearchView'");
    // One lookup serves both the mSearchView field and the click binding, and castView checks that
    // the query view is a SearchView.
    target.mSearchView = Utils.castView(view, R.id.query, "field 'mSearchView'", SearchView.class);
    view2131820974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSearchView();
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", SideBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the target's fields be cleared after this.target has been set to null.
    ContactsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mTitleView = null;
    target.mIndexBar = null;
    target.mRecycler = null;

    // Detaching the listener drops its captured reference to the activity.
    view2131820974.setOnClickListener(null);
    view2131820974 = null;
  }
}
