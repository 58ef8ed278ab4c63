/*
 * Connects the activity to its layout: each field gets its view by id, and a required view that is
 * missing or of the wrong type throws. The submit view also gets a click listener that calls
 * submitClick. unbind clears every field and that listener, and a second call throws.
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

public class ArtificialEditDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private ArtificialEditDetailActivity target;

  /**
   * Submit view kept so unbind can remove its click listener.
   */
  private View view7f1103c5;

  /**
   * Uses the window's decor view as the root, so every view in the activity's window can be found.
   */
  @UiThread
  public ArtificialEditDetailActivity_ViewBinding(ArtificialEditDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtificialEditDetailActivity_ViewBinding(final ArtificialEditDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the error thrown when the view is missing or has
    // another type.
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
    target.mTblNomalWorkTime = Utils.findRequiredViewAsType(source, R.id.tbl_nomal_worktime, "field 'mTblNomalWorkTime'", TableLinearLayout.class);
    target.mTblGenerateWorkTime = Utils.findRequiredViewAsType(source, R.id.tbl_generate_worktime, "field 'mTblGenerateWorkTime'", TableLinearLayout.class);
    target.mTblFeeTotal = Utils.findRequiredViewAsType(source, R.id.tbl_fee_total, "field 'mTblFeeTotal'", TableLinearLayout.class);
    // Found untyped first, then cast, because this view serves both a field and a click handler.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'submitClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view7f1103c5 = view;
    // The debouncing listener drops rapid repeat taps on the submit view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    // Bound as plain View, so no type cast is needed.
    target.mLlContent = Utils.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mTvGenerateWorkForm = Utils.findRequiredViewAsType(source, R.id.tv_generate_workform, "field 'mTvGenerateWorkForm'", TextView.class);
    target.mLlIncludeByWorker = Utils.findRequiredViewAsType(source, R.id.ll_include_byworker, "field 'mLlIncludeByWorker'", LinearLayout.class);
    target.mTllEditRemark = Utils.findRequiredViewAsType(source, R.id.tll_edit_remark, "field 'mTllEditRemark'", TableLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtificialEditDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of nulling fields
    // twice.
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
    target.mTblNomalWorkTime = null;
    target.mTblGenerateWorkTime = null;
    target.mTblFeeTotal = null;
    target.mTvSubmit = null;
    target.mLlContent = null;
    target.mLlBottom = null;
    target.mTvGenerateWorkForm = null;
    target.mLlIncludeByWorker = null;
    target.mTllEditRemark = null;

    // Removing the listener drops the view's reference back to the activity.
    view7f1103c5.setOnClickListener(null);
    view7f1103c5 = null;
  }
}
