/*
 * Pairs the authentication screen with its presenter: initAuthen feeds the saved record to
 * initAuthInfoData, and addCompanyAuthen ends in uploadSuccess once the server accepts the form.
 */
package com.garleza.my.company.auth.net;

import com.garleza.base.contract.BaseUploadViewN;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.my.company.auth.bean.AuthResultBean;
import com.garleza.my.company.auth.bean.CompanyAuthUploadBean;

public interface CompanyAuthContract {

    interface View extends ShowLoadView, BaseUploadViewN {
        //初始化页面数据
        void initAuthInfoData(AuthResultBean bean);

        void uploadSuccess();
    }

    interface Presenter {
        void initAuthen();

        void addCompanyAuthen(CompanyAuthUploadBean bean);
    }
}
