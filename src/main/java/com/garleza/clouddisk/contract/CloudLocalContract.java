/*
 * Pairs the view and presenter of the local-files screen. The presenter pages through local files,
 * uploads to the cloud, deletes, saves to the album and checks a file's cloud sync state. The view
 * takes list data through ListDataView and upload progress through the two upload interfaces, and
 * it has one callback for each finished upload, delete, album save and state check.
 */
package com.garleza.clouddisk.contract;

import com.garleza.base.contract.BaseUploadSuccessView;
import com.garleza.base.contract.ListDataView;
import com.garleza.workflow.contract.BaseUploadFileViewN;

public interface CloudLocalContract {

    interface View extends ListDataView, BaseUploadFileViewN, BaseUploadSuccessView {

        void onUploadSuccessful();

        void onDeleteSuccessful();

        void onSaveToAlbumSuccessful();

        void onCheckResult();
    }

    interface Presenter {

        /**
         * 查询本地文件列表
         */
        void queryLocalFile(int page, int pageSize);

        /**
         * 上传至云盘
         */
        void uploadCloud(Object bizId);

        /**
         * 删除文件
         */
        void deleteFile(String fileId);

        /**
         * 保存到相册
         */
        void saveToAlbum(String fileUrl, String fileName, boolean isCloudFile);


        /**
         * 检查云端同步状态
         *
         * @param fileId 云端文件id
         */
        void checkUploadState(long fileId);

    }
}
