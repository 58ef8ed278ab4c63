/*
 * Contract for submitting feedback. The presenter sends one feedback bean, and the view, which
 * also handles permission requests and loading, is told once the upload succeeds.
 */
package com.garleza.my.companyapproval.contract;

import com.garleza.base.contract.BaseRequestPermissionView;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.my.companyapproval.bean.UsercentUploadAdviceBean;

public interface MyAdviceContract {
    interface View extends ShowLoadView, BaseRequestPermissionView {
        /**
         * Takes no argument, so the view never sees the server response.
         */
        void uploadSuccess();
    }

    interface Presenter {
        void addSysFeedback(UsercentUploadAdviceBean uploadAdviceBean);
    }
}
