/*
 * Shows the personal and company authentication states and, when a row is tapped, opens the action
 * that fits its state. Loading happens in onResume only while isRefresh is set. init, a
 * StoreMyRefreshEventBean, or an OK result from either auth form sets it. The activity then posts
 * itself to HandlerUtil, so run asks the presenter to reload. The presenter answers through
 * initPersonalAuthState and initCompanyAuthState, which store the state and recolor the rows.
 */
package com.garleza.store.auth.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.qdbb.R;
import com.garleza.store.auth.contract.StoreMyAuthenticationContract;
import com.garleza.store.auth.dialog.StoreAuthErrorDialog;
import com.garleza.store.auth.dialog.StoreCompanyAuthInfoDialog;
import com.garleza.store.auth.dialog.StorePersonalAuthInfoDialog;
import com.garleza.store.auth.presenter.StoreMyAuthenticationPresenter;
import com.garleza.store.my.bean.StoreMyRefreshEventBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *  描述：我的认证
 * </pre>
 */

@Router("storeMyAuth")
public class StoreMyAuthenticationActivity extends BaseLoadActivity<StoreMyAuthenticationPresenter> implements StoreMyAuthenticationContract.View, Runnable {

    /**
     * Shared by both auth forms; onActivityResult does not tell them apart and refreshes either
     * way.
     */
    public static final int REQUEST_CODE = 1;

    @BindView(R.id.tv_company_auth)
    TextView mTvCompanyAuth;
    @BindView(R.id.tv_personal_auth)
    TextView mTvPersonalAuth;
    /**
     * -1 until the presenter answers; no click branch matches it, so taps before loading do
     * nothing.
     */
    private int mPersonState = -1;
    private int mAuthState = -1;

    private boolean isRefresh;

    @Override
    protected StoreMyAuthenticationPresenter createPresenter() {
        return new StoreMyAuthenticationPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh) {
            HandlerUtil.postDelayed(this);
        }
    }

    @Override
    protected void init() {
        EventBusUtil.register(this);
        // Set here so the first onResume triggers the initial load.
        isRefresh = true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_my_authentication;
    }

    @OnClick(R.id.tv_personal_auth)
    void personalAuthClick() {
        // State codes, as labelled in setTvState: 0 (not authenticated) opens the form, 1 (under
        // review) shows a message, 3 (failed) shows the error dialog, 2 (authenticated) shows the
        // submitted info.
        if (mPersonState == 0) {
            startActivityForResult(new Intent(this, StorePersonalAuthActivity.class), REQUEST_CODE);
        } else if (mPersonState == 1) {
            showErrorInfo("认证正在审核中，请等待...");
        } else if (mPersonState == 3) {
            StoreAuthErrorDialog.newInstance(1).show(this);
        } else if (mPersonState == 2) {
            new StorePersonalAuthInfoDialog().show(this);
        }
    }

    @OnClick(R.id.tv_company_auth)
    void companyAuthClick() {
        if (mAuthState == 0) {
            startActivityForResult(new Intent(this, StoreCompanyAuthActivity.class), REQUEST_CODE);
        } else if (mAuthState == 1) {
            showErrorInfo("认证正在审核中，请等待...");
        } else if (mAuthState == 3) {
            StoreAuthErrorDialog.newInstance(2).show(this);
        } else if (mAuthState == 2) {
            new StoreCompanyAuthInfoDialog().show(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(StoreMyRefreshEventBean eventBean) {
        // Only marks the data stale; the reload waits for the next onResume.
        isRefresh = true;
    }

    @Override
    public void initPersonalAuthState(int authState) {
        mPersonState = authState;
        // Only the personal callback clears the flag, so one personal answer stops further reloads
        // on resume.
        isRefresh = false;
        setTvState(mTvPersonalAuth, authState);
    }

    @Override
    public void initCompanyAuthState(int authState) {
        mAuthState = authState;
        setTvState(mTvCompanyAuth, authState);
    }

    /**
     * 设置认证状态
     */
    private void setTvState(TextView tv, int authState) {
        // A state outside 0 to 3 leaves empty text in blue.
        String stateName = "";
        int stateColor = UIUtil.getColor(R.color.ui_blue);
        switch (authState) {
            case 0:
                stateName = "未认证";
                stateColor = UIUtil.getColor(R.color.ui_blue);
                break;
            case 1:
                stateName = "人工审核中...";
                stateColor = UIUtil.getColor(R.color.rules_type_employee);
                break;
            case 2:
                stateName = "已认证";
                stateColor = UIUtil.getColor(R.color.ui_gray_9a);
                break;
            case 3:
                stateName = "认证失败";
                stateColor = UIUtil.getColor(R.color.ui_approval_refuse);
                break;
            default:
                break;
        }
        tv.setText(stateName);
        tv.setTextColor(stateColor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Drops a pending post so run cannot reach the presenter after destroy.
        HandlerUtil.remove(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            isRefresh = true;
            // Also notifies other subscribers. This activity is registered too, so it receives the
            // event and sets the flag again. The result arrives before onResume, which then
            // reloads.
            EventBusUtil.post(new StoreMyRefreshEventBean());
        }
    }

    @Override
    public void run() {
        if (mPresenter != null) {
            mPresenter.initAuthState();
        }
    }

}
