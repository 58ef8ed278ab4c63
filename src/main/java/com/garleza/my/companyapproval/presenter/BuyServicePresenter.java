/*
 * Presenter for buying a service. It loads the form info for one fixed product with the company
 * id, submits a purchase bean as a JSON body, and fetches the company's latest order. Each call is
 * independent and runs through addObservable with a subscriber tied to the current view. On
 * success it forwards either the unwrapped data or the full response to a single view callback.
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
import com.garleza.my.companyapproval.bean.InitBuyServiceBean;
import com.garleza.my.companyapproval.bean.PayOrderInfoBean;
import com.garleza.my.companyapproval.bean.PayOrderUploadBean;
import com.garleza.my.companyapproval.contract.BuyServiceContract;

import java.util.Map;

import okhttp3.RequestBody;

public class BuyServicePresenter extends BasePresenter<BuyServiceContract.View> implements
        BuyServiceContract.Presenter {
    @Override
    public void getBuyFormInfo() {
        Map<String, Object> maps = HttpParamUtil.getParamDefultMap();
        // The product id is fixed at 1, so every call asks for the same product, and only the
        // stored company id varies between users.
        maps.put("productId", 1);
        maps.put("companyId", SpUtil.getCompanyId());
        addObservable(getApiService(MyApiService.class).getProductById(maps),
                new BaseSubsribe<BaseResponse<InitBuyServiceBean>, BuyServiceContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<InitBuyServiceBean> data) {
                        mView.onGetBuyFormInfoSuccess(data.data);
                    }
                }, true);
    }

    @Override
    public void submitBuy(PayOrderUploadBean uploadeBean) {

        // Serialized with Gson and sent through the HTTPS service to the same uploadeBuy endpoint
        // as AddUsePresenter.uploadAddUsePay. The view gets the full BaseResponse, including its
        // string payload.
        String json = GsonUtil.getJson(uploadeBean);
        RequestBody defRequestBody = HttpParamUtil.getDefRequestBody(json);
        addObservable(getHttpsApiService(MyApiService.class).uploadeBuy(defRequestBody), new UploadDataSubscriber<BaseResponse<String>, BuyServiceContract.View>(getView()) {

            @Override
            public void onSuccess(BaseResponse<String> data) {
                mView.submitSuccess(data);
            }
        }, true);
    }

    @Override
    public void getLastOrder() {
        Map<String, Object> maps = HttpParamUtil.getParamDefultMap();
        maps.put("companyId", SpUtil.getCompanyId());
        // Same query as AddUsePresenter.getLastOrder, but through getApiService instead of the
        // HTTPS service and with true passed to addObservable.
        addObservable(getApiService(MyApiService.class).getLastOrder(maps), new BaseErrorSubsribe<BaseResponse<PayOrderInfoBean>, BuyServiceContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<PayOrderInfoBean> data) {
                mView.initOrderInfo(data.data);
            }
        },true);

    }
}
