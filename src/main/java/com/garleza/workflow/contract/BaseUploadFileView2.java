/*
 * Upload result callback: success passes two untyped objects, and failure carries no details.
 */
package com.garleza.workflow.contract;

/**
 * 上传文件的回调,带额外回调参数
 */
public interface BaseUploadFileView2 {
    void uploadFileSuccess(Object param1,Object param2);
    void uploadError();
}
