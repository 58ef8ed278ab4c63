/*
 * Contract for the settings screen: the presenter loads the user's profile into initSettingDate,
 * sends profile edits that end in updateSuccess, and uploads a new avatar from a local path.
 */
package com.garleza.store.setting.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.store.setting.bean.StoreSettingInfoBean;

public interface StoreSettingContract {
    interface View extends ShowLoadView {
        /***
         * 初始化数据
         *
         * @param infoBean
         */
        void initSettingDate(StoreSettingInfoBean infoBean);

        /***
         * 修改成功
         */
        void updateSuccess();
    }

    /**
     * changeHeader takes the path of a local image file, which is uploaded before the profile
     * update that stores its URL.
     */
    interface Presenter {

        /***
         * 查询用户个人信息
         */
        public void querySaasUserById();

        /***
         * 更改用户信息
         * @param sex
         * @param birthDay
         * @param name
         */
        public void updateUserInfo(Integer sex, String birthDay, String name);

        /***
         * 修改头像
         * @param path
         */
        public void changeHeader(String path);
    }
}
