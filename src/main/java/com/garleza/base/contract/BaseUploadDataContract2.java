/*
 * Variant upload pair whose success callback carries an object and whose view adds a network-error
 * dialog.
 */
package com.garleza.base.contract;

public interface BaseUploadDataContract2 {

    interface Presenter {
        void saveUploadData(Object o);

        void uploadSuccess();
    }

    interface View extends ShowLoadView, BaseUploadSuccessView2 {

        void showNetErrowDialog();
    }


}
