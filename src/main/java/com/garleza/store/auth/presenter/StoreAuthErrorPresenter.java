/*
 * Fetches the review or rejection description for a store's personal or company authentication and
 * hands it to the view. Both methods build the default parameter map, call their own
 * StoreApiService endpoint, and register the call with addObservable. On success only the
 * auditDesc text of the returned StoreResultBean reaches the view through initAudit, so the two
 * methods differ only in which endpoint they query.
 */
package com.garleza.store.auth.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.store.StoreApiService;
import com.garleza.store.auth.bean.StoreResultBean;
import com.garleza.store.auth.contract.StoreAuthErrorContract;

import java.util.Map;

public class StoreAuthErrorPresenter extends BasePresenter<StoreAuthErrorContract.View> implements StoreAuthErrorContract.Presenter {
    @Override
    public void personQueryAudit() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        addObservable(getApiService(StoreApiService.class).personQueryAudit(map),
                new BaseSubsribe<BaseResponse<StoreResultBean>, StoreAuthErrorContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<StoreResultBean> result) {
                        mView.initAudit(result.data.auditDesc);
                    }
                }, true);
    }

    @Override
    public void companyQueryAudit() {
        // Same flow as personQueryAudit except for the endpoint. Both feed the same initAudit
        // callback with a bare string, so the view cannot tell which query answered.
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        addObservable(getApiService(StoreApiService.class).companyQueryAudit(map),
                new BaseSubsribe<BaseResponse<StoreResultBean>, StoreAuthErrorContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<StoreResultBean> result) {
                        mView.initAudit(result.data.auditDesc);
                    }
                }, true);
    }
}
