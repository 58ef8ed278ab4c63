/*
 * Links the industry picker to its presenter: queryIndustryList requests the industries, and the
 * view receives the parsed list in initIndustryData.
 */
package com.garleza.my.company.auth.net;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.my.company.auth.bean.CompanyQueryIndustryListBean;

import java.util.List;

public interface CompanyChooseIndustryContract {

    interface View extends ShowLoadView {
        void initIndustryData(List<CompanyQueryIndustryListBean> list);
    }

    interface Presenter {
        void queryIndustryList();
    }
}
