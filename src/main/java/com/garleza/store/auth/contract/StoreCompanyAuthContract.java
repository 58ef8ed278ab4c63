/*
 * MVP contract for the company authentication form. initAuthen loads the option lists and passes
 * them to initAuthInfoData. addCompanyAuthen submits a StoreCompanyAuthUploadBean, and
 * uploadSuccess reports that it went through. The view also inherits the upload callbacks of
 * BaseUploadViewN.
 */
package com.garleza.store.auth.contract;

import com.garleza.base.contract.BaseUploadViewN;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.store.auth.bean.StoreCompanyAuthUploadBean;
import com.garleza.store.auth.bean.StoreInitAuthInfoBean;

public interface StoreCompanyAuthContract {

    interface Presenter{

        /**
         * 初始化认证信息
         */
        void initAuthen();

        /**
         * 新增企业认证信息
         * @param bean
         */
        void addCompanyAuthen(StoreCompanyAuthUploadBean bean);

    }

    interface View extends ShowLoadView,BaseUploadViewN{

        /**
         * 初始化信息
         * @param bean
         */
        void initAuthInfoData(StoreInitAuthInfoBean bean);

        /**
         * 上传成功
         */
        void uploadSuccess();
    }
}
