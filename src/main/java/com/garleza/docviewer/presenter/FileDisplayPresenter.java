/*
 * Shows a document from a local path or, for paths HttpRequestUtil treats as web addresses, from a
 * copy in the cache directory, downloading the file there when no copy exists. The download runs
 * in an RxJava Observable scheduled through RxManager. It streams into a .temp file and sends
 * percentage progress to the view through a main-looper WeakHandler. On success the temp file is
 * renamed to its final name and the view is asked to display it. The local name is the configured
 * file name if set, otherwise the MD5 of the URL plus the type DocUtil derives from it.
 */
package com.garleza.docviewer.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.util.RxManager;
import com.garleza.base.util.WeakHandler;
import com.garleza.docviewer.DocUtil;
import com.garleza.docviewer.contract.FileDisplayContract;
import com.garleza.model.util.CacheUtil;
import com.garleza.model.util.EncryptUtil;
import com.garleza.model.util.HttpRequestUtil;
import com.garleza.model.util.LogUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.Emitter;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 加载pdf 文件的 Presenter 基类
 *
 *
 */

public class FileDisplayPresenter<V extends FileDisplayContract.View> extends BasePresenter<V> implements FileDisplayContract.Presenter {

    /**
     * 文件名称。会以此名称作为最后下载到本地的名称
     */
    private String mFileName;

    /**
     * 文档名称 (包括后缀，如123.pdf
     *
     * @param fileName
     */
    public FileDisplayPresenter(String fileName) {
        mFileName = fileName;
    }

    public FileDisplayPresenter() {
    }

    @Override
    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    /**
     * Null means getCacheDir falls back to CacheUtil.getCloudPath().
     */
    private String mCacheDir;

    @Override
    public void setCacheDir(String cacheDirPath) {
        mCacheDir = cacheDirPath;
    }

    /**
     * A message's what field carries a percentage from 0 to 100, which is handed to the view on
     * the main looper; it is dropped if no view is attached.
     */
    private WeakHandler mHandler = new WeakHandler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int progress = msg.what;
            V view = getView();
            if (view != null) {
                view.setDownLoadProgress(progress);
            }
            return true;
        }
    });

    @Override
    public void downLoadFromNet(final String url) {
        // Loading is shown before subscribing; onError and onNext both hide it again.
        showLoading(true);
        Subscription subscription = Observable.create(new Action1<Emitter<Object>>() {
            @Override
            public void call(Emitter<Object> emitter) {
                // Read once into a local, so the loop keeps using this handler even after detach
                // sets the field to null.
                final WeakHandler handler = mHandler;
                URL sourceUrl;
                File fileTemp = null;
                InputStream in = null;
                FileOutputStream out = null;
                BufferedInputStream bis = null;
                byte[] buffer;
                HttpURLConnection conn = null;
                try {
                    sourceUrl = new URL(url);

                    conn = (HttpURLConnection) sourceUrl.openConnection();
                    // The connect timeout is 10000 ms, that is 10 seconds.
                    conn.setRequestProperty("Accept", "application/*");
                    conn.setConnectTimeout(10000);
                    conn.connect();
                    // Registering DownloadCall means that unsubscribing disconnects this
                    // connection.
                    emitter.setSubscription(new DownloadCall(conn));
                    // getContentLength returns -1 when the server gives no length; then the
                    // totalLength > 0 check below skips every intermediate update and only the
                    // final 100 is sent.
                    int totalLength = conn.getContentLength();
                    long currentTotalLength = 0;
                    in = conn.getInputStream();
                    buffer = new byte[BUFFER_SIZE];
                    bis = new BufferedInputStream(in, BUFFER_SIZE);

                    final String cacheDir = getCacheDir();
                    File fileDir = new File(cacheDir);
                    // The cache directory is created on demand before the temp file is opened
                    // inside it.
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    String fileName = getFileName(url);
                    // The .temp suffix keeps a partial download from having the final name that
                    // getFilePathAndShowFile treats as an existing cached copy.
                    fileTemp = new File(cacheDir, fileName + ".temp");
                    if (!fileTemp.exists()) {
                        fileTemp.createNewFile();
                    }
                    out = new FileOutputStream(fileTemp);
                    int n;
                    long time = System.currentTimeMillis();
                    while ((n = bis.read(buffer, 0, BUFFER_SIZE)) != -1) {
                        out.write(buffer, 0, n);
                        currentTotalLength = currentTotalLength + n;
                        //设置为 900毫秒 更新一次进度。
                        long now = System.currentTimeMillis();
                        // Updates are sent at most once per 900 ms; the first can come only after
                        // 900 ms have passed.
                        if (totalLength > 0 && now - time >= 900) {
                            time = now;
                            // Multiplying in long before dividing keeps precision and avoids int
                            // overflow: 512000 bytes read of 2048000 gives 51200000 / 2048000 =
                            // 25.
                            int progress = (int) ((currentTotalLength * 100) / totalLength);
                            if (handler != null) {
                                handler.sendEmptyMessage(progress);
                            }
                        }
                    }
                    if (handler != null) {
                        // Sent once the stream reaches its end, whether or not the length was
                        // known.
                        handler.sendEmptyMessage(100);
                    }
                    emitter.onNext(fileTemp);
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.d("删除下载失败文件");
                    // The partial temp file is removed before the IOException is passed to
                    // onError.
                    if (fileTemp != null && fileTemp.exists()) {
                        fileTemp.delete();
                    }
                    emitter.onError(e);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (bis != null) {
                        try {
                            bis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, Emitter.BackpressureMode.BUFFER).compose(RxManager.<Object>rxSchedulerHelper()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Hides loading, then shows a download-failure message to the user.
                V view = getView();
                view.hideLoading();
                view.showErrorInfo("文件下载失败");
            }

            @Override
            public void onNext(Object o) {
                V view = getView();
                LogUtil.i("文件下载成功,准备展示文件。");
                // The final name is computed the same way as during the download, so the renamed
                // file lands where getFilePathAndShowFile will look for it next time.
                String fileName = getFileName(url);
                File newFile = new File(getCacheDir(), fileName);
                ((File) o).renameTo(newFile);
                // Order is hide loading, report completion, then display the renamed file.
                view.hideLoading();
                view.downloadComplete();
                view.displayFile(newFile);
            }
        });
        getCompositeSub().add(subscription);
    }

    /**
     * Adapts the HTTP connection to an Rx Subscription; unsubscribing sets the flag and
     * disconnects, and the flag is the only state isUnsubscribed reports.
     */
    private static class DownloadCall implements Subscription {
        private HttpURLConnection mConnection;
        boolean isUnsubscribed;

        DownloadCall(HttpURLConnection conn) {
            mConnection = conn;
        }

        @Override
        public void unsubscribe() {
            isUnsubscribed = true;
            if (mConnection != null) {
                mConnection.disconnect();
            }
        }

        @Override
        public boolean isUnsubscribed() {
            return isUnsubscribed;
        }
    }

    /**
     * Used both as the read buffer length and as the BufferedInputStream buffer size.
     */
    private static final int BUFFER_SIZE = 8096;

    @Override
    public void getFilePathAndShowFile(String filePath) {
        // A null or empty path returns without showing anything.
        if (TextUtils.isEmpty(filePath))
            return;
        //判断 filePath是云端路径还是本地路径，本地路径直接打开本地文件进行展示。
        File file;
        //如果以http开头
        if (HttpRequestUtil.isContainsHttp(filePath)) {
            // When mFileName is set, every URL maps to the same name, for example cache/123.pdf,
            // so any existing file with that name is shown instead of downloading.
            File newFile = new File(getCacheDir(), getFileName(filePath));
            if (newFile.exists()) {
                file = newFile;
            } else {
                LogUtil.i("文档从网络地址要先下载");
                downLoadFromNet(filePath);
                return;
            }
        } else {
            // A non-web path is used as given.
            file = new File(filePath);
        }
        LogUtil.i("文档从本地打开");
        ((FileDisplayContract.View) getView()).displayFile(file);
    }

    private String getCacheDir() {
        return mCacheDir != null ? mCacheDir : CacheUtil.getCloudPath();
    }

    private File getCacheFile(String url) {
        // Always under CacheUtil.getCloudPath(), whatever mCacheDir holds.
        File f = new File(CacheUtil.getCloudPath(), getFileName(url));
        return f;
    }

    private String getFileName(String url) {
        // With no file name set, a URL yields md5(url) + "." + the type DocUtil.getFileType
        // returns for it.
        return !TextUtils.isEmpty(mFileName) ? mFileName : (EncryptUtil.md5(url) + "." + DocUtil.getFileType(url));
    }

    @Override
    public void detach() {
        super.detach();
        // Pending progress messages are removed before the handler reference is cleared.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }
}
