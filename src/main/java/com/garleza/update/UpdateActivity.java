/*
 * Shows the update prompt for the UpdateVersionInfoBean passed in the "bean" extra. Tapping the
 * update image starts a download through UpdatePresenter, which asks for confirmation first when
 * not on wifi. The presenter reports back through updateProgress, fileDownloadError and
 * downloadCompleter. mDownloadState decides what the next tap does: from the start state or an
 * error it downloads again, and after completion it checks the MD5 and installs. Forced updates
 * never show the close button, and the back key is ignored. On API 26 and later, installing may
 * first open the unknown-sources settings screen, and onActivityResult continues from there.
 */
package com.garleza.update;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.model.util.EncryptUtil;
import com.garleza.model.util.LogUtil;
import com.garleza.model.util.NetWorkUtil;
import com.garleza.ui.dialog.DialogBuilder;

import java.io.File;

/**
 * @description: 版本更新页面
 */

public class UpdateActivity extends BaseLoadActivity<UpdatePresenter> implements UpdateContract.View, Runnable {

    private UpdateVersionInfoBean mBean;
    private ImageView mIvUpdate, mIvClose;
    private View mPdView;
    private ProgressBar mPdProgress;
    private TextView mTvProgress;
    private File mApkPath;
    /**下载状态*/
    private int mDownloadState;
    /** 下载中 */
    private static final int DOWNLOAD = 1;
    /** 下载完成 */
    private static final int DOWNLOAD_COMPLETER = 2;
    /** 下载遇到错误 */
    private static final int DOWNLOAD_ERROR = 3;
    /** 强制更新*/
    private boolean mForceUpdate;
    /**设置未知权限结果*/
    private static final int REQUEST_CODE = 1;

    @Override
    protected void init() {
        // UpdateManager.showUpdateDialog puts the bean under this key, and every later step reads
        // its URL, MD5 and force flag.
        mBean = getIntent().getParcelableExtra("bean");
        TextView tvDesc = (TextView) findViewById(R.id.tv_update_desc);
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mIvUpdate = ((ImageView) findViewById(R.id.iv_update));
        mIvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                immediatelyUpdate();
            }
        });
        mForceUpdate = mBean.forceFlag == UpdateValue.FORCE_FLAG_1;
        // For a forced update the close button is left as the layout defines it and gets no
        // listener. Since the back key is ignored, there is no exit from this screen.
        if (!mForceUpdate) {
            mIvClose.setVisibility(View.VISIBLE);
            mIvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        tvDesc.setText(mBean.updateDesc);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.update_activity_version;
    }

    @Override
    public void onBackPressed() {
        //防止用户点击系统返回键取消,故意为空
    }

    private void immediatelyUpdate() {
        if (mDownloadState == DOWNLOAD_COMPLETER) { //下载完成
            if (!mForceUpdate) {
                UIUtil.setVisibility(mIvClose, View.VISIBLE);
            }
            // The file is checked again before installing, because it could have been removed or
            // changed since the download. A missing file or a different MD5 starts a fresh
            // download.
            if (mApkPath != null && mApkPath.exists() &&
                    TextUtils.equals(EncryptUtil.fileMd5(mApkPath), mBean.versionMd5)) {
                installApk();
            } else {
                reDownload();
            }
        } else {//未下载完成
            if (NetWorkUtil.getNetWorkType(getApplicationContext()) == 1) {//wifi环境下
                download();
            } else {
                DialogBuilder.create(this)
                        .setMessage("您当前未在wifi环境下，下载将使用手机流量，是否确定？")
                        .setPositiveButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                download();
                            }
                        }).build().show();
            }
        }
    }

    private void download() {
        // After an error the progress views were already inflated by the earlier download, so they
        // are shown again and reset to 0. updateProgress also sets the state back to DOWNLOAD.
        if (mDownloadState == DOWNLOAD_ERROR) {
            if (!mForceUpdate) {
                UIUtil.setVisibility(mIvClose, View.INVISIBLE);
            }
            UIUtil.setVisibility(mPdView, View.VISIBLE);
            UIUtil.setVisibility(mIvUpdate, View.GONE);
            updateProgress(0);
            mPresenter.downLoadFromNet(mBean.packageUrl, mBean.versionMd5);
        } else {
            if (!mForceUpdate) {
                UIUtil.setVisibility(mIvClose, View.INVISIBLE);
            }
            UIUtil.setVisibility(mIvUpdate, View.GONE);
            if (mPdView == null) {
                // The progress area lives in a ViewStub and is inflated only once. The progress
                // bar and label are looked up after inflating, because they do not exist before.
                mPdView = ((ViewStub) findViewById(R.id.vs_pd)).inflate();
            }
            mPdProgress = (ProgressBar) findViewById(R.id.pb_download_progress);
            mTvProgress = (TextView) findViewById(R.id.tv_download_progress);
            // A maximum of 100 lets the presenter's progress value be used directly as a
            // percentage.
            mPdProgress.setMax(100);
            mPresenter.downLoadFromNet(mBean.packageUrl, mBean.versionMd5);
        }
    }

    private void reDownload() {
        if (!mForceUpdate) {
            UIUtil.setVisibility(mIvClose, View.INVISIBLE);
        }
        UIUtil.setVisibility(mIvUpdate, View.GONE);
        UIUtil.setVisibility(mPdView, View.VISIBLE);
        // Unlike download(), this does not reset the progress bar or the state. The bar keeps its
        // last value until the next updateProgress call.
        mPresenter.downLoadFromNet(mBean.packageUrl, mBean.versionMd5);
    }

    @Override
    protected UpdatePresenter createPresenter() {
        return new UpdatePresenter();
    }

    @Override
    public void updateProgress(int progress) {
        // Any progress callback marks the download as running. This is also how download() resets
        // the state after an error.
        mDownloadState = DOWNLOAD;
        // mPdProgress is only assigned in download(), so this must not run before the first
        // download() call.
        mPdProgress.setProgress(progress);
        mTvProgress.setText("正在下载中 " + progress + "%");
    }

    @Override
    public void showUpdateDialog(UpdateVersionInfoBean bean) {

    }

    @Override
    public void fileDownloadError() {
        mDownloadState = DOWNLOAD_ERROR;
        // Records the error, then hands run() to HandlerUtil.post, which swaps the progress area
        // for the reload button.
        HandlerUtil.post(this);
    }

    @Override
    public void downloadCompleter(File apkPath) {
        LogUtil.i("下载完成");
        if (!mForceUpdate) {
            UIUtil.setVisibility(mIvClose, View.VISIBLE);
        }
        // A second completion, for example from a repeat download that found a valid cached file,
        // goes straight to installing and keeps the earlier mApkPath.
        if (mDownloadState == DOWNLOAD_COMPLETER) {//如果下载已经完成去自动安装
            installApk();
        } else {
            mDownloadState = DOWNLOAD_COMPLETER;
            mApkPath = apkPath;
            UIUtil.setVisibility(mPdView, View.GONE);
            UIUtil.setVisibility(mIvUpdate, View.VISIBLE);
            // The same image view now acts as the install button. Tapping it goes through
            // immediatelyUpdate, which checks the MD5 again.
            mIvUpdate.setImageResource(R.drawable.update_bg_install);
            installApk();
        }
    }

    @Override
    public void installApk() {
        //针对8.0版本下载需要添加未知应用安装权限
        if (Build.VERSION.SDK_INT >= 26) {
            //先获取是否有安装未知来源应用的权限
            boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (hasInstallPermission) {//有权限，开始安装应用程序
                UpdateUtil.install(this, mApkPath);
            } else {//没有权限，申请权限，从未知来源里面安装
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + getPackageName()));
                // If the user grants permission, onActivityResult continues the install. If not,
                // the install button stays so the user can try again.
                startActivityForResult(intent, REQUEST_CODE);
            }
        } else {
            UpdateUtil.install(this, mApkPath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && Build.VERSION.SDK_INT >= 26) {
            //先获取是否有安装未知来源应用的权限
            boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (hasInstallPermission) {//有权限，开始安装应用程序
                UpdateUtil.install(this, mApkPath);
            }
        }
    }

    @Override
    public void run() {
        UIUtil.setVisibility(mPdView, View.GONE);
        UIUtil.setVisibility(mIvUpdate, View.VISIBLE);
        mIvUpdate.setImageResource(R.drawable.update_btn_reload);
    }
}
