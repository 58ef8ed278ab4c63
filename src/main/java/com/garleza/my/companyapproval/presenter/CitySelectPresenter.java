/*
 * Loads the cities of one province. The province id is added to the default parameter map, the
 * request runs through addObservable, and on success the list inside the response is handed to
 * getCitySuccess.
 */
package com.garleza.my.companyapproval.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.my.MyApiService;
import com.garleza.my.companyapproval.bean.CityListItemBean;
import com.garleza.my.companyapproval.contract.CitySelectContract;

import java.util.List;
import java.util.Map;

public class CitySelectPresenter extends BasePresenter<CitySelectContract.View> implements CitySelectContract.Presenter {
    @Override
    public void getCity(String provinceId) {
        Map<String, Object> maps = HttpParamUtil.getParamDefultMap();
        // The id is added exactly as given, with no check here, so the server decides what an
        // empty or unknown id returns.
        maps.put("provinceId", provinceId);
        addObservable(getApiService(MyApiService.class).queryCityList(maps), new BaseSubsribe<BaseResponse<List<CityListItemBean>>, CitySelectContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<List<CityListItemBean>> data) {
                mView.getCitySuccess(data.data);
            }
        });
    }
}
