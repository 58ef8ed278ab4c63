/*
 * Connects a BuyServiceActivity to its layout. The constructor looks up each required view by id,
 * stores it into the activity's fields, and attaches debounced click listeners that forward to
 * onBuyTypeClick and buySubmitClick. The two clickable views are kept in fields so that unbind can
 * detach their listeners later. unbind clears the activity's view fields and the listeners, and it
 * may run only once per binding.
 */
package com.garleza.my.companyapproval.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.my.R;
import com.garleza.ui.views.TitleView;

public class BuyServiceActivity_ViewBinding implements Unbinder {
  private BuyServiceActivity target;

  private View view2131821085;

  private View view2131821079;

  @UiThread
  public BuyServiceActivity_ViewBinding(BuyServiceActivity target) {
    // Uses the window's decor view as the search root, so every id must be found somewhere in the
    // activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyServiceActivity_ViewBinding(final BuyServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mTvVersiontype = Utils.findRequiredViewAsType(source, R.id.tv_versiontype, "field 'mTvVersiontype'", TextView.class);
    target.mTvMoneydeclar = Utils.findRequiredViewAsType(source, R.id.tv_moneydeclar, "field 'mTvMoneydeclar'", TextView.class);
    // The buy-type view is both stored in a field and made clickable, so it is looked up once,
    // then cast and kept separately.
    view = Utils.findRequiredView(source, R.id.tv_buytype, "field 'mTvBuytype' and method 'onBuyTypeClick'");
    target.mTvBuytype = Utils.castView(view, R.id.tv_buytype, "field 'mTvBuytype'", TextView.class);
    view2131821085 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has been
    // handled, so a burst of taps calls onBuyTypeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyTypeClick();
      }
    });
    target.mEtBuyNum = Utils.findRequiredViewAsType(source, R.id.et_buy_num, "field 'mEtBuyNum'", EditText.class);
    target.mTvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'mTvStarttime'", TextView.class);
    target.mTvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'mTvEndtime'", TextView.class);
    target.mTvAllmoney = Utils.findRequiredViewAsType(source, R.id.tv_allmoney, "field 'mTvAllmoney'", TextView.class);
    target.mTvEmployeeCount = Utils.findRequiredViewAsType(source, R.id.tv_employee_count, "field 'mTvEmployeeCount'", TextView.class);
    target.mIvIcoBuyType = Utils.findRequiredViewAsType(source, R.id.iv_ico_buytype, "field 'mIvIcoBuyType'", ImageView.class);
    // The submit view has no field on the activity; only its listener is wired, and the view is
    // kept here so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.tv_buysubmit, "method 'buySubmitClick'");
    view2131821079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buySubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyServiceActivity target = this.target;
    // A null target means unbind already ran; the target is cleared before any other step, so a
    // repeated call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mTvVersiontype = null;
    target.mTvMoneydeclar = null;
    target.mTvBuytype = null;
    target.mEtBuyNum = null;
    target.mTvStarttime = null;
    target.mTvEndtime = null;
    target.mTvAllmoney = null;
    target.mTvEmployeeCount = null;
    target.mIvIcoBuyType = null;

    // Removing the listeners drops their references to the activity, so these views no longer keep
    // it reachable.
    view2131821085.setOnClickListener(null);
    view2131821085 = null;
    view2131821079.setOnClickListener(null);
    view2131821079 = null;
  }
}
