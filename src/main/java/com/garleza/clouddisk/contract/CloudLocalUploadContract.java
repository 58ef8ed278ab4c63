/*
 * Pairs the view and presenter for uploading files to the cloud disk. The presenter uploads a list
 * of file paths under a long mode value, queries a page of cloud files with a CloudQueryCloudBean
 * filter, and pages local files. The view receives list data and upload success callbacks, and
 * uploadError receives the failing BaseResponse.
 */
package com.garleza.clouddisk.contract;

import com.garleza.base.contract.BaseUploadSuccessCallBackView;
import com.garleza.base.contract.ListDataView;
import com.garleza.clouddisk.bean.CloudQueryCloudBean;
import com.garleza.model.bean.BaseResponse;

import java.util.List;

public interface CloudLocalUploadContract {

    interface View extends ListDataView, BaseUploadSuccessCallBackView {

        /**
         * 上传失败
         */
        void uploadError(BaseResponse baseResponse);
    }

    interface Presenter {

        /**
         * 上传至云盘
         */
        void uploadCloudDiskFiles(List<String> filePaths, long fileMode);

        /**
         * 查询云端文件列表
         */
        void queryCloudDiskListPage(int type, CloudQueryCloudBean bean);

        /**
         * 本地文件
         */
        void queryLocalFile(int pageno, int pageSize);

    }
}
