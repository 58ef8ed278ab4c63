/*
 * Wires the search activity's three view fields and its cancel and clean click handlers from a
 * view tree, and unbind undoes that wiring. The constructor must run before unbind, and unbind can
 * run only once.
 */
package com.garleza.contacts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.contacts.R;
import com.garleza.ui.views.SearchView;

public class ContactsListSearchActivity_ViewBinding implements Unbinder {
  private ContactsListSearchActivity target;

  private View cancelView;
  private View cleanView;

  @UiThread
  public ContactsListSearchActivity_ViewBinding(ContactsListSearchActivity target) {
    // With no view given, the lookup searches the window's decor view, so it covers the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsListSearchActivity_ViewBinding(final ContactsListSearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup that also checks the type. The quoted text names the field in the error
    // when the view is missing.
    target.mQuery = Utils.findRequiredViewAsType(source, R.id.query, "field 'mQuery'", SearchView.class);
    target.mRecyclerHistory = Utils.findRequiredViewAsType(source, R.id.recycler_history, "field 'mRecyclerHistory'", RecyclerView.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    cancelView = view;
    // The debouncing listener drops a second click that arrives in the same frame, so cancel does
    // not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'clean'");
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clean();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsListSearchActivity target = this.target;
    // A second unbind fails here, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuery = null;
    target.mRecyclerHistory = null;
    target.mLlSearch = null;

    // Removes the listeners so the click callbacks no longer hold the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
  }
}
