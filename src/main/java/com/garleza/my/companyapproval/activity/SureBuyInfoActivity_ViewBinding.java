/*
 * Connects SureBuyInfoActivity's Butterknife-annotated fields to views in its layout and wires the
 * pay view's click to onPayClicked. The constructor looks up each view by id and assigns it to the
 * matching activity field. The pay view is also kept in allowPayView so that unbind can remove its
 * listener. unbind clears all of this and can run only once.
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
import com.garleza.ui.views.TitleView;

public class SureBuyInfoActivity_ViewBinding implements Unbinder {
  private SureBuyInfoActivity target;

  /**
   * The pay view is kept separately because unbind must detach its click listener after the
   * activity field has been cleared.
   */
  private View allowPayView;

  @UiThread
  public SureBuyInfoActivity_ViewBinding(SureBuyInfoActivity target) {
    // With no explicit root, the activity window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureBuyInfoActivity_ViewBinding(final SureBuyInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mTvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'mTvCompanyname'", TextView.class);
    target.mTvServicename = Utils.findRequiredViewAsType(source, R.id.tv_servicename, "field 'mTvServicename'", TextView.class);
    target.mTvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'mTvServiceType'", TextView.class);
    target.mTvBuyType = Utils.findRequiredViewAsType(source, R.id.tv_buy_type, "field 'mTvBuyType'", TextView.class);
    target.mTvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'mTvBuyCount'", TextView.class);
    target.mTvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'mTvServiceTime'", TextView.class);
    target.mTvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'mTvServicePrice'", TextView.class);
    target.mTvTimeTakeeffect = Utils.findRequiredViewAsType(source, R.id.tv_time_takeeffect, "field 'mTvTimeTakeeffect'", TextView.class);
    target.mTvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'mTvOrdernumber'", TextView.class);
    target.mTvTypeLeft = Utils.findRequiredViewAsType(source, R.id.tv_type_left, "field 'mTvTypeLeft'", TextView.class);
    target.mTvCountLeft = Utils.findRequiredViewAsType(source, R.id.tv_count_left, "field 'mTvCountLeft'", TextView.class);
    // The pay view is needed both as a field and as a click target, so it is found once and its
    // error text names both.
    View view = Utils.findRequiredView(source, R.id.tv_allowpay, "field 'mTvAllowPay' and method 'onPayClicked'");
    // castView checks the view found above against TextView, so the field and the listener share
    // one view instance.
    target.mTvAllowPay = Utils.castView(view, R.id.tv_allowpay, "field 'mTvAllowPay'", TextView.class);
    allowPayView = view;
    // Butterknife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled, so a quick double tap calls onPayClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClicked();
      }
    });
    target.mTvServiceTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_service_time_left, "field 'mTvServiceTimeLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SureBuyInfoActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mTitleView = null;
    target.mTvCompanyname = null;
    target.mTvServicename = null;
    target.mTvServiceType = null;
    target.mTvBuyType = null;
    target.mTvBuyCount = null;
    target.mTvServiceTime = null;
    target.mTvServicePrice = null;
    target.mTvTimeTakeeffect = null;
    target.mTvOrdernumber = null;
    target.mTvTypeLeft = null;
    target.mTvCountLeft = null;
    target.mTvAllowPay = null;
    target.mTvServiceTimeLeft = null;

    // Removing the listener breaks the link from the pay view back to the activity, which the
    // anonymous listener held through its captured target.
    allowPayView.setOnClickListener(null);
    allowPayView = null;
  }
}
