package com.garleza.takephotoview.contract;

import android.content.Context;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.model.bean.FileBean;

import java.io.File;

/**
 * Contract between the gallery screen and its presenter for saving a remote image to local
 * storage.
 */
public interface GalleryContract {
    /**
     * saveSuccess is called only after a non-null file has been returned.
     */
    interface View extends ShowLoadView {
        /**
         * 保存成功
         *
         * @param file
         */
        void saveSuccess(File file);
    }

    /**
     * GalleryPresenter's downloadImage blocks on the fetch, so it must run off the main thread.
     */
    interface Presenter {
        /**
         * 保存图片
         *
         * @param activity
         * @param fileBean
         */
        void saveImage(Context activity, FileBean fileBean);

        /**
         * 下载图片
         *
         * @param activity
         * @param url
         * @param fileName
         * @return
         */
        File downloadImage(Context activity, String url, String fileName);
    }
}
