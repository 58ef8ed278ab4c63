/*
 * The presenter changes the avatar by headIcon or updates profile fields, and the view exposes
 * only updateSuccess.
 */
package com.garleza.my.setting.contract;

import com.garleza.base.contract.ShowLoadView;

/**
 * 基本信息
 */
public interface MySettingInfoContract {
    interface Presenter {
        void changeHeader(String headIcon);

        /**
         * genderId is a boxed Integer, so null is accepted for it.
         */
        void updateUserInfo(Integer genderId, String birthday, String userName, String workTel);

    }

    interface View extends ShowLoadView {
        void updateSuccess();

    }
}
