/*
 * Wires MyCreateCompanyFragment to its layout by filling the five view fields from the source
 * view. Clicks on the industry row, region row and create button are routed to setIndustryClick,
 * setRegionClick and setCreatClick. The binder keeps its own references to those three views so
 * unbind can remove their listeners after it nulls the fragment's fields.
 */
package com.garleza.my.setting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.my.R;
import com.garleza.ui.views.TableLinearLayout;

public class MyCreateCompanyFragment_ViewBinding implements Unbinder {
  private MyCreateCompanyFragment target;

  /**
   * Kept only so unbind can detach click listeners after the fragment's fields are cleared.
   */
  private View mTllCompanyIndustryView;

  private View mTllCompanyRegionView;

  private View mTvCreateView;

  @UiThread
  public MyCreateCompanyFragment_ViewBinding(final MyCreateCompanyFragment target,
      View source) {
    this.target = target;

    target.mTllCompanyName = Utils.findRequiredViewAsType(source, R.id.tll_company_name, "field 'mTllCompanyName'", TableLinearLayout.class);
    View view;
    // Each clickable view is looked up once, cast into the field and given the listener, so the
    // field and the click handler always refer to the same view.
    view = Utils.findRequiredView(source, R.id.tll_company_industry, "field 'mTllCompanyIndustry' and method 'setIndustryClick'");
    target.mTllCompanyIndustry = Utils.castView(view, R.id.tll_company_industry, "field 'mTllCompanyIndustry'", TableLinearLayout.class);
    mTllCompanyIndustryView = view;
    // The debouncing listener ignores a second tap that arrives before the main thread runs its
    // re-enable step, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIndustryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tll_company_region, "field 'mTllCompanyRegion' and method 'setRegionClick'");
    target.mTllCompanyRegion = Utils.castView(view, R.id.tll_company_region, "field 'mTllCompanyRegion'", TableLinearLayout.class);
    mTllCompanyRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRegionClick();
      }
    });
    target.mTllName = Utils.findRequiredViewAsType(source, R.id.tll_name, "field 'mTllName'", TableLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_creat, "field 'mTvCreate' and method 'setCreatClick'");
    target.mTvCreate = Utils.castView(view, R.id.tv_creat, "field 'mTvCreate'", TextView.class);
    mTvCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCreatClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCreateCompanyFragment target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTllCompanyName = null;
    target.mTllCompanyIndustry = null;
    target.mTllCompanyRegion = null;
    target.mTllName = null;
    target.mTvCreate = null;

    // Listeners are removed through the saved views because the fragment's fields were already set
    // to null above.
    mTllCompanyIndustryView.setOnClickListener(null);
    mTllCompanyIndustryView = null;
    mTllCompanyRegionView.setOnClickListener(null);
    mTllCompanyRegionView = null;
    mTvCreateView.setOnClickListener(null);
    mTvCreateView = null;
  }
}
