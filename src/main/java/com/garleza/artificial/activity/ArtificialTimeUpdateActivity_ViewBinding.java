/*
 * Looks up the title view, list and submit button of ArtificialTimeUpdateActivity by id, stores
 * them in its fields, and nulls them again on unbind.
 */
package com.garleza.artificial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.cost.R;
import com.garleza.ui.views.TitleView;

public class ArtificialTimeUpdateActivity_ViewBinding implements Unbinder {
  private ArtificialTimeUpdateActivity target;

  @UiThread
  public ArtificialTimeUpdateActivity_ViewBinding(ArtificialTimeUpdateActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtificialTimeUpdateActivity_ViewBinding(ArtificialTimeUpdateActivity target,
      View source) {
    this.target = target;

    // A missing view or a wrong type throws an exception that names the field.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", 
        TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", 
        RecyclerView.class);
    target.tTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tTvSubmit'", 
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtificialTimeUpdateActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
    target.tTvSubmit = null;
  }
}
