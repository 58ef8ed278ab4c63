/*
 * Connects MachineAddDetailActivity's fields to its layout: the title bar, table rows for project,
 * order, provider, use, worktime and fee figures, a RecyclerView, a TakePhotoView, two containers
 * and the submit button. The constructor looks up every view by id, casts all of them except
 * mLlContent and mLlBottom to their field types, and wires submit taps to onViewClicked().
 * unbind() nulls the same fields and detaches that listener, and it may run only once.
 */
package com.garleza.artificial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.cost.R;
import com.garleza.takephotoview.TakePhotoView;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;

public class MachineAddDetailActivity_ViewBinding implements Unbinder {
  private MachineAddDetailActivity target;

  private View view1930;

  @UiThread
  public MachineAddDetailActivity_ViewBinding(MachineAddDetailActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MachineAddDetailActivity_ViewBinding(final MachineAddDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description if an id is absent from the
    // layout or maps to a view of another class, so the layout must contain every one of these
    // ids.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tll_project_name, "field 'mTvProjectName'", TableLinearLayout.class);
    target.mTvOrderName = Utils.findRequiredViewAsType(source, R.id.tll_order_name, "field 'mTvOrderName'", TableLinearLayout.class);
    target.mTvProviderUser = Utils.findRequiredViewAsType(source, R.id.tll_provider_user, "field 'mTvProviderUser'", TableLinearLayout.class);
    target.mTvUseType = Utils.findRequiredViewAsType(source, R.id.tll_use_type, "field 'mTvUseType'", TableLinearLayout.class);
    target.mTvUseName = Utils.findRequiredViewAsType(source, R.id.tll_use_name, "field 'mTvUseName'", TableLinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTllCount = Utils.findRequiredViewAsType(source, R.id.tll_count, "field 'mTllCount'", TableLinearLayout.class);
    target.mTllArrangeType = Utils.findRequiredViewAsType(source, R.id.tll_arrangetype, "field 'mTllArrangeType'", TableLinearLayout.class);
    target.mTakePhotoView = Utils.findRequiredViewAsType(source, R.id.take_photo_view, "field 'mTakePhotoView'", TakePhotoView.class);
    target.mTllRemark = Utils.findRequiredViewAsType(source, R.id.tll_remark, "field 'mTllRemark'", TableLinearLayout.class);
    target.mTblTechnologyWorktime = Utils.findRequiredViewAsType(source, R.id.tbl_technology_worktime, "field 'mTblTechnologyWorktime'", TableLinearLayout.class);
    target.mTblTechnologyPrice = Utils.findRequiredViewAsType(source, R.id.tbl_technology_price, "field 'mTblTechnologyPrice'", TableLinearLayout.class);
    target.mTblTechnologyTotal = Utils.findRequiredViewAsType(source, R.id.tbl_technology_total, "field 'mTblTechnologyTotal'", TableLinearLayout.class);
    target.mTblNomalWorktime = Utils.findRequiredViewAsType(source, R.id.tbl_nomal_worktime, "field 'mTblNomalWorktime'", TableLinearLayout.class);
    target.mTblNormalPrice = Utils.findRequiredViewAsType(source, R.id.tbl_normal_price, "field 'mTblNormalPrice'", TableLinearLayout.class);
    target.mTblGenerateWorktime = Utils.findRequiredViewAsType(source, R.id.tbl_generate_worktime, "field 'mTblGenerateWorktime'", TableLinearLayout.class);
    target.mTblWorkTimeTotal = Utils.findRequiredViewAsType(source, R.id.tbl_work_time_total, "field 'mTblWorkTimeTotal'", TableLinearLayout.class);
    target.mTblFeeTotal = Utils.findRequiredViewAsType(source, R.id.tbl_fee_total, "field 'mTblFeeTotal'", TableLinearLayout.class);
    // The submit view is found once, then cast for the field and kept in view1930 for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view1930 = view;
    // The listener captures the final target parameter rather than this.target, so it keeps
    // reaching the activity until unbind removes it; the debouncing base ignores rapid repeat taps
    // on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvGenerateWorkform = Utils.findRequiredViewAsType(source, R.id.tv_generate_workform, "field 'mTvGenerateWorkform'", TextView.class);
    target.mLlIncludeByWorker = Utils.findRequiredViewAsType(source, R.id.ll_include_byworker, "field 'mLlIncludeByWorker'", LinearLayout.class);
    // These two lookups are not cast, so mLlContent and mLlBottom receive the view as a plain
    // View, whatever its type in the layout.
    target.mLlContent = Utils.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineAddDetailActivity target = this.target;
    // target also serves as a bound flag: it is cleared first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity must not touch these
    // views after unbind.
    target.mTitleView = null;
    target.mTvProjectName = null;
    target.mTvOrderName = null;
    target.mTvProviderUser = null;
    target.mTvUseType = null;
    target.mTvUseName = null;
    target.mRecyclerView = null;
    target.mTllCount = null;
    target.mTllArrangeType = null;
    target.mTakePhotoView = null;
    target.mTllRemark = null;
    target.mTblTechnologyWorktime = null;
    target.mTblTechnologyPrice = null;
    target.mTblTechnologyTotal = null;
    target.mTblNomalWorktime = null;
    target.mTblNormalPrice = null;
    target.mTblGenerateWorktime = null;
    target.mTblWorkTimeTotal = null;
    target.mTblFeeTotal = null;
    target.mTvSubmit = null;
    target.mTvGenerateWorkform = null;
    target.mLlIncludeByWorker = null;
    target.mLlContent = null;
    target.mLlBottom = null;

    // Detaching the listener stops further taps from calling onViewClicked on an unbound activity.
    view1930.setOnClickListener(null);
    view1930 = null;
  }
}
