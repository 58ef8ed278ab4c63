/*
 * Fetches the company authentication details already on record and shows them. getCompanyAuth
 * sends the default parameter map to getCompanyAuth on StoreApiService and passes the full
 * StoreCompanyAuthInfoBean from result.data to initCompanyInfo.
 */
package com.garleza.store.auth.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.store.StoreApiService;
import com.garleza.store.auth.bean.StoreCompanyAuthInfoBean;
import com.garleza.store.auth.contract.StoreCompanyAuthInfoContract;

import java.util.Map;

public class StoreCompanyAuthInfoPresenter extends BasePresenter<StoreCompanyAuthInfoContract.View> implements StoreCompanyAuthInfoContract.Presenter {

    @Override
    public void getCompanyAuth() {
        // No company id is added, so the default map is the only parameter this request carries.
        Map<String,Object> map = HttpParamUtil.getParamDefultMap();
        addObservable(getApiService(StoreApiService.class).getCompanyAuth(map),
                new BaseSubsribe<BaseResponse<StoreCompanyAuthInfoBean>,StoreCompanyAuthInfoContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<StoreCompanyAuthInfoBean> result) {
                        mView.initCompanyInfo(result.data);
                    }
                },true);

    }
}
