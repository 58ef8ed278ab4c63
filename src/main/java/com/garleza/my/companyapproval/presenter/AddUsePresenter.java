/*
 * Presenter for the AddUse screen. Each of its three methods builds a request and starts it
 * through addObservable, with a subscriber bound to the current view. On success it passes the
 * response payload, or for the upload the whole response, to one view callback. The two queries
 * send the stored company id in a parameter map, while the upload serializes its bean to a JSON
 * body. No state is kept between calls, so they can run in any order.
 */
package com.garleza.my.companyapproval.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseErrorSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.subscribe.UploadDataSubscriber;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.my.MyApiService;
import com.garleza.my.company.auth.bean.MyCompanyDetailBean;
import com.garleza.my.companyapproval.bean.PayOrderInfoBean;
import com.garleza.my.companyapproval.bean.PayOrderUploadBean;
import com.garleza.my.companyapproval.contract.AddUseContract;

import java.util.Map;

import okhttp3.RequestBody;

public class AddUsePresenter extends BasePresenter<AddUseContract.View> implements
        AddUseContract.Presenter {
    @Override
    public void getLastOrder() {
        // Starts from the shared default parameter map and adds the company id held in SpUtil, so
        // the lookup is always for the signed-in company.
        Map<String, Object> maps = HttpParamUtil.getParamDefultMap();
        maps.put("companyId", SpUtil.getCompanyId());
        // Goes through the HTTPS api service, and only data.data reaches the view, so a response
        // without a payload hands null to initOrderInfo.
        addObservable(getHttpsApiService(MyApiService.class).getLastOrder(maps), new BaseErrorSubsribe<BaseResponse<PayOrderInfoBean>, AddUseContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<PayOrderInfoBean> data) {
                mView.initOrderInfo(data.data);
            }
        });
    }

    @Override
    public void uploadAddUsePay(PayOrderUploadBean uploadeBean) {

        // The whole bean is serialized with Gson into a JSON request body.
        // BuyServicePresenter.submitBuy posts to the same uploadeBuy endpoint.
        String json = GsonUtil.getJson(uploadeBean);
        RequestBody defRequestBody = HttpParamUtil.getDefRequestBody(json);
        addObservable(getHttpsApiService(MyApiService.class).uploadeBuy(defRequestBody), new UploadDataSubscriber<BaseResponse<String>, AddUseContract.View>(getView()) {

            @Override
            public void onSuccess(BaseResponse<String> data) {
                mView.uploadeAddUsePaySuccess(data);
            }
        }, true);
    }

    @Override
    public void queryCompanyInfo() {
        Map<String, Object> maps = HttpParamUtil.getParamDefultMap();
        maps.put("companyId", SpUtil.getCompanyId());
        // Unlike getLastOrder, this uses getApiService instead of the HTTPS service and passes
        // true as the last addObservable argument.
        addObservable(getApiService(MyApiService.class).queryCompanyDetail(maps), new BaseSubsribe<BaseResponse<MyCompanyDetailBean>, AddUseContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<MyCompanyDetailBean> data) {
                mView.initCompanyInfo(data.data);
            }
        }, true);
    }
}
