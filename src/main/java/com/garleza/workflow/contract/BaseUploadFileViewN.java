package com.garleza.workflow.contract;

import com.garleza.base.contract.BaseUploadViewN;

/**
 * 上传图片回调
 */
public interface  BaseUploadFileViewN extends BaseUploadViewN {
}
