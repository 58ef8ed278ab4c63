/*
 * Binds the views of CompactAddReceiptActivity's layout to its fields and wires the type, stage
 * and submit clicks to typeClick, stageClick and submitClick. The constructor finds each view by
 * id and casts it to the field's type; unbind clears the fields and the listeners. The three view
 * fields exist only so unbind can remove the listeners it set.
 */
package com.garleza.compact.paymentcompact.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.compact.R;
import com.garleza.takephotoview.TakeFileListView;
import com.garleza.ui.views.SwitchButton;
import com.garleza.ui.views.TableLinearLayout;

public class CompactAddReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which makes a second unbind call throw.
   */
  private CompactAddReceiptActivity target;

  /**
   * Kept only so unbind can detach the click listener from the type row.
   */
  private View view2131820837;

  private View view2131820838;

  private View view2131820899;

  @UiThread
  public CompactAddReceiptActivity_ViewBinding(CompactAddReceiptActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompactAddReceiptActivity_ViewBinding(final CompactAddReceiptActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife throws if the id is missing; the text names the field and method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.tll_receipt_type, "field 'mTllReceiptType' and method 'typeClick'");
    target.mTllReceiptType = Utils.castView(view, R.id.tll_receipt_type, "field 'mTllReceiptType'", TableLinearLayout.class);
    view2131820837 = view;
    // The debouncing listener drops further clicks until it re-enables itself, so a quick double
    // tap calls typeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tll_stage, "field 'mTllStage' and method 'stageClick'");
    target.mTllStage = Utils.castView(view, R.id.tll_stage, "field 'mTllStage'", TableLinearLayout.class);
    view2131820838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stageClick();
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.mTllMoney = Utils.findRequiredViewAsType(source, R.id.tll_money, "field 'mTllMoney'", TableLinearLayout.class);
    target.mTakePhotoView = Utils.findRequiredViewAsType(source, R.id.take_photo_view, "field 'mTakePhotoView'", TakeFileListView.class);
    target.mTllRemark = Utils.findRequiredViewAsType(source, R.id.tll_remark, "field 'mTllRemark'", TableLinearLayout.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
    target.mLlReceipt = Utils.findRequiredViewAsType(source, R.id.ll_receipt, "field 'mLlReceipt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'submitClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131820899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompactAddReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTllReceiptType = null;
    target.mTllStage = null;
    target.mTllMoney = null;
    target.mTakePhotoView = null;
    target.mTllRemark = null;
    target.mSwitchButton = null;
    target.mLlReceipt = null;
    target.mTvSubmit = null;

    // Listeners are removed so the views stop holding the anonymous classes that reference the
    // activity.
    view2131820837.setOnClickListener(null);
    view2131820837 = null;
    view2131820838.setOnClickListener(null);
    view2131820838 = null;
    view2131820899.setOnClickListener(null);
    view2131820899 = null;
  }
}
