/*
 * MVP contract for the authentication centre screen. The presenter fetches the overall, personal
 * and company states, and the view receives the personal and company states as int codes.
 */
package com.garleza.store.auth.contract;

import com.garleza.base.contract.ShowLoadView;

public interface StoreMyAuthenticationContract {

    interface Presenter {
        /**
         * 获取认证状态中心
         */
        void initAuthState();

        /**
         * 获取个人认证状态
         */
        void getPersonalAuthCenter();

        /**
         * 获取企业认证状态
         */
        void getCompanyAuthState();


    }

    interface View extends ShowLoadView {
        /**
         * 设置个人信息
         *
         * @param state
         */
        void initPersonalAuthState(int state);


        void initCompanyAuthState(int state);

    }
}
