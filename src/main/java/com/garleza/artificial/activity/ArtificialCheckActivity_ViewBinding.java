/*
 * Binds ArtificialCheckActivity's title, list and total views by id and routes taps on the
 * generate button to generateTable through a debouncing click listener. The one-argument
 * constructor searches from the window's decor view; unbind releases the references, and a second
 * call throws.
 */
package com.garleza.artificial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.cost.R;
import com.garleza.ui.views.TitleView;

public class ArtificialCheckActivity_ViewBinding implements Unbinder {
  private ArtificialCheckActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View generateView;

  @UiThread
  public ArtificialCheckActivity_ViewBinding(ArtificialCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtificialCheckActivity_ViewBinding(final ArtificialCheckActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'mTvTotalFee'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_generate, "method 'generateTable'");
    generateView = view;
    // The debouncing listener ignores clicks that arrive too soon after one already handled, so a
    // quick double tap starts generateTable once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.generateTable();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtificialCheckActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mTvTotalFee = null;

    generateView.setOnClickListener(null);
    generateView = null;
  }
}
