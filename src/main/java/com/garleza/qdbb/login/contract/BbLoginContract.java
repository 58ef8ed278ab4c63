/*
 * Login screen contract. The presenter logs in with mobile and password and queries the market.
 * The view receives success, error, a first-login case carrying the mobile, and the market result
 * bean.
 */
package com.garleza.qdbb.login.contract;

import com.garleza.base.bean.BaseProjectMarketBean;
import com.garleza.base.contract.ShowLoadView;

/**
 * 登录
 *
 */

public interface BbLoginContract {

    interface View extends ShowLoadView {
        void loginSuccess();

        void loginError();

        void firstLogin(String mobile);

        void isUpMarket(BaseProjectMarketBean bean);
    }

    interface Presenter {
        /**
         * 登录
         *
         * @param mobile
         * @param password
         */
        void login(String mobile, String password);

        //校验用户手机号是否存在云市场
        void queryMarket();
    }
}
