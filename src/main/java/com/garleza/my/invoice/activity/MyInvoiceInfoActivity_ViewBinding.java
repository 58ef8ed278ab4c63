/*
 * Binds MyInvoiceInfoActivity's title view and six TextViews for invoice details. There are no
 * click bindings, so only the target is retained here, and unbind just nulls the seven fields.
 * Each lookup throws if its id is absent from the layout or the view has another type, so the
 * layout and this class must change together.
 */
package com.garleza.my.invoice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.my.R;
import com.garleza.ui.views.TitleView;

public class MyInvoiceInfoActivity_ViewBinding implements Unbinder {
  private MyInvoiceInfoActivity target;

  @UiThread
  public MyInvoiceInfoActivity_ViewBinding(MyInvoiceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvoiceInfoActivity_ViewBinding(final MyInvoiceInfoActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    // The ids and fields are paired as written, tv_duty to mTvDuty and tv_open_bank to
    // mTvOpenBank, and unbind must null every field bound here.
    target.mTvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'mTvDuty'", TextView.class);
    target.mTvOpenBank = Utils.findRequiredViewAsType(source, R.id.tv_open_bank, "field 'mTvOpenBank'", TextView.class);
    target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvoiceInfoActivity target = this.target;
    // A second call throws because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mTvCompanyName = null;
    target.mTvDuty = null;
    target.mTvOpenBank = null;
    target.mTvBank = null;
    target.mTvMobile = null;
    target.mTvAddress = null;
  }
}
