/*
 * Streams an update package into a file on its own thread and reports to an UpdateContract.View.
 * execute() must run first: it builds the Retrofit call and starts the thread that runs run().
 * Progress and completion reach the main thread through HandlerUtil. detach() may come from any
 * thread; it clears the shared view and cancels the call.
 */
package com.garleza.update;

import com.garleza.base.util.HandlerUtil;
import com.garleza.model.api.ApiService;
import com.garleza.model.api.ApiServiceModule;
import com.garleza.model.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * @description: 安装包下载。在子线程写入文件，进度(0~100)和下载完成回到主线程通知 View；
 * 下载失败在子线程通知（UpdateActivity 自行切回主线程）
 */
class UpdateDownloader implements Runnable {

    private static final int BUFFER_SIZE = 8192;

    private final String mUrl;
    private final File mFile;
    /**
     * Volatile because detach() writes it while the download thread and the posted runnables read
     * it; each reader copies it to a local before the null check.
     */
    private volatile UpdateContract.View mView;
    private Call<ResponseBody> mCall;

    UpdateDownloader(String url, File file, UpdateContract.View view) {
        mUrl = url;
        mFile = file;
        mView = view;
    }

    /**
     * 开始下载
     */
    void execute() {
        mCall = ApiServiceModule.getApiService(ApiService.class).download(mUrl);
        new Thread(this, "UpdateDownloader").start();
    }

    /**
     * 停止下载，之后不再回调 View
     */
    void detach() {
        // Cleared before cancelling, so the failure that the cancel causes in run() finds no view
        // to notify.
        mView = null;
        if (mCall != null) {
            mCall.cancel();
        }
    }

    @Override
    public void run() {
        InputStream in = null;
        OutputStream out = null;
        try {
            Response<ResponseBody> response = mCall.execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("download fail, code:" + response.code());
            }
            // This is -1 when the length is unknown, which keeps progress at 0 until the forced
            // 100 after the loop.
            long total = body.contentLength();
            in = body.byteStream();
            out = new FileOutputStream(mFile);
            byte[] buffer = new byte[BUFFER_SIZE];
            long current = 0;
            int last = -1;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                // Long arithmetic avoids overflow: 8192 of 20000 bytes gives 819200 / 20000 = 40.
                // Only a changed value is posted, so each whole percent reaches the view once.
                int progress = total > 0 ? (int) (current * 100 / total) : 0;
                if (progress != last) {
                    last = progress;
                    postProgress(progress);
                }
            }
            // Closed before completion is announced, so the file is complete when the view gets
            // it; setting it to null keeps finally from closing it a second time.
            out.close();
            out = null;
            if (last != 100) {
                postProgress(100);
            }
            HandlerUtil.post(new Runnable() {
                @Override
                public void run() {
                    UpdateContract.View view = mView;
                    if (view != null) {
                        view.downloadCompleter(mFile);
                    }
                }
            });
        } catch (IOException e) {
            LogUtil.e("下载失败:" + e);
            // Drops the partial file. This error report runs on the download thread, not the main
            // thread.
            mFile.delete();
            UpdateContract.View view = mView;
            if (view != null) {
                view.fileDownloadError();
            }
        } finally {
            close(in);
            close(out);
        }
    }

    private void postProgress(final int progress) {
        HandlerUtil.post(new Runnable() {
            @Override
            public void run() {
                UpdateContract.View view = mView;
                if (view != null) {
                    view.updateProgress(progress);
                }
            }
        });
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
