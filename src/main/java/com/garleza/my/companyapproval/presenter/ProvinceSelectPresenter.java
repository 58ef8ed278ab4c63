/*
 * Loads the full province list with the default request parameters and hands only the list inside
 * the response to the view.
 */
package com.garleza.my.companyapproval.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.my.MyApiService;
import com.garleza.my.companyapproval.bean.ProvinceListItemBean;
import com.garleza.my.companyapproval.contract.ProvinceSelectContract;

import java.util.List;
import java.util.Map;

/**
 * @描述	省份选择Presenter
 */

public class ProvinceSelectPresenter extends BasePresenter<ProvinceSelectContract.View> implements ProvinceSelectContract.Presenter{

    @Override
    public void getProvince() {
        Map<String,Object> map = HttpParamUtil.getParamDefultMap();
        // Unlike the order list, this goes through getApiService rather than getHttpsApiService.
        // Nothing beyond the default map is added, so no filter or paging applies.
        addObservable(getApiService(MyApiService.class).queryAllProvinceList(map), new BaseSubsribe<BaseResponse<List<ProvinceListItemBean>>, ProvinceSelectContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<List<ProvinceListItemBean>> dataBaseResponse) {
                // The response wrapper is dropped; the view sees just the data list.
                mView.getProvinceSuccess(dataBaseResponse.data);
            }
        });
    }

}
