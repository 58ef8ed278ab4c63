/*
 * Contract for listing the user's companies and switching between them. The View gets the company
 * list, and then an updated UserInfo once changeCompany succeeds, plus loading calls.
 */
package com.garleza.home.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.home.bean.AppCompanyListBean;
import com.garleza.model.bean.UserInfo;

import java.util.List;

public interface MineContract {

    interface Presenter {
        void queryMyCompanyList();

        void changeCompany(String companyId);
    }

    interface View extends ShowLoadView {
        void initCompanyList(List<AppCompanyListBean> data);

        void changeCompanySuccess(UserInfo bean);
    }
}
