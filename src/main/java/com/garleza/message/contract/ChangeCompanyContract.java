/*
 * Defines the view and presenter pair for listing and switching companies. The view gets list-data
 * callbacks plus the UserInfo returned after a switch.
 */
package com.garleza.message.contract;

import com.garleza.base.contract.ListDataView;
import com.garleza.model.bean.UserInfo;

/**
 * 其他企业
 */
public interface ChangeCompanyContract {

    interface View extends ListDataView {
        /**
         * 切换企业成功
         */
        void changeCompanySuccess(UserInfo userInfo);
    }

    interface Presenter {
        /**
         * 查询当前企业以外的企业
         */
        void queryMyCompanyList();

        /**
         * 切换到该企业
         */
        void changeCompany(String companyId);
    }
}
