/*
 * Connects each of the detail activity's eleven bound view fields to views under a root and clears
 * them again. The one-argument constructor uses the window's decor view as that root; the
 * two-argument form looks every id up under source. unbind works once: it drops the target
 * reference before nulling the fields, so a second call throws IllegalStateException.
 */
package com.garleza.store.purchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.store.R;

public class StorePurchaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what marks the bindings as cleared.
   */
  private StorePurchaseDetailActivity target;

  @UiThread
  public StorePurchaseDetailActivity_ViewBinding(StorePurchaseDetailActivity target) {
    // The decor view spans the whole window, so every id in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorePurchaseDetailActivity_ViewBinding(StorePurchaseDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a TextView; the quoted
    // field name appears in that failure message.
    target.mTvTenderTitle = Utils.findRequiredViewAsType(source, R.id.tv_tender_title, "field 'mTvTenderTitle'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mTvBrowseNumber = Utils.findRequiredViewAsType(source, R.id.tv_browse_number, "field 'mTvBrowseNumber'", TextView.class);
    target.mTvTenderName = Utils.findRequiredViewAsType(source, R.id.tv_tender_name, "field 'mTvTenderName'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mTvIntroduceTitle = Utils.findRequiredViewAsType(source, R.id.tv_introduce_title, "field 'mTvIntroduceTitle'", TextView.class);

    // The four permission-notice views, including the CardView and the ImageView, are bound the
    // same way with their own types.
    target.public_card_view = Utils.findRequiredViewAsType(source, R.id.public_card_view, "field 'public_card_view'", CardView.class);
    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.noticeTitle, "field 'noticeTitle'", TextView.class);
    target.noticeContent = Utils.findRequiredViewAsType(source, R.id.noticeContent, "field 'noticeContent'", TextView.class);
    target.ic_notice = Utils.findRequiredViewAsType(source, R.id.ic_notice, "field 'ic_notice'", ImageView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    StorePurchaseDetailActivity target = this.target;
    // A second unbind call stops here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they are not held past
    // unbind.
    target.mTvTenderTitle = null;
    target.mTvLocation = null;
    target.mTvCategory = null;
    target.mTvBrowseNumber = null;
    target.mTvTenderName = null;
    target.mTvIntroduce = null;
    target.mTvIntroduceTitle = null;

    target.public_card_view = null;
    target.noticeTitle = null;
    target.noticeContent = null;
    target.ic_notice = null;
  }
}
