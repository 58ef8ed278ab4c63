/*
 * Contract for loading a company's details by id: initRegulateCompanyInfo on the presenter, with
 * the result sent to initCompanyInfo.
 */
package com.garleza.supervise.apply.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.supervise.apply.bean.SuperviseCompanyInfoBean;

public interface SuperviseCompanyInfoContract {

    interface View extends ShowLoadView {

        void initCompanyInfo(SuperviseCompanyInfoBean bean);
    }

    interface Presenter {

        void initRegulateCompanyInfo(String id);
    }
}
