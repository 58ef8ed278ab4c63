/*
 * Binds the views of AddUseActivity's layout into its fields and connects the submit button to
 * onBuySubmit, then clears it all again on unbind. The one-argument constructor binds against the
 * window's decor view. The two-argument constructor looks up each id with findRequiredViewAsType,
 * which throws if a view is missing or has the wrong type. The submit listener is a
 * DebouncingOnClickListener, which ignores a second tap that comes in quick succession. unbind may
 * run once; calling it a second time throws IllegalStateException.
 */
package com.garleza.my.companyapproval.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.my.R;
import com.garleza.ui.views.text.ContainsEmojiEditText;

public class AddUseActivity_ViewBinding implements Unbinder {
  private AddUseActivity target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  private View buySubmitView;

  @UiThread
  public AddUseActivity_ViewBinding(AddUseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUseActivity_ViewBinding(final AddUseActivity target, View source) {
    this.target = target;

    target.mTvNowService = Utils.findRequiredViewAsType(source, R.id.tv_now_service, "field 'mTvNowService'", TextView.class);
    target.mTvBasePrice = Utils.findRequiredViewAsType(source, R.id.tv_base_price, "field 'mTvBasePrice'", TextView.class);
    target.mTvNowBuynum = Utils.findRequiredViewAsType(source, R.id.tv_now_buynum, "field 'mTvNowBuynum'", TextView.class);
    target.mTvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'mTvServiceTime'", TextView.class);
    target.mTvAddService = Utils.findRequiredViewAsType(source, R.id.tv_add_service, "field 'mTvAddService'", TextView.class);
    target.mTvAddbuyTime = Utils.findRequiredViewAsType(source, R.id.tv_addbuy_time, "field 'mTvAddbuyTime'", TextView.class);
    target.mTvAddprice = Utils.findRequiredViewAsType(source, R.id.tv_addprice, "field 'mTvAddprice'", TextView.class);
    target.mEtAddnum = Utils.findRequiredViewAsType(source, R.id.et_addnum, "field 'mEtAddnum'", ContainsEmojiEditText.class);
    target.mTvAllmoney = Utils.findRequiredViewAsType(source, R.id.tv_allmoney, "field 'mTvAllmoney'", TextView.class);
    target.mTvAllDayCount = Utils.findRequiredViewAsType(source, R.id.tv_alldaycount, "field 'mTvAllDayCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_buysubmit, "method 'onBuySubmit'");
    buySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuySubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddUseActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNowService = null;
    target.mTvBasePrice = null;
    target.mTvNowBuynum = null;
    target.mTvServiceTime = null;
    target.mTvAddService = null;
    target.mTvAddbuyTime = null;
    target.mTvAddprice = null;
    target.mEtAddnum = null;
    target.mTvAllmoney = null;
    target.mTvAllDayCount = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    buySubmitView.setOnClickListener(null);
    buySubmitView = null;
  }
}
