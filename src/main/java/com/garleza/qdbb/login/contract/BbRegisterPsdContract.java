/*
 * Registration by password contract. Its view reuses all the login view callbacks plus permission
 * request results. Its presenter can log in with mobile and password or register from an upload
 * bean.
 */
package com.garleza.qdbb.login.contract;

import com.garleza.base.contract.BaseRequestPermissionView;
import com.garleza.qdbb.login.bean.BbRegisterUploadBean;

/**
 * 密码登录
 *
 */

public interface BbRegisterPsdContract {

    interface View extends BbLoginContract.View, BaseRequestPermissionView {

    }

    interface Presenter {

        /**
         * 登录
         *
         * @param mobile
         * @param password
         */
        void login(String mobile, String password);

        void bbRegister(BbRegisterUploadBean bean);
    }
}
