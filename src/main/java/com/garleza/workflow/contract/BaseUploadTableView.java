package com.garleza.workflow.contract;

import com.garleza.base.contract.BaseUploadSuccessCallBackView2;

/**
 * 新建审批上传额外参数通用回调
 */
public interface BaseUploadTableView extends BaseUploadSuccessCallBackView2 {

}
