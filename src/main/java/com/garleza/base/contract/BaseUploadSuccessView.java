/*
 * Joins the no-argument upload success callback with closing the activity.
 */
package com.garleza.base.contract;

public interface BaseUploadSuccessView extends BaseFinishView, BaseUploadSuccessCallBackView {

}
