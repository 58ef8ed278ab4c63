/*
 * Connects MachineEditDetailActivity's view fields to views found by id under a source view, and
 * attaches the submit click listener. The one-argument constructor searches the window's decor
 * view, so the content view must already be set. unbind clears every field and the listener; it
 * may be called only once.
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

public class MachineEditDetailActivity_ViewBinding implements Unbinder {
  private MachineEditDetailActivity target;

  /**
   * Kept so unbind can remove the submit listener.
   */
  private View view2131820829;

  @UiThread
  public MachineEditDetailActivity_ViewBinding(MachineEditDetailActivity target) {
    // Searches the decor view, so every id must be present in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MachineEditDetailActivity_ViewBinding(final MachineEditDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the id and casts it; a missing view or wrong type throws an exception
    // naming the field given in the description string.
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
    target.mTblNomalWorktime = Utils.findRequiredViewAsType(source, R.id.tbl_nomal_worktime, "field 'mTblNomalWorktime'", TableLinearLayout.class);
    target.mTblGenerateWorktime = Utils.findRequiredViewAsType(source, R.id.tbl_generate_worktime, "field 'mTblGenerateWorktime'", TableLinearLayout.class);
    target.mTblFeeTotal = Utils.findRequiredViewAsType(source, R.id.tbl_fee_total, "field 'mTblFeeTotal'", TableLinearLayout.class);
    // The submit view both fills mTvSubmit and gets a DebouncingOnClickListener that calls
    // onViewClicked, so rapid repeat taps are dropped.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131820829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvGenerateWorkform = Utils.findRequiredViewAsType(source, R.id.tv_generate_workform, "field 'mTvGenerateWorkform'", TextView.class);
    target.mLlIncludeByWorker = Utils.findRequiredViewAsType(source, R.id.ll_include_byworker, "field 'mLlIncludeByWorker'", LinearLayout.class);
    // These two are held as plain View, so no cast is needed.
    target.mLlContent = Utils.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mTllEditRemark = Utils.findRequiredViewAsType(source, R.id.tll_edit_remark, "field 'mTllEditRemark'", TableLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineEditDetailActivity target = this.target;
    // A second call throws; clearing target first stops the binding from being used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mTblNomalWorktime = null;
    target.mTblGenerateWorktime = null;
    target.mTblFeeTotal = null;
    target.mTvSubmit = null;
    target.mTvGenerateWorkform = null;
    target.mLlIncludeByWorker = null;
    target.mLlContent = null;
    target.mLlBottom = null;
    target.mTllEditRemark = null;

    // Removing the listener drops the view's reference to the activity.
    view2131820829.setOnClickListener(null);
    view2131820829 = null;
  }
}
