/*
 * MVP contract that reads back a person's saved authentication data with queryPerson and passes it
 * to initPersonal, as the same bean type used for submission.
 */
package com.garleza.store.auth.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.store.auth.bean.StorePersonalAuthUploadBean;

public interface StorePersonalAuthInfoContract {

    interface Presenter{

        /**
         * 获取个人信息
         */
        void queryPerson();
    }

    interface View extends ShowLoadView{

        /**
         * 初始化个人信息
         * @param bean
         */
        void initPersonal(StorePersonalAuthUploadBean bean);
    }
}
