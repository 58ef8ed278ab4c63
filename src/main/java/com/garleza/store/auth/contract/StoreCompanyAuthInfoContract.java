/*
 * MVP contract that loads the saved company authentication record with getCompanyAuth and hands it
 * to initCompanyInfo for display.
 */
package com.garleza.store.auth.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.store.auth.bean.StoreCompanyAuthInfoBean;

public interface StoreCompanyAuthInfoContract {

    interface Presenter{

        void getCompanyAuth();
    }

    interface View extends ShowLoadView{

        void initCompanyInfo(StoreCompanyAuthInfoBean bean);
    }
}
