/*
 * Resolves a document path to a local file, downloading it over HTTP when it is remote and not yet
 * cached. getFilePathAndShowFile picks the source. downLoadFromNet streams the body into a ".temp"
 * file inside an Rx emitter and sends progress percentages as message codes to a main-looper
 * handler, which forwards them to the view. On success it renames the temp file and hands it to
 * the view. getFileName gives the name shared by the cache check, the temp file and the final
 * file, so setFileName and setCacheDir should be called before a path is shown.
 */
package com.garleza.base.pdf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.util.RxManager;
import com.garleza.base.util.WeakHandler;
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

public class FileDisplayPresenter<V extends FileDisplayContract.View> extends BasePresenter<V> implements FileDisplayContract.Presenter {

    private static final int BUFFER_SIZE = 8096;
    private String mFileName;
    private String mCacheDir;

    /**
     * Progress arrives as msg.what, a percentage up to 100; the view is fetched per message, so
     * messages arriving with no view are dropped.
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

    public FileDisplayPresenter() {
    }

    public FileDisplayPresenter(String tempName) {
        mFileName = tempName;
    }

    public void setFileName(String tempName) {
        mFileName = tempName;
    }

    public void setCacheDir(String dir) {
        mCacheDir = dir;
    }

    @Override
    public void downLoadFromNet(String url) {
        showLoading(true);
        Subscription subscription = Observable.create(new Action1<Emitter<Object>>() {
            @Override
            public void call(Emitter<Object> emitter) {
                // Cache dir and handler are read once up front; the handler copy is null if detach
                // ran first, which the null checks below allow.
                final String cacheDir = getCacheDir();
                final WeakHandler handler = mHandler;
                FileOutputStream outputStream = null;
                InputStream inputStream = null;
                BufferedInputStream input = null;
                File fileTemp = null;
                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                    httpURLConnection.setRequestProperty("Accept", "application/*");
                    httpURLConnection.setConnectTimeout(10000);
                    httpURLConnection.connect();
                    // Registering the connection as the emitter's subscription means unsubscribing
                    // disconnects it, tearing down the stream this loop reads.
                    emitter.setSubscription(new DownloadCall(httpURLConnection));
                    // getContentLength() is -1 when the server sends no length; fileLength is then
                    // not positive, no intermediate progress goes out and only the final 100 is
                    // sent.
                    int contentLength = httpURLConnection.getContentLength();
                    //这里就是请求数据了
                    final InputStream inputStreamTemp = httpURLConnection.getInputStream();
                    inputStream = inputStreamTemp;
                    int fileLength = contentLength;
                    byte[] buffer = new byte[BUFFER_SIZE];
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStreamTemp, BUFFER_SIZE);
                    input = bufferedInputStream;

                    File file = new File(cacheDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String filename = getFileName(url);
                    // Data goes to the name plus ".temp", so a partial download never sits under
                    // the name that getFilePathAndShowFile checks for.
                    fileTemp = new File(cacheDir, filename + ".temp");
                    if (!fileTemp.exists()) {
                        fileTemp.createNewFile();
                    }
                    final File fileTempTemp = fileTemp;
                    // This FileOutputStream constructor truncates any leftover temp file from an
                    // earlier attempt.
                    final FileOutputStream fileOutputStream = new FileOutputStream(fileTempTemp);
                    outputStream = fileOutputStream;
                    int readLength;
                    long curLength = 0;
                    long lastTime = System.currentTimeMillis();
                    int progress;
                    while ((readLength = bufferedInputStream.read(buffer, 0, BUFFER_SIZE)) != -1) {
                        //读取输入流并写入到输出流
                        fileOutputStream.write(buffer, 0, readLength);
                        curLength += readLength;
                        long currentTime = System.currentTimeMillis();
                        // Throttled to at most one message per 900 ms. Example: 40960 bytes read
                        // of 102400 gives 40960 * 100 / 102400 = 40; the long arithmetic keeps
                        // curLength * 100 from overflowing int.
                        if (fileLength > 0 && (currentTime - lastTime) >= 900L) {
                            lastTime = currentTime;
                            progress = (int) (curLength * 100 / fileLength);
                            if (handler != null) {
                                handler.sendEmptyMessage(progress);
                            }
                        }
                    }
                    if (handler != null) {
                        handler.sendEmptyMessage(100);
                    }
                    emitter.onNext(fileTemp);
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.d("删除下载失败文件");
                    //结束时，没有返回需要显示的文件信息，就需要将缓存文件删除了
                    if (fileTemp != null && fileTemp.exists()) {
                        fileTemp.delete();
                    }
                    emitter.onError(e);
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, Emitter.BackpressureMode.BUFFER)
                .compose(RxManager.<Object>rxSchedulerHelper()
                ).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                V view = getView();
                if (view != null) {
                    view.hideLoading();
                    view.showErrorInfo("文件下载失败");
                }
            }

            @Override
            public void onNext(Object o) {
                V view = getView();
                LogUtil.i("文件下载成功,准备展示文件。");
                //说明下载成功，那么将下载后的临时文件改名
                String filename = getFileName(url);
                final File pdfFile = new File(getCacheDir(), filename);
                File tempFile = (File) o;
                //将文件重命名
                tempFile.renameTo(pdfFile);
                view.hideLoading();
                view.downloadComplete();
                view.displayFile(pdfFile);
            }
        });
        // Kept in the presenter's composite subscription so it can be unsubscribed along with the
        // others.
        getCompositeSub().add(subscription);
    }

    /**
     * Lets an Rx unsubscribe cancel the blocking download by disconnecting the HTTP connection;
     * isUnsubscribed only records that unsubscribe was called.
     */
    private static class DownloadCall implements Subscription {

        private HttpURLConnection mConnection;
        boolean isUnsubscribed;

        DownloadCall(HttpURLConnection connection) {
            mConnection = connection;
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

    @Override
    public void getFilePathAndShowFile(String pdfPath) {
        // Null or empty paths do nothing. A path that HttpRequestUtil.isContainsHttp accepts is
        // looked up in the cache dir under getFileName and downloaded only when missing. Any other
        // path is opened as a local file.
        if (!TextUtils.isEmpty(pdfPath)) {
            File filePath;
            if (HttpRequestUtil.isContainsHttp(pdfPath)) {
                String fileName = getFileName(pdfPath);
                filePath = new File(getCacheDir(), fileName);
                if (!filePath.exists()) {
                    LogUtil.i("文档从网络地址要先下载");
                    downLoadFromNet(pdfPath);
                    return;
                }
            } else {
                filePath = new File(pdfPath);
            }
            LogUtil.i("文档从本地打开");
            getView().displayFile(filePath);
        }
    }

    /**
     * setCacheDir overrides the CacheUtil.getCloudPath() default; the download, the rename and the
     * cache check all resolve the directory here.
     */
    private String getCacheDir() {
        return mCacheDir != null ? mCacheDir : CacheUtil.getCloudPath();
    }

    private File getCacheFile(String url) {
        File file = new File(CacheUtil.getCloudPath(), getFileName(url));
        return file;
    }

    private String getFileName(String url) {
        String fileName;
        // Only the last path segment of mFileName is kept, e.g. "a/b/report.pdf" gives
        // "report.pdf", so the file always lands directly in the cache dir; "." and ".." fall
        // through to the hashed name.
        String name = TextUtils.isEmpty(mFileName) ? null : new File(mFileName).getName();
        if (!TextUtils.isEmpty(name) && !".".equals(name) && !"..".equals(name)) {
            fileName = name;
        } else {
            // Without a usable name, the MD5 of url joined to DocUtil.getFileType(url) gives a
            // stable name, so the same url maps to the same cache file.
            fileName = EncryptUtil.md5(url) + "." + DocUtil.getFileType(url);
        }
        return fileName;
    }

    @Override
    public void detach() {
        super.detach();
        // Pending progress messages are removed and the field is cleared; a running download keeps
        // its own handler reference, and handleMessage then finds no view.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }
}
