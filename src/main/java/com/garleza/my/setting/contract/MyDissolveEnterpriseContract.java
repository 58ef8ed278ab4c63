/*
 * The presenter loads company details without taking an id, and the view receives them through
 * initCompanyInfo.
 */
package com.garleza.my.setting.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.my.company.auth.bean.MyCompanyDetailBean;

/**
 * 解散企业
 */
public interface MyDissolveEnterpriseContract {
    interface Presenter {
        void queryCompanyInfo();
    }

    interface View extends ShowLoadView {
        void initCompanyInfo(MyCompanyDetailBean bean);
    }
}
