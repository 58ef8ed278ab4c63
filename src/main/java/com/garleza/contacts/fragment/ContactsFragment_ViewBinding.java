/*
 * Connects ContactsFragment to its layout through ButterKnife. The constructor looks up the
 * container and the search view and throws if either is missing or has the wrong type. It also
 * sends clicks on the search view to query through a debouncing listener. unbind clears those
 * fields and the listener and can succeed only once.
 */
package com.garleza.contacts.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.contacts.R;
import com.garleza.ui.views.SearchView;

/**
 * @描述: com.garleza.contacts.fragment.ContactsFragment_ViewBinding
 */

public class ContactsFragment_ViewBinding implements Unbinder {
  private ContactsFragment target;

  private View view2131820974;

  @UiThread
  public ContactsFragment_ViewBinding(final ContactsFragment target, View source) {
    this.target = target;

    View view;
    target.mTreeNodeContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mTreeNodeContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.query, "field 'mSearchView' and method 'query'");
    target.mSearchView = Utils.castView(view, R.id.query, "field 'mSearchView'", SearchView.class);
    // The clicked view is kept so unbind can remove its listener.
    view2131820974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.query(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTreeNodeContainer = null;
    target.mSearchView = null;

    view2131820974.setOnClickListener(null);
    view2131820974 = null;
  }
}
