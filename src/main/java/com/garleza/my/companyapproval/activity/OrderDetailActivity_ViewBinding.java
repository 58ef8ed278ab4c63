/*
 * Connects OrderDetailActivity's Butterknife-annotated fields to views in its inflated layout, and
 * releases them again. The constructor looks up each view by id and writes it into the activity
 * field of the same name. unbind clears those fields and drops the activity reference, so it can
 * run only once.
 */
package com.garleza.my.companyapproval.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.my.R;
import com.garleza.ui.views.TitleView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // With no explicit root, the activity window's decor view is searched, which contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type; the quoted field name is used in that error message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mTvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'mTvCompanyname'", TextView.class);
    // mTvServicename and mTvServiceType are bound as well, although OrderDetailActivity never
    // writes to them.
    target.mTvServicename = Utils.findRequiredViewAsType(source, R.id.tv_servicename, "field 'mTvServicename'", TextView.class);
    target.mTvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'mTvServiceType'", TextView.class);
    target.mTvBuyType = Utils.findRequiredViewAsType(source, R.id.tv_buy_type, "field 'mTvBuyType'", TextView.class);
    target.mTvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'mTvBuyCount'", TextView.class);
    target.mTvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'mTvServiceTime'", TextView.class);
    target.mTvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'mTvServicePrice'", TextView.class);
    target.mTvTimeTakeeffect = Utils.findRequiredViewAsType(source, R.id.tv_time_takeeffect, "field 'mTvTimeTakeeffect'", TextView.class);
    target.mTvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'mTvOrdernumber'", TextView.class);
    target.mTvAllowpay = Utils.findRequiredViewAsType(source, R.id.tv_allowpay, "field 'mTvAllowpay'", TextView.class);
    target.mTvTakeEffect = Utils.findRequiredViewAsType(source, R.id.tv_takeeffect, "field 'mTvTakeEffect'", TextView.class);
    target.mTvBillNote = Utils.findRequiredViewAsType(source, R.id.tv_billnote, "field 'mTvBillNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind call reaches this check and throws, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views once they are unbound.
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
    target.mTvAllowpay = null;
    target.mTvTakeEffect = null;
    target.mTvBillNote = null;
  }
}
