/*
 * Binds the views of ArtificialAddDetialActivity's layout to the activity's fields and wires its
 * submit button. The constructor looks up each id under the source view and assigns it to the
 * matching field, failing with an exception that names the field if the view is missing or of the
 * wrong class. unbind reverses this once: it nulls every field, detaches the click listener and
 * refuses a second call.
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

public class ArtificialAddDetialActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the bindings as already released.
   */
  private ArtificialAddDetialActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View viewSubmit;

  @UiThread
  public ArtificialAddDetialActivity_ViewBinding(ArtificialAddDetialActivity target) {
    // Uses the window's decor view as the search root, so any id inflated into the activity's
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtificialAddDetialActivity_ViewBinding(final ArtificialAddDetialActivity target,
      View source) {
    this.target = target;

    // Each lookup must succeed; a layout lacking any of these ids makes binding fail here at
    // construction rather than leaving a null field.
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
    target.mTblNormalPrice = Utils.findRequiredViewAsType(source, R.id.tbl_normal_price, "field 'mTblNormalPrice'", TableLinearLayout.class);
    target.mTblNomalWorkTime = Utils.findRequiredViewAsType(source, R.id.tbl_nomal_worktime, "field 'mTblNomalWorkTime'", TableLinearLayout.class);
    target.mTblGenerateWorkTime = Utils.findRequiredViewAsType(source, R.id.tbl_generate_worktime, "field 'mTblGenerateWorkTime'", TableLinearLayout.class);
    target.mTblFeeTotal = Utils.findRequiredViewAsType(source, R.id.tbl_fee_total, "field 'mTblFeeTotal'", TableLinearLayout.class);
    target.mTblWorkTimeTotal = Utils.findRequiredViewAsType(source, R.id.tbl_work_time_total, "field 'mTblWorkTimeTotal'", TableLinearLayout.class);
    View view;
    // One view backs both a field and a click handler, so the description names both for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'submitClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener drops further clicks until it re-enables itself on the next
    // main-thread post, so a quick double tap calls submitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    // Bound without a cast, so these two fields only need to accept a plain View.
    target.mLlContent = Utils.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mTvGenerateWorkForm = Utils.findRequiredViewAsType(source, R.id.tv_generate_workform, "field 'mTvGenerateWorkForm'", TextView.class);
    target.mLlIncludeByWorker = Utils.findRequiredViewAsType(source, R.id.ll_include_byworker, "field 'mLlIncludeByWorker'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtificialAddDetialActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this instance no longer holds the activity.
    this.target = null;

    // Every field set in the constructor is nulled here so views are not held past unbind; a field
    // added to the constructor must also be added to this list.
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
    target.mTblNormalPrice = null;
    target.mTblNomalWorkTime = null;
    target.mTblGenerateWorkTime = null;
    target.mTblFeeTotal = null;
    target.mTblWorkTimeTotal = null;
    target.mTvSubmit = null;
    target.mLlContent = null;
    target.mLlBottom = null;
    target.mTvGenerateWorkForm = null;
    target.mLlIncludeByWorker = null;

    // Removing the listener detaches the anonymous class, which captures the activity, from the
    // button.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
