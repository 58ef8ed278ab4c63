/*
 * Wires two clicks on a ContactsFileBoxActivity. The constructor finds the tv_send and tv_receive
 * views under a root view and gives each a debouncing click listener. Those listeners forward the
 * clicked view to the activity's sendClick or receiveClick. Both views are kept in fields so that
 * unbind can detach the listeners later. unbind may run only once, because a second call finds
 * target already null and throws.
 */
package com.garleza.contacts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.contacts.R;

public class ContactsFileBoxActivity_ViewBinding implements Unbinder {
  private ContactsFileBoxActivity target;

  private View view2131820825;

  private View view2131820826;

  @UiThread
  public ContactsFileBoxActivity_ViewBinding(ContactsFileBoxActivity target) {
    // Using the window's decor view as the search root requires the activity's layout to be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsFileBoxActivity_ViewBinding(final ContactsFileBoxActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the bound method, so the error raised for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'sendClick'");
    view2131820825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receive, "method 'receiveClick'");
    view2131820826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receiveClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    view2131820825.setOnClickListener(null);
    view2131820825 = null;
    view2131820826.setOnClickListener(null);
    view2131820826 = null;
  }
}
