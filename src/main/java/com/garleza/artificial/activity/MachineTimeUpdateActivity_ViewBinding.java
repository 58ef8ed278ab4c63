/*
 * ButterKnife binding for the machine correction screen: the constructor finds each view by
 * resource id inside the source view and assigns it to the matching activity field, and unbind
 * clears those fields. The reason field is not among them, because the activity looks it up itself
 * in initWorkFlow.
 */
package com.garleza.artificial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.cost.R;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;

public class MachineTimeUpdateActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as already released.
   */
  private MachineTimeUpdateActivity target;

  @UiThread
  public MachineTimeUpdateActivity_ViewBinding(MachineTimeUpdateActivity target) {
    // Uses the window's decor view as the source, so the content layout must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MachineTimeUpdateActivity_ViewBinding(MachineTimeUpdateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.mTllProject = Utils.findRequiredViewAsType(source, R.id.tll_paroject_name, "field 'mTllProject'", TableLinearLayout.class);
    target.mTllProgarm = Utils.findRequiredViewAsType(source, R.id.tll_program_list, "field 'mTllProgarm'", TableLinearLayout.class);
    target.mTllProvider = Utils.findRequiredViewAsType(source, R.id.tll_provider, "field 'mTllProvider'", TableLinearLayout.class);
    target.mTvUseType = Utils.findRequiredViewAsType(source, R.id.tv_use_type, "field 'mTvUseType'", TextView.class);
    target.mTvUseName = Utils.findRequiredViewAsType(source, R.id.tv_use_name, "field 'mTvUseName'", TextView.class);
    target.mTllWorkNum = Utils.findRequiredViewAsType(source, R.id.tbl_machine_num, "field 'mTllWorkNum'", TableLinearLayout.class);
    target.mTllWorkPrice = Utils.findRequiredViewAsType(source, R.id.tbl_machine_price, "field 'mTllWorkPrice'", TableLinearLayout.class);
    target.mTllWorkTotal = Utils.findRequiredViewAsType(source, R.id.tbl_machine_total, "field 'mTllWorkTotal'", TableLinearLayout.class);
    target.mTllOtherMoney = Utils.findRequiredViewAsType(source, R.id.tbl_other_money, "field 'mTllOtherMoney'", TableLinearLayout.class);
    target.mTllUseRemark = Utils.findRequiredViewAsType(source, R.id.tbl_use_remark, "field 'mTllUseRemark'", TableLinearLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tTvSubmit'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineTimeUpdateActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first, and then each bound field is set to null.
    this.target = null;

    // From here on, any activity code that touches these views sees null.
    target.mTllProject = null;
    target.mTllProgarm = null;
    target.mTllProvider = null;
    target.mTvUseType = null;
    target.mTvUseName = null;
    target.mTllWorkNum = null;
    target.mTllWorkPrice = null;
    target.mTllWorkTotal = null;
    target.mTllOtherMoney = null;
    target.mTllUseRemark = null;
    target.mLlContent = null;
    target.mTitleView = null;
    target.mRecyclerView = null;
    target.tTvSubmit = null;
    target.tvInfo = null;
  }
}
