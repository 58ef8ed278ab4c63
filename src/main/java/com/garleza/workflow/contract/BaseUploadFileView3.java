/*
 * Upload result callback: success gives raw URL and id lists plus the File, and failure has no
 * arguments.
 */
package com.garleza.workflow.contract;

import java.io.File;
import java.util.List;

/**
 * 上传文件的回调,带额外回调参数
 */
public interface BaseUploadFileView3 {
    void uploadFileSuccess(List fileUrls, List fileIds, File file);
    void uploadError();
}
