/*
 * Defines the contract between UpdatePresenter and its two views. UpdateManager uses it only to
 * check for updates and launch the prompt, and UpdateActivity uses it to drive the download and
 * install flow. The presenter side exposes only the download entry point.
 */
package com.garleza.update;

import com.garleza.base.contract.ShowLoadView;

import java.io.File;

public interface UpdateContract {

    interface View extends ShowLoadView {
        /**
         * 下载进度
         *
         * @param progress 进度
         */
        void updateProgress(int progress);

        /**
         * 弹出更新提示对话框
         */
        void showUpdateDialog(UpdateVersionInfoBean bean);

        /**
         * 文件下载失败或遇到问题
         */
        void fileDownloadError();

        /**
         * 下载完成
         */
        void downloadCompleter(File apkPath);

        /**
         * 自动安装
         */
        void installApk();
    }

    interface Presenter {
        /**
         * 从网络下载
         *
         * @param packageUrl 下载地址
         * @param fileMd5     文件的md5
         */
        void downLoadFromNet(String packageUrl, String fileMd5);
    }
}
