/*
 * Sends a shop name to mall/shop/upShop and calls the view's upShopSuccess when the request
 * succeeds.
 */
package com.garleza.store.shop.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.store.StoreApiService;
import com.garleza.store.shop.contract.StoreUpShopContract;

import java.util.Map;

public class StoreUpShopPresenter extends BasePresenter<StoreUpShopContract.View> implements StoreUpShopContract.Presenter {

    @Override
    public void upShop(String shopName) {
        // Starts from HttpParamUtil's default parameter map and adds only shopName, sent as given,
        // even when null or empty.
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("shopName", shopName);
        addObservable(getApiService(StoreApiService.class).defaultRequest(map, "mall/shop/upShop"), new BaseSubsribe<BaseResponse, StoreUpShopContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.upShopSuccess();
            }
        }, true);
    }
}
