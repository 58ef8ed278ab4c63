/*
 * Loads every province for a province picker. getProvince sends only the default parameters to
 * queryAllProvinceList and passes the returned list to getProvinceSuccess, with an extra true
 * argument to addObservable.
 */
package com.garleza.standardlib.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.standardlib.StandardService;
import com.garleza.standardlib.bean.StandardProvinceBean;
import com.garleza.standardlib.contract.StandardProvinceContract;

import java.util.List;

public class StandardProvincePresenter extends BasePresenter<StandardProvinceContract.View> implements StandardProvinceContract.Presenter {
    @Override
    public void getProvince() {
        addObservable(getApiService(StandardService.class).queryAllProvinceList(HttpParamUtil.getParamDefultMap()),
                new BaseSubsribe<BaseResponse<List<StandardProvinceBean>>, StandardProvinceContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<StandardProvinceBean>> baseResponse) {
                        // The list arrives whole rather than paged, so no page number or size is
                        // sent, and a null data value is forwarded unchanged.
                        mView.getProvinceSuccess(baseResponse.data);
                    }
                }, true
        );
    }
}
