/*
 * Upload success callback that hands the view an untyped result object.
 */
package com.garleza.base.contract;

public interface BaseUploadSuccessCallBackView2 {
    void uploadSuccess(Object o);
}
