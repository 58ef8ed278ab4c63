/*
 * Binds StoreChoosePublishTypeDialog's title field and its two release images. The constructor
 * looks up each view in source, keeps the clickable ones, and sends their debounced clicks to
 * personalReleaseClick and businessReleaseClick. unbind undoes all of this and may run only once.
 */
package com.garleza.store.logistics.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;
import com.garleza.ui.views.TitleView;

public class StoreChoosePublishTypeDialog_ViewBinding implements Unbinder {
  private StoreChoosePublishTypeDialog target;

  private View view2131821221;

  private View view2131821222;

  @UiThread
  public StoreChoosePublishTypeDialog_ViewBinding(StoreChoosePublishTypeDialog target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with the quoted description when the id is missing from source, so
    // the layout must contain all three views.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.iv_personal_release, "method 'personalReleaseClick'");
    view2131821221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalReleaseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_release, "method 'businessReleaseClick'");
    view2131821222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.businessReleaseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreChoosePublishTypeDialog target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;

    // Removing the listeners drops the anonymous classes' hold on the dialog.
    view2131821221.setOnClickListener(null);
    view2131821221 = null;
    view2131821222.setOnClickListener(null);
    view2131821222 = null;
  }
}
