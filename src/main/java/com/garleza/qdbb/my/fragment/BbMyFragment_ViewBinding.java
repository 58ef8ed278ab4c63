/*
 * Connects BbMyFragment's layout to the fragment. The constructor finds three views for its fields
 * and puts a click listener on seven rows, each calling one handler method on the fragment. Each
 * clicked view is kept in a field so that unbind can remove its listener and drop the reference.
 * unbind also clears the fragment's view fields and can run only once.
 */
package com.garleza.qdbb.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.qdbb.R;
import com.garleza.ui.views.TitleView;

public class BbMyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null value also marks the binding as cleared.
   */
  private BbMyFragment target;

  /**
   * These seven fields are kept only so unbind can detach their listeners.
   */
  private View personalView;
  private View fileBoxView;
  private View diskCloudView;
  private View adviceView;
  private View settingView;
  private View recommendView;
  private View loginWebView;

  @UiThread
  public BbMyFragment_ViewBinding(final BbMyFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not of the given type. The string
    // names the field in that error.
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_headIcon, "field 'mIvHeadIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    View view;
    // The string names the handler in the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_personal, "method 'personalClick'");
    personalView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive before it
    // re-enables, so a double tap does not start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_file_box, "method 'fileBoxClick'");
    fileBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fileBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disk_cloud, "method 'diskCloudClick'");
    diskCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.diskCloudClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advice, "method 'adviceClick'");
    adviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adviceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'settingClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend, "method 'recommendClick'");
    recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recommendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_web, "method 'onLoginWeb'");
    loginWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginWeb();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BbMyFragment target = this.target;
    // A second unbind call throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's fields so that it no longer holds views after the view is torn down.
    target.mIvHeadIcon = null;
    target.mTvUserName = null;
    target.titleView = null;

    // Removes each listener, since each one captures the fragment, and then drops the view.
    personalView.setOnClickListener(null);
    personalView = null;
    fileBoxView.setOnClickListener(null);
    fileBoxView = null;
    diskCloudView.setOnClickListener(null);
    diskCloudView = null;
    adviceView.setOnClickListener(null);
    adviceView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    recommendView.setOnClickListener(null);
    recommendView = null;
    loginWebView.setOnClickListener(null);
    loginWebView = null;
  }
}
