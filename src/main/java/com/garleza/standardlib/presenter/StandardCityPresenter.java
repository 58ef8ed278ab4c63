/*
 * Loads the cities of one province for a city picker. getCity adds the given provinceId to the
 * default parameters, calls queryCityList, and hands the returned list to getCitySuccess.
 */
package com.garleza.standardlib.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.standardlib.StandardService;
import com.garleza.standardlib.bean.StandardCityBean;
import com.garleza.standardlib.contract.StandardCityContract;

import java.util.List;
import java.util.Map;

public class StandardCityPresenter extends BasePresenter<StandardCityContract.View> implements StandardCityContract.Presenter {
    @Override
    public void getCity(String provinceId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // provinceId is sent as given with no emptiness check, so the caller must already hold a
        // valid province id.
        map.put("provinceId", provinceId);
        addObservable(getApiService(StandardService.class).queryCityList(map),
                new BaseSubsribe<BaseResponse<List<StandardCityBean>>, StandardCityContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<StandardCityBean>> baseResponse) {
                        // The list is passed as received, so an empty list or a null data value
                        // reaches the view unchanged.
                        mView.getCitySuccess(baseResponse.data);
                    }
                }, true
        );
    }
}
