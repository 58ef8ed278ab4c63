package com.garleza.base.contract;

/**
 * Web中使用的接口
 */
public interface BaseWebIView extends ShowLoadView, BaseRequestPermissionView, BaseUploadViewN {

}
