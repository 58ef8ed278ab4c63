/*
 * Saves a remote image to local storage and reports the result to the view. saveImage shows
 * loading and runs downloadImage inside an RxJava map using RxManager's scheduler helper. When it
 * finishes, it hides loading and reports either failure or success with the copied file. The
 * subscription joins the presenter's composite. downloadImage fetches the image through Glide's
 * download-only request, then copies Glide's cached file into the cloud cache directory. It
 * returns null on any failure.
 */
package com.garleza.takephotoview.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.FutureTarget;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.util.RxManager;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.CacheUtil;
import com.garleza.takephotoview.contract.GalleryContract;
import com.garleza.ui.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class GalleryPresenter extends BasePresenter<GalleryContract.View> implements GalleryContract.Presenter {
    @Override
    public void saveImage(Context activity, FileBean fileBean) {
        // Only a weak reference is captured, so the pending work does not keep the context
        // reachable; once it is collected, get() yields null and downloadImage returns null.
        final WeakReference<Context> contextWeakReference = new WeakReference<Context>(activity);
        getView().showLoading();
        Subscription subscribe = Observable.just(fileBean).map(new Func1<FileBean, File>() {
            @Override
            public File call(FileBean fileBean) {
                return downloadImage(contextWeakReference.get(), fileBean.getFileUrl(), fileBean.getFileName());
            }
        }).compose(RxManager.<File>rxSchedulerHelper()).subscribe(new Action1<File>() {
            @Override
            public void call(File file) {
                GalleryContract.View view = getView();
                view.hideLoading();
                // A null file covers every failure path of downloadImage: a missing context, an
                // empty url or any exception.
                if (file == null) {
                    view.showErrorInfo("下载失败");
                } else {
                    // Both outcomes go through showErrorInfo; only success also passes the file to
                    // saveSuccess.
                    view.showErrorInfo("保存成功");
                    view.saveSuccess(file);
                }
            }
        });
        getCompositeSub().add(subscribe);
    }

    @Override
    public File downloadImage(Context activity, String url, String fileName) {
        File tempCloudPathFile = null;
        if (activity != null && !TextUtils.isEmpty(url)) {
            FutureTarget<File> target = null;
            RequestManager requestManager = Glide.with(activity);

            InputStream inputStream = null;
            OutputStream fileOutputStream = null;
            try {
                // submit() starts the download and get() blocks until Glide has the file, so this
                // method must not be called on the main thread.
                target = requestManager.downloadOnly().load(url).submit();
                File cacheFile = target.get();

                File fileDir = new File(CacheUtil.getCloudPath());
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }

                inputStream = new FileInputStream(cacheFile);
                // An empty fileName falls back to the current millis plus ".jpg", e.g.
                // "<millis>.jpg".
                tempCloudPathFile = FileUtil.createTempFile(CacheUtil.getCloudPath(), TextUtils.isEmpty(fileName) ? System.currentTimeMillis() + ".jpg" : fileName);
                fileOutputStream = new FileOutputStream(tempCloudPathFile);
                int count;
                byte[] bytes = new byte[1024];
                // Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the
                // loop.
                while ((count = inputStream.read(bytes)) > 0) {
                    fileOutputStream.write(bytes, 0, count);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // A destination created before the exception is deleted and null is returned, so
                // callers get either a fully copied file or null.
                if (tempCloudPathFile != null) {
                    tempCloudPathFile.delete();
                    tempCloudPathFile = null;
                }
            } finally {
                // Each stream is closed in its own try, so a failing close on one still lets the
                // other close.
                if (target != null) {
                    target.cancel(true);
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return tempCloudPathFile;
    }
}
