/*
 * Settings screen. init fills three labels from app state: the logout text, the version name and
 * the notification on/off state. Taps go to a re-login, to agreement pages opened by route string,
 * to an update check, or to child fragments pushed on the host activity. The notification label is
 * set again in userVisible, because BbSettingMsgFragment can change that setting. The
 * UpdateManager is created on the first update tap, reused after that, and detached in
 * onDestroyView.
 */
package com.garleza.qdbb.my.fragment;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.fragment.BaseFragment;
import com.garleza.base.util.RouterUtil;
import com.garleza.model.util.DevicesUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.R;
import com.garleza.update.UpdateManager;

/**
 * 功能：设置
 */

public class BbSettingFragment extends BaseFragment {

    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_update)
    TextView mTvUpdate;
    @BindView(R.id.tv_state)
    TextView mTvState;
    /**
     * Created lazily by updateClick and released in onDestroyView.
     */
    private UpdateManager mUpdateManager;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bb_fragment_setting;
    }

    @Override
    protected void init() {
        mTvSubmit.setText("退出登录");
        // %s is replaced by DevicesUtil.getVersionName().
        mTvUpdate.setText(String.format("软件升级(%s)", DevicesUtil.getVersionName()));
        // Uses the same true/false to text mapping as userVisible and BbSettingMsgFragment.
        mTvState.setText(SpUtil.isOpenNotice() ? "已开启" : "已关闭");
    }

    @OnClick(R.id.tv_submit)
    void setLogoutClick() {
        RouterUtil.startReLoginActivity();
    }

    @OnClick(R.id.tv_user_agreement)
    public void userAgreement(){
        // The route string carries type and title query parameters. The five agreement rows differ
        // only in these values.
        RouterUtil.startActivity(getContext(),"qdDefH5?type=qdt_0002&title=《用户服务协议》");
    }

    @OnClick(R.id.tv_child_privacy_agreement)
    public void childAgreement(){
        RouterUtil.startActivity(getContext(),"qdDefH5?type=qdt_0011&title=《儿童隐私协议》");
    }

    @OnClick(R.id.tv_privacy_agreement)
    public void privacyAgreement(){
        RouterUtil.startActivity(getContext(),"qdDefH5?type=qdt_0006&title=《用户隐私协议》");
    }

    @OnClick(R.id.tv_thrid_info)
    public void thridInfo(){
        RouterUtil.startActivity(getContext(),"qdDefH5?type=qdt_0009&title=《第三方信息共享清单》");
    }

    @OnClick(R.id.tv_person_info)
    public void personInfo(){
        RouterUtil.startActivity(getContext(),"qdDefH5?type=qdt_0008&title=《个人信息收集清单》");
    }

    @OnClick(R.id.tv_update)
    void updateClick() {
        // The first tap creates the manager and calls setShowTip(true) once. Later taps reuse it.
        if (mUpdateManager == null) {
            mUpdateManager = new UpdateManager(mActivity);
            mUpdateManager.setShowTip(true);
        }
        mUpdateManager.checkUpdate();
    }

    @OnClick(R.id.tv_state)
    public void openNoticeClick() {
        // Pushes the notification fragment onto the host activity.
        mActivity.startFragment(new BbSettingMsgFragment());
    }

    @OnClick(R.id.tv_about)
    void setAboutClick() {
        mActivity.startFragment(new BbAboutMeFragment());
    }

    @Override
    protected void userVisible() {
        // The field is null when the view is not bound, and the label is then left alone.
        if (mTvState != null) {
            mTvState.setText(SpUtil.isOpenNotice() ? "已开启" : "已关闭");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUpdateManager != null) {
            // Detaches the manager and drops it, so the next view's first update tap builds a
            // fresh one.
            mUpdateManager.detach();
            mUpdateManager = null;
        }
    }
}
