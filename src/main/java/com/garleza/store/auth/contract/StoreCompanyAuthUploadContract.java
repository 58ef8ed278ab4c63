/*
 * MVP contract for submitting company authentication with a verification code. verifyCode requests
 * a code for a mobile number, answered by sendVerifyCodeSuccess. checkVerifyCode takes the entered
 * value and the mobile, answered by checkVerifyCodeSuccess. addCompanyAuthen submits the form,
 * answered by uploadSuccess.
 */
package com.garleza.store.auth.contract;

import com.garleza.base.contract.BaseUploadViewN;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.store.auth.bean.StoreCompanyAuthUploadBean;

public interface StoreCompanyAuthUploadContract {

    interface Presenter{

        /**
         * 获取验证码
         * @param mobile
         */
        void verifyCode(String mobile);

        /**
         * 验证验证码是否正确
         * @param value
         * @param mobile
         */
        void checkVerifyCode(String value, String mobile);

        /**
         * 新增企业认证信息
         * @param bean
         */
        void addCompanyAuthen(StoreCompanyAuthUploadBean bean);
    }

    interface View extends ShowLoadView,BaseUploadViewN{

        /**
         * 发送验证码成功
         */
        void sendVerifyCodeSuccess();

        /**
         * 验证码验证成功
         */
        void checkVerifyCodeSuccess();

        /**
         * 上传成功
         */
        void uploadSuccess();
    }
}
