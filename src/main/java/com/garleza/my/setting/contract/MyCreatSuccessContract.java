/*
 * The presenter switches company by id, and the view, which can show loading, receives the
 * resulting UserInfo.
 */
package com.garleza.my.setting.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.model.bean.UserInfo;

/**
 * 切换公司
 */
public interface MyCreatSuccessContract {
    interface Presenter {
        void changeCompany(String companyId);
    }

    interface View extends ShowLoadView {
        void changeCompanySuccess(UserInfo info);
    }
}
