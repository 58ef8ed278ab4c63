/*
 * Links MineFragment's bound fields and click methods to the views in its layout. The constructor
 * finds each required view by id and stores the typed views in the fragment's fields. It also
 * gives each clickable view a DebouncingOnClickListener that calls the matching fragment method,
 * and keeps that view in a field of its own. unbind undoes all of this, clearing the fragment
 * fields and removing each listener, and it may run only once.
 */
package com.garleza.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.home.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; a null value means the bindings have already
   * been released.
   */
  private MineFragment target;

  /**
   * Each view field holds one clickable view, so that unbind can remove its listener later.
   */
  private View view2131820772;

  private View view2131820783;

  private View view2131820782;

  private View view2131820774;

  private View view2131820781;

  private View view2131820780;

  private View view2131820779;

  private View view2131820784;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'mTvIdentity'", TextView.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    // ll_title is both a bound field and a click target, so it is found once, cast to
    // LinearLayout, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_title, "field 'mLlTitle' and method 'titleClick'");
    target.mLlTitle = Utils.castView(view, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    view2131820772 = view;
    // DebouncingOnClickListener drops quick repeat clicks, so a double tap does not run titleClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'settingClick'");
    view2131820783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'shareClick'");
    view2131820782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'userInfoClick'");
    view2131820774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'feedbackClick'");
    view2131820781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_web, "method 'loginWebClick'");
    view2131820780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWebClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_statistics, "method 'statisticsClick'");
    view2131820779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statisticsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company, "method 'companyClick'");
    view2131820784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws because target is already null. Clearing the fields and listeners lets
    // the views and the fragment be released separately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompany = null;
    target.mTvIdentity = null;
    target.mIvHeader = null;
    target.mTvUserName = null;
    target.mTvDepartment = null;
    target.mLlTitle = null;

    view2131820772.setOnClickListener(null);
    view2131820772 = null;
    view2131820783.setOnClickListener(null);
    view2131820783 = null;
    view2131820782.setOnClickListener(null);
    view2131820782 = null;
    view2131820774.setOnClickListener(null);
    view2131820774 = null;
    view2131820781.setOnClickListener(null);
    view2131820781 = null;
    view2131820780.setOnClickListener(null);
    view2131820780 = null;
    view2131820779.setOnClickListener(null);
    view2131820779 = null;
    view2131820784.setOnClickListener(null);
    view2131820784 = null;
  }
}
