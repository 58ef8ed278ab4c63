/*
 * Pairs the view and presenter of the user's cloud-disk screen. The presenter uploads paths,
 * queries cloud files by type and int id, deletes by file id, and downloads a FileBean with a flag
 * saying whether to open it. The view extends the list, upload-success and file-display views and
 * adds callbacks for delete, upload error, download success or failure, and a finished query
 * carrying capacity and page data.
 */
package com.garleza.clouddisk.contract;

import com.garleza.base.contract.BaseUploadSuccessCallBackView;
import com.garleza.base.contract.ListDataView;
import com.garleza.clouddisk.bean.CloudResponseBean;
import com.garleza.docviewer.contract.FileDisplayContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.FileBean;

import java.util.List;

public interface CloudMyCloudContract {

    interface View extends ListDataView, BaseUploadSuccessCallBackView, FileDisplayContract.View {
        void onDeleteSuccessful();

        void uploadError(BaseResponse baseResponse);

        void onDownLoadSuccessful(FileBean fileBean, boolean opnFile);

        void onDownLoadError();

        void onQuerySuccessful(CloudResponseBean cloudResponseBean);

    }

    interface Presenter {

        /**
         * 上传至云盘
         */
        void uploadCloudDiskFiles(List<String> filePaths, long fileMode);

        /**
         * 查询云端文件列表
         */
        void queryCloudDiskListPage(int type, int bizId);

        /**
         * 删除文件
         */
        void deleteCloudDiskFile(String fileId);

        /**
         * 预览文件
         */
        void download(FileBean fileBean, boolean opnFile);
    }
}
