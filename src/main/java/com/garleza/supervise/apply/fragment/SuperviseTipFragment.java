/*
 * Shows the outcome of an apply decision. newInstance stores a boolean in the fragment arguments,
 * and init reads it back to choose both the text and the icon of mTvRefuse. The back button
 * finishes the host activity.
 */
package com.garleza.supervise.apply.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.fragment.BaseFragment;
import com.garleza.base.util.UIUtil;
import com.garleza.qdbb.R;

/**
 * <p>description：提示界面 <p>
 */
public class SuperviseTipFragment extends BaseFragment {

  @BindView(R.id.tv_refuse) TextView mTvRefuse;

  private static final String STATE = "state";

  @Override protected void init() {
    // The fragment has to be created through newInstance so that STATE is present; true selects
    // "同意申请" with the agree icon, and false selects "拒绝申请" with the refuse icon.
    boolean isSuccess = getArguments().getBoolean(STATE);
    mTvRefuse.setText(isSuccess ? "同意申请" : "拒绝申请");
    // The icon is passed as the second argument, which is the top slot, so it appears above the
    // text.
    mTvRefuse.setCompoundDrawables(null, UIUtil.getDrawable(
        isSuccess ? com.garleza.supervise.R.drawable.supervise_ic_apply_agree
            : com.garleza.supervise.R.drawable.supervise_ic_apply_refuse),
        null, null);
  }

  public static SuperviseTipFragment newInstance(boolean state) {
    SuperviseTipFragment tipFragment = new SuperviseTipFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean(STATE, state);
    tipFragment.setArguments(bundle);
    return tipFragment;
  }

  @Override protected int getContentViewLayoutID() {
    return com.garleza.supervise.R.layout.supervise_dialog_apply_results;
  }

  @OnClick(R.id.iv_back) void backClick() {
    mActivity.finish();
  }
}
