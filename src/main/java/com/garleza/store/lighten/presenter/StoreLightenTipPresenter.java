/*
 * Sends one request to mark a goods item as lit through the generic endpoint, then tells the view
 * it succeeded.
 */
package com.garleza.store.lighten.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.store.StoreApiService;
import com.garleza.store.lighten.contract.StoreLightenTipContract;

import java.util.Map;

public class StoreLightenTipPresenter extends BasePresenter<StoreLightenTipContract.View> implements StoreLightenTipContract.Presenter {

    @Override
    public void goodsLightCreateOrder(int pushType, String goodsId, String proProductPriceId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("goodsId", goodsId);
        // As in the list presenter, pushType is sent under the key skipType.
        map.put("skipType", pushType);
        map.put("proProductPriceId", 0);
        map.put("orderId", 0);
        // defaultRequest takes the map and a path, so this call reaches
        // mall/order/updateLightState; the response body is not read, and only success triggers
        // lightenSuccess.
        addObservable(getApiService(StoreApiService.class)
                        .defaultRequest(map, "mall/order/updateLightState"),
                new BaseSubsribe<BaseResponse, StoreLightenTipContract.View>(getView()) {

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.lightenSuccess();
                    }
                }, true);
    }
}
