/*
 * MVP contract for personal authentication. getCode requests a verification code, answered by
 * getCodeSuccess. uploadPersonalImg takes the local photo path together with the form bean, while
 * uploadPersonalInfo takes the bean alone. uploadSuccess reports a completed submission.
 */
package com.garleza.store.auth.contract;

import com.garleza.base.contract.BaseUploadViewN;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.store.auth.bean.StorePersonalAuthUploadBean;

public interface StorePersonalAuthContract {

    interface Presenter{

        /**
         * 获取验证码
         */
        void getCode();

        /**
         * 上传照片
         * @param imgPath
         * @param bean
         */
        void uploadPersonalImg(String imgPath, StorePersonalAuthUploadBean bean);

        /**
         * 完善个人信息
         * @param bean
         */
        void uploadPersonalInfo(StorePersonalAuthUploadBean bean);
    }

    interface View extends ShowLoadView,BaseUploadViewN{

        /**
         * 上传成功
         */
        void uploadSuccess();

        /**
         * 获取验证码成功
         */
        void getCodeSuccess();
    }
}
