/*
 * Creates a new shop from its name, type and optional description, and tells the view through
 * addShopSuccess once the server accepts it.
 */
package com.garleza.store.shop.presenter;

import android.text.TextUtils;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.store.StoreApiService;
import com.garleza.store.shop.contract.StoreSetShopContract;

import java.util.Map;

public class StoreSetShopPresenter extends BasePresenter<StoreSetShopContract.View> implements StoreSetShopContract.Presenter {

    @Override
    public void addShop(String shopName, int shopType, String shopDesc) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("shopName", shopName);
        // A null or empty shopDesc is left out of the request; shopName and shopType are always
        // sent.
        if (!TextUtils.isEmpty(shopDesc)) {
            map.put("shopDesc", shopDesc);
        }
        map.put("shopType", shopType);
        // Posts to mall/shop/addShop through the shared defaultRequest call, which takes the
        // parameter map and the endpoint path.
        addObservable(getApiService(StoreApiService.class).defaultRequest(map, "mall/shop/addShop"), new BaseSubsribe<BaseResponse, StoreSetShopContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.addShopSuccess();
            }
        }, true);
    }
}
