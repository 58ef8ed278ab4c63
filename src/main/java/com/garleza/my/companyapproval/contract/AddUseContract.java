/*
 * Defines the view and presenter pair for the AddUse screen. The presenter fetches the latest
 * order and the company detail and submits a payment upload. Each result goes back through its
 * matching view callback, and errors reach the view through ShowErrorView.
 */
package com.garleza.my.companyapproval.contract;

import com.garleza.base.contract.ShowErrorView;
import com.garleza.model.bean.BaseResponse;
import com.garleza.my.company.auth.bean.MyCompanyDetailBean;
import com.garleza.my.companyapproval.bean.PayOrderInfoBean;
import com.garleza.my.companyapproval.bean.PayOrderUploadBean;

public interface AddUseContract {

    interface View extends ShowErrorView {
        void initOrderInfo(PayOrderInfoBean data);

        void initCompanyInfo(MyCompanyDetailBean bean);

        void uploadeAddUsePaySuccess(BaseResponse<String> data);
    }

    interface Presenter {
        void getLastOrder();

        void queryCompanyInfo();

        void uploadAddUsePay(PayOrderUploadBean uploadeBean);
    }
}
