/*
 * Callback telling a view that an upload succeeded, with no payload.
 */
package com.garleza.base.contract;

public interface BaseUploadSuccessCallBackView {
    void uploadSuccess();
}
