/*
 * Pairs a presenter that loads one order's details by its number with a view that shows loading
 * and receives the result as an InitSureBuyInfoBean.
 */
package com.garleza.my.companyapproval.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.my.companyapproval.bean.InitSureBuyInfoBean;

public interface OrderDetailContract {
    interface View extends ShowLoadView {

        void onGetOrderDetailSuccess(InitSureBuyInfoBean data);
    }

    interface Presenter {
        void getOrderDetail(String sn);
    }
}
