/*
 * Settings screen that shows whether push notifications are on, shows the app version on the
 * upgrade row, and routes each row's click either to the presenter or to another page. Logout,
 * account cancellation and the company-creation check go through MySettingPresenter, which answers
 * through the MySettingContract.View callbacks further down. Agreement rows open web pages through
 * RouterUtil, and the notification and about rows push sub-fragments. The notification label is
 * read again in userVisible, so a change made in MySettingMsgFragment shows up when this screen is
 * visible again. The UpdateManager is created on the first upgrade click and released when the
 * view is destroyed.
 */
package com.garleza.my.setting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.base.util.RouterUtil;
import com.garleza.model.util.DevicesUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.my.setting.bean.MyEntrySetBean;
import com.garleza.my.setting.contract.MySettingContract;
import com.garleza.my.setting.dialog.DialogUtils;
import com.garleza.my.setting.presenter.MySettingPresenter;
import com.garleza.qdbb.R;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.update.UpdateManager;

public class MySettingFragment extends BaseLoadFragment<MySettingPresenter> implements MySettingContract.View {
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;//退出登录按钮
    @BindView(R.id.tv_state)
    TextView mTvState;//推送状态
    @BindView(R.id.tv_tip)
    TextView mTvTip;//tip
    @BindView(R.id.tv_update)
    TextView mTvUpdate;//update tip
    @BindView(R.id.tv_login_out)
    TextView mTvLoginOut;//退出账号
    /**
     * Null until the first upgrade click, then reused for later clicks; onDestroyView detaches it
     * and resets it to null.
     */
    private UpdateManager mUpdateManager;

    /**
     * onActivityResult reloads only for this request code when the result is RESULT_OK.
     */
    private static final int REQUEST_CODE = 0x01;

    @Override
    protected void init() {
        mTvSubmit.setText("退出登录");
        // Needs mTvState and mTvTip to be bound already, because updateStateView writes to both.
        updateStateView();
        // For a version name of 2.1.0 the row reads 软件升级(2.1.0).
        mTvUpdate.setText(String.format("软件升级(%s)", DevicesUtil.getVersionName()));
        // Asks the presenter for the page details; the result comes back through
        // initSetPageDetails.
        mPresenter.entrySetPage();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.my_fragment_setting;
    }

    @OnClick(R.id.tv_submit)
    public void setLogoutClick() {
        mPresenter.pcLoginOut();
    }

    /**
     * Each document row opens the same qdDefH5 route and differs only in its type and title query
     * parameters.
     */
    @OnClick(R.id.tv_user_agreement)
    public void userAgreement() {
        RouterUtil.startActivity(getContext(), "qdDefH5?type=qdt_0001&title=《用户服务协议》");
    }

    @OnClick(R.id.tv_child_privacy_agreement)
    public void childAgreement() {
        RouterUtil.startActivity(getContext(), "qdDefH5?type=qdt_0010&title=《儿童隐私协议》");
    }

    @OnClick(R.id.tv_privacy_agreement)
    public void privacyAgreement() {
        RouterUtil.startActivity(getContext(), "qdDefH5?type=qdt_0007&title=《用户隐私协议》");
    }

    @OnClick(R.id.tv_thrid_info)
    public void thridInfo() {
        RouterUtil.startActivity(getContext(), "qdDefH5?type=qdt_0009&title=《第三方信息共享清单》");
    }

    @OnClick(R.id.tv_person_info)
    public void personInfo() {
        RouterUtil.startActivity(getContext(), "qdDefH5?type=qdt_0008&title=《个人信息收集清单》");
    }


    @OnClick(R.id.tv_state)
    public void openNoticeClick() {
        mActivity.startFragment(new MySettingMsgFragment());
    }

    @OnClick(R.id.tv_update)
    public void updateClick() {
        // setShowTip(true) is applied once, when the manager is created; later clicks only call
        // checkUpdate again.
        if (mUpdateManager == null) {
            mUpdateManager = new UpdateManager(mActivity);
            mUpdateManager.setShowTip(true);
        }
        mUpdateManager.checkUpdate();
    }

    @OnClick(R.id.tv_login_out)
    public void loginOutClick() {
        // The presenter cancels the account only after the user confirms in the tip dialog;
        // dismissing it sends no request.
        DialogUtils.showTipDialog(mActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.appUserCancel();
            }
        });
    }

    @OnClick(R.id.tv_about)
    void setAboutClick() {
        mActivity.startFragment(new MyAboutMeFragment());
    }

    @Override
    protected void userVisible() {
        // userVisible can fire when the views are not bound, so the null check keeps
        // updateStateView from writing to missing views.
        if (mTvState != null) {
            updateStateView();
        }
    }

    private void updateStateView() {
        // The label reads 已开启 when notifications are on and 已关闭 when they are off; the tip row is
        // shown only when they are off.
        mTvState.setText(SpUtil.isOpenNotice() ? "已开启" : "已关闭");
        if (SpUtil.isOpenNotice()) {
            mTvTip.setVisibility(View.GONE);
        } else {
            mTvTip.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_creat_company)
    void setCreatClick() {
        mPresenter.validateNewCompany();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mPresenter.entrySetPage();
            // Also passes RESULT_OK on to the host activity, so whatever started it can see that
            // the settings changed.
            mActivity.setResult(Activity.RESULT_OK);
        }
    }

    @Override
    protected MySettingPresenter createPresenter() {
        return new MySettingPresenter();
    }

    @Override
    public void initSetPageDetails(MyEntrySetBean bean) {
    }

    @Override
    public void pcLoginOutSuccess() {
        // Both a successful logout and a successful account cancellation end on the re-login
        // screen.
        RouterUtil.startReLoginActivity();
    }

    @Override
    public void appUserCancelSuccess() {
        RouterUtil.startReLoginActivity();
    }

    @Override
    public void validateNewCompanyResult(String isValidate) {
        // TextUtils.equals accepts null, so a null or any value other than "1" or "0" does
        // nothing: "1" opens the create-company page and "0" shows the limit dialog.
        if (TextUtils.equals(isValidate, "1")) {
            mActivity.startFragment(new MyCreateCompanyFragment());
        } else if (TextUtils.equals(isValidate, "0")) {
            DialogBuilder.create(mActivity)
                    .setMessage("您创建的公司数量已超过上限，无法创建新的公司")
                    .setDialogType(true)
                    .setPositiveButton("我知道了", null)
                    .build()
                    .show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching and clearing the field means a recreated view builds a new manager on its next
        // upgrade click.
        if (mUpdateManager != null) {
            mUpdateManager.detach();
            mUpdateManager = null;
        }
    }
}
