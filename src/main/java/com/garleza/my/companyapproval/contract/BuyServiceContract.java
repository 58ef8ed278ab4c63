/*
 * Contract for buying a service. The presenter loads the purchase form info, the latest order and
 * the submission result, and hands each to its own view callback. The view also takes on
 * PayContract.View and ShowErrorView, so one screen handles form, order, payment and error
 * callbacks.
 */
package com.garleza.my.companyapproval.contract;

import com.garleza.base.contract.ShowErrorView;
import com.garleza.model.bean.BaseResponse;
import com.garleza.my.companyapproval.bean.InitBuyServiceBean;
import com.garleza.my.companyapproval.bean.PayOrderInfoBean;
import com.garleza.my.companyapproval.bean.PayOrderUploadBean;
import com.garleza.pay.PayContract;

public interface BuyServiceContract {


    interface View extends ShowErrorView, PayContract.View {
        void initOrderList(String productId);

        void onGetBuyFormInfoSuccess(InitBuyServiceBean bean);

        void initOrderInfo(PayOrderInfoBean data);

        void submitSuccess(BaseResponse<String> data);
    }

    interface Presenter {
        void getBuyFormInfo();

        void getLastOrder();

        void submitBuy(PayOrderUploadBean uploadeBean);
    }
}
