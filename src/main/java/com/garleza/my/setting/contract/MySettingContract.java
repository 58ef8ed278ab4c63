/*
 * Each of the four presenter calls has one matching view callback, in the same order.
 */
package com.garleza.my.setting.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.my.setting.bean.MyEntrySetBean;

/**
 * 设置列表
 */
public interface MySettingContract {
    interface Presenter {
        void entrySetPage();

        void validateNewCompany();

        void appUserCancel();

        void pcLoginOut();

    }

    interface View extends ShowLoadView {
        void initSetPageDetails(MyEntrySetBean bean);

        /**
         * The result of the new-company check arrives as a plain string rather than a typed bean.
         */
        void validateNewCompanyResult(String authResult);

        void appUserCancelSuccess();

        void pcLoginOutSuccess();

    }
}
