/*
 * Fills BaseCloudFragment's six @BindView fields from a root view and clears them in unbind. Each
 * lookup uses ButterKnife's findRequiredViewAsType, which throws with the field's name in the
 * message when the id is missing or the view is not of the expected type.
 */
package com.garleza.clouddisk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.clouddisk.R;
import com.garleza.ui.views.TitleView;

public class BaseCloudFragment_ViewBinding implements Unbinder {
  private BaseCloudFragment target;

  @UiThread
  public BaseCloudFragment_ViewBinding(BaseCloudFragment target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.public_card_view = Utils.findRequiredViewAsType(source, R.id.public_card_view, "field 'public_card_view'", CardView.class);
    target.ic_notice = Utils.findRequiredViewAsType(source, R.id.ic_notice, "field 'ic_notice'", ImageView.class);
    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.noticeTitle, "field 'noticeTitle'", TextView.class);
    target.noticeContent = Utils.findRequiredViewAsType(source, R.id.noticeContent, "field 'noticeContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCloudFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the fragment from holding views from a layout that has been
    // torn down.
    target.mTitleView = null;
    target.mTab = null;
    target.public_card_view = null;
    target.ic_notice = null;
    target.noticeTitle = null;
    target.noticeContent = null;
  }
}
