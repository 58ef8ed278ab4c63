/*
 * Declares the company detail screen's four requests and the view callback each one ends in: order
 * end time, order state, personal-centre auth state, and company summary.
 */
package com.garleza.my.company.auth.net;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.my.company.auth.bean.AuthResultBean;
import com.garleza.my.company.auth.bean.MyCompanyDetailBean;

public interface CompanyDetailContract {

    interface View extends ShowLoadView {

        void initOrderEndTime(String endTime);

        /**
         * isRenew is not sent to the server; the presenter returns it unchanged beside the auth
         * record.
         */
        void setCompanyOrderState(boolean isRenew, AuthResultBean bean);

        void initPersonCenter(AuthResultBean bean);

        void initCompanyInfo(MyCompanyDetailBean companyDetailBean);
    }

    interface Presenter {
        void getLastOrder();

        void getCompanyOrderState(boolean isRenew);

        void getQdtCompanyAuthState();

        void queryCompanyInfo();

    }
}
