/*
 * Upload MVP pair: the view shows loading and errors, learns of success and can finish.
 */
package com.garleza.base.contract;

public interface BaseUploadDataContract {

    interface Presenter {
        void saveUploadData(Object o);

        void uploadSuccess();
    }

    interface View extends ShowLoadView, BaseUploadSuccessView {

    }

}
