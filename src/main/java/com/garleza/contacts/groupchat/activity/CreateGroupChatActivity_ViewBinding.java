/*
 * Binds the activity's annotated views and click handlers to a layout, and later releases them.
 * Each view is looked up by id and cast to its field type. The two clickable views are kept in
 * fields so unbind can remove their listeners, and their debouncing listeners forward clicks to
 * setTvOk and setTvConfirm.
 */
package com.garleza.contacts.groupchat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.contacts.R;
import com.garleza.indexlib.IndexBar.widget.SideBar;

public class CreateGroupChatActivity_ViewBinding implements Unbinder {
  private CreateGroupChatActivity target;

  /**
   * Kept only so unbind can clear the click listener on tv_ok; view2131820805 does the same for
   * tv_confirm.
   */
  private View view2131820809;

  private View view2131820805;

  @UiThread
  public CreateGroupChatActivity_ViewBinding(CreateGroupChatActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupChatActivity_ViewBinding(final CreateGroupChatActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or a wrong view type fails here, with the quoted field name
    // in the message.
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", SideBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mFlBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'mFlBottom'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'setTvOk'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    view2131820809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvOk();
      }
    });
    target.mTvSelectInfo = Utils.findRequiredViewAsType(source, R.id.tv_select_info, "field 'mTvSelectInfo'", TextView.class);
    // tv_confirm is bound only to its click handler, not to a field.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'setTvConfirm'");
    view2131820805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupChatActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndexBar = null;
    target.mRecycler = null;
    target.mFlBottom = null;
    target.mTvOk = null;
    target.mTvSelectInfo = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    view2131820809.setOnClickListener(null);
    view2131820809 = null;
    view2131820805.setOnClickListener(null);
    view2131820805 = null;
  }
}
