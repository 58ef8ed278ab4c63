/*
 * The presenter loads the company list and sets a main company by id, and the list view receives
 * the resulting UserInfo on success.
 */
package com.garleza.my.setting.contract;

import com.garleza.base.contract.ListDataView;
import com.garleza.model.bean.UserInfo;

/**
 * 切换公司
 */
public interface MyChangeCompanyContract {
    interface Presenter {
        void queryMyCompanyList();

        void setUpMainCompany(String companyId);
    }

    interface View extends ListDataView {
        void setMainCompanySuccess(UserInfo info);
    }
}
