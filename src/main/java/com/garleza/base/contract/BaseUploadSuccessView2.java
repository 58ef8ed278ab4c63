/*
 * Joins the object-carrying upload success callback with closing the activity.
 */
package com.garleza.base.contract;

public interface BaseUploadSuccessView2 extends BaseFinishView, BaseUploadSuccessCallBackView2 {

}
