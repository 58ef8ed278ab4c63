/*
 * Loads store home data and banner images through StoreApiService and hands the outcome to the
 * attached view. Each query starts from the shared default parameter map and adds its own keys. It
 * registers the call with addObservable, so the subscriber's callbacks reach the view returned by
 * getView().
 */
package com.garleza.store.home.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseErrorSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.store.StoreApiService;
import com.garleza.store.home.bean.StoreHomeBean;
import com.garleza.store.home.contract.StoreHomeContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StoreHomePresenter extends BasePresenter<StoreHomeContract.View> implements StoreHomeContract.Presenter {

    @Override
    public void queryGoodsTypeList() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("goodsTypeId", 0);
        // Requests the home module with goodsTypeId set to 0. A successful response with null data
        // becomes showEmpty rather than initHomeData, so the view is never handed a null bean.
        addObservable(getApiService(StoreApiService.class).queryHomeModule(map), new BaseErrorSubsribe<BaseResponse<StoreHomeBean>, StoreHomeContract.View>(getView()) {

            @Override
            public void onSuccess(BaseResponse<StoreHomeBean> bean) {
                StoreHomeBean storeHome = bean.data;
                if (storeHome == null) {
                    mView.showEmpty();
                } else {
                    mView.initHomeData(storeHome);
                }
            }

            @Override
            protected void onFailed(BaseResponse<StoreHomeBean> bean) {
                // The base failure handling runs first, then the view is switched to its error
                // state.
                super.onFailed(bean);
                mView.showError(1);
            }
        }, true);
    }

    @Override
    public void queryMallBanner(String provinceId, String cityId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();

        // Location filters are optional: a null province or city is left out of the request
        // entirely rather than sent as an empty value.
        if (provinceId != null) {
            map.put("provinceId", provinceId);
        }
        if (cityId != null) {
            map.put("cityId", cityId);
        }
        addObservable(getApiService(StoreApiService.class).queryMallBanner(map), new BaseSubsribe<BaseResponse<List<String>>, StoreHomeContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<List<String>> result) {
                List<String> list = result.data;
                if (list == null) {
                    list = new ArrayList<>();
                }
                // The banner always receives at least one entry, so a placeholder is added when
                // the list comes back empty or missing.
                if (list.isEmpty()) {
                    list.add("");
                }
                mView.initBanner(list);
            }
        });
    }
}
