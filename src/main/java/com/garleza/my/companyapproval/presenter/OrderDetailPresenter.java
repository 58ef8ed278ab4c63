/*
 * Loads one order's details. It sends the order number and access token in a plain map to the
 * getSureBuyInfo endpoint and passes the unwrapped InitSureBuyInfoBean to the view.
 */
package com.garleza.my.companyapproval.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.SpUtil;
import com.garleza.my.MyApiService;
import com.garleza.my.companyapproval.bean.InitSureBuyInfoBean;
import com.garleza.my.companyapproval.contract.OrderDetailContract;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> implements
        OrderDetailContract.Presenter {


    @Override
    public void getOrderDetail(String sn) {
        // Uses a new HashMap instead of HttpParamUtil.getParamDefultMap(), so the map holds just
        // these two entries, with sn sent under orderId.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", sn);
        paramMap.put("accessToken", SpUtil.getAccessToken());
        // Reuses getSureBuyInfo over HTTPS, so the detail arrives as the same InitSureBuyInfoBean
        // type that SureBuyInfoContract's view receives.
        addObservable(getHttpsApiService(MyApiService.class).getSureBuyInfo(paramMap), new BaseSubsribe<BaseResponse<InitSureBuyInfoBean>, OrderDetailContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<InitSureBuyInfoBean> data) {
                mView.onGetOrderDetailSuccess(data.data);
            }
        });
    }
}
