/*
 * Loads the personal authentication data on record and shows it. queryPerson sends the default
 * parameter map to queryPerson on StoreApiService. It hands result.data, typed as the same
 * StorePersonalAuthUploadBean used for uploading, to initPersonal.
 */
package com.garleza.store.auth.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.store.StoreApiService;
import com.garleza.store.auth.bean.StorePersonalAuthUploadBean;
import com.garleza.store.auth.contract.StorePersonalAuthInfoContract;

import java.util.Map;

public class StorePersonalAuthInfoPresenter extends BasePresenter<StorePersonalAuthInfoContract.View> implements StorePersonalAuthInfoContract.Presenter {

    @Override
    public void queryPerson() {
        Map<String,Object> map = HttpParamUtil.getParamDefultMap();
        addObservable(getApiService(StoreApiService.class).queryPerson(map),
                new BaseSubsribe<BaseResponse<StorePersonalAuthUploadBean>,StorePersonalAuthInfoContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<StorePersonalAuthUploadBean> result) {
                        // The whole bean goes to the view, so the view receives the fields in the
                        // same shape the upload form submits.
                        mView.initPersonal(result.data);
                    }
                },true);
    }
}
