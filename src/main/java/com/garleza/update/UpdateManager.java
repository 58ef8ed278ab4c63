/*
 * Checks for a new version without its own UI and launches UpdateActivity when the server result
 * applies to this device. Typical use is to construct it, optionally call setShowTip, call
 * checkUpdate, and call detach when done. Only showUpdateDialog and showErrorInfo do anything,
 * because downloading is handled by UpdateActivity's own presenter.
 */
package com.garleza.update;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garleza.model.util.DevicesUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.ToastUtil;

import java.io.File;

/**
 * @description: 版本更新管理
 */

public class UpdateManager implements UpdateContract.View {

    private final UpdatePresenter mPresenter;

    /**
     * Defaults to false, so request errors stay silent unless setShowTip(true) is called.
     */
    private boolean mIsTip;

    private Context mContext;

    public UpdateManager(Context context) {
        this.mContext = context;
        mPresenter = new UpdatePresenter();
        // The presenter stays attached until detach() is called.
        mPresenter.attach(this);
    }

    /**
     * 检测更新
     */
    public void checkUpdate() {
        mPresenter.checkUpdate();
    }

    /**
     * 是否显示错误提示
     *
     * @param isTip false：不提示  true：提示
     */
    public void setShowTip(boolean isTip) {
        this.mIsTip = isTip;
    }

    @Override
    public void showErrorInfo(String errorMsg) {
        if (mIsTip) {
            ToastUtil.showToast(errorMsg);
        }
    }

    @Override
    public void showNetErrorDialog(boolean isLoadData) {

    }

    @Override
    public void updateProgress(int progress) {

    }

    @Override
    public void downloadCompleter(File apkPath) {

    }

    @Override
    public void showUpdateDialog(UpdateVersionInfoBean bean) {
        boolean isShow = true;
        // policyCid is a comma-separated list of device identifiers. When it is non-empty, the
        // prompt is shown only if the stored identify number matches one entry. For example, "a,b"
        // with a stored "b" is shown. An empty list means every device qualifies.
        if (!TextUtils.isEmpty(bean.policyCid)) {
            isShow = false;
            String[] pId = bean.policyCid.split(",");
            for (String id : pId) {
                if (TextUtils.equals(id, SpUtil.getIdentifyNumber())) {
                    isShow = true;
                    break;
                }
            }
        }
        // The version must also be for Android and this app's appId, and versionNo must be
        // strictly greater than the installed version code. An equal version does not trigger the
        // prompt.
        if (isShow && bean.proType == UpdateValue.PRO_TYPE_ANDROID
                && TextUtils.equals(bean.appId, SpUtil.getAppId())
                && bean.versionNo > DevicesUtil.getVersionCode()) {
            Intent intent = new Intent(mContext, UpdateActivity.class);
            intent.putExtra("bean", bean);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void fileDownloadError() {

    }

    @Override
    public void installApk() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Also stops any running UpdateDownloader through UpdatePresenter.detach.
     */
    public void detach() {
        mPresenter.detach();
    }
}
