/*
 * Purchase confirmation contract. The presenter loads buy info for an order number, and the view
 * receives it. The same view also handles loading, permission requests, the payment callbacks of
 * PayContract.View and finishing through BaseFinishView.
 */
package com.garleza.my.companyapproval.contract;

import com.garleza.base.contract.BaseFinishView;
import com.garleza.base.contract.BaseRequestPermissionView;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.my.companyapproval.bean.InitSureBuyInfoBean;
import com.garleza.pay.PayContract;

public interface SureBuyInfoContract {


    interface View extends ShowLoadView, BaseRequestPermissionView, PayContract.View, BaseFinishView {

        void onGetbuyInfoSuccess(InitSureBuyInfoBean data);
    }

    interface Presenter {
        void getbuyInfo(String orderSn);
    }
}
