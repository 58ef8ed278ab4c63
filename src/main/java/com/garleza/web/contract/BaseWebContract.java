/*
 * Pairs a web screen view with a presenter. The view can show loading, request permissions and
 * upload. A login call on the presenter reports the user back through loginSuccess.
 */
package com.garleza.web.contract;

import com.garleza.base.contract.BaseRequestPermissionView;
import com.garleza.base.contract.BaseUploadViewN;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.model.bean.UserInfo;

public interface BaseWebContract {
    interface View extends ShowLoadView, BaseRequestPermissionView, BaseUploadViewN {

        void loginSuccess(UserInfo userInfo);

    }

    interface Presenter{
        void login();
    }
}
