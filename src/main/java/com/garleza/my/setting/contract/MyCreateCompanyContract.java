/*
 * The presenter submits a company registration, and the view receives the created company as a
 * MyCreateCompanyBean.
 */
package com.garleza.my.setting.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.my.setting.bean.MyCreateCompanyBean;

/**
 * 我的设置创建公司
 */
public interface MyCreateCompanyContract {
    interface Presenter {
        /**
         * Takes nine string arguments in fixed positional order, so swapping two still compiles
         * but sends the values under the wrong fields.
         */
        void addCompanyRegister(String companyName, String companyIdentifyNum, String companyLegalName, String companyLegalIdentifyNumber,
                                String companyAddress, String companyPhoneNumber, String companyContactName, String companyEmail, String companyBusinessScope);

    }

    interface View extends ShowLoadView {
        void addCompanySuccess(MyCreateCompanyBean bean);
    }
}
