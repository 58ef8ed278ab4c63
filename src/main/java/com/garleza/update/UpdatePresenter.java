/*
 * Fetches version info from the server and downloads the package for its attached view.
 * checkUpdate posts the platform and current version name, parses the response data into an
 * UpdateVersionInfoBean and passes it to showUpdateDialog. downLoadFromNet reuses a cached file
 * whose MD5 matches. Otherwise it starts an UpdateDownloader that reports to the same view. At
 * most one downloader is kept, and detach releases it.
 */
package com.garleza.update;

import android.text.TextUtils;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.api.ApiService;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.CacheUtil;
import com.garleza.model.util.DevicesUtil;
import com.garleza.model.util.EncryptUtil;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;

import java.io.File;
import java.util.Map;

import rx.Observable;

/**
 * @description: 版本更新
 */

public class UpdatePresenter extends BasePresenter<UpdateContract.View> implements UpdateContract.Presenter {

    private UpdateDownloader mDownloader;

    @Override
    public void downLoadFromNet(String packageUrl, String fileMd5) {
        String updateApkDir = CacheUtil.getUpdateApkDir();
        File fileDir = new File(updateApkDir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        final File file = new File(updateApkDir, getFileName(packageUrl));
        // A cached file with the expected MD5 completes at once with no network call, and this is
        // why downloadCompleter can arrive immediately.
        if (file.exists() && file.isFile() && TextUtils.equals(EncryptUtil.fileMd5(file), fileMd5)) {
            getView().downloadCompleter(file);
        } else {
            // A stale or partial file is removed before a new download writes to the same path.
            file.delete();
            if (mDownloader == null) {
                mDownloader = new UpdateDownloader(packageUrl, file, getView());
            } else {
                // The previous downloader is detached first, so only the newest one reports to the
                // view.
                mDownloader.detach();
                mDownloader = new UpdateDownloader(packageUrl, file, getView());
            }
            mDownloader.execute();
        }
    }

    private String getFileName(String url) {
        int lastIndexOf = url.lastIndexOf("/");
        // Uses the part after the last slash, with the slash kept. For example, ".../v2/app.apk"
        // gives "/app.apk". A URL with no slash is named by the MD5 of the whole URL.
        return lastIndexOf != -1 ? url.substring(lastIndexOf, url.length()) : EncryptUtil.md5(url);
    }

    /**
     * 检测更新
     */
    public void checkUpdate() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("proType", UpdateValue.PRO_TYPE_ANDROID);
        map.put("currVersion", DevicesUtil.getVersionName());
        Observable<BaseResponse> observable = getApiService(ApiService.class).defaultRequest(map, "usercent/version/updateVersion");
        addObservable(observable, new BaseSubsribe<BaseResponse, UpdateContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse result) {
                UpdateVersionInfoBean bean = GsonUtil.getJson(result.data, UpdateVersionInfoBean.class);
                // mView is the view given when the subscriber was created.
                mView.showUpdateDialog(bean);
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        if (mDownloader != null) {
            mDownloader.detach();
            mDownloader = null;
        }
    }
}
