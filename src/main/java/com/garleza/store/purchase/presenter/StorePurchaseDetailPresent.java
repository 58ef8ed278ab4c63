/*
 * Loads one purchase detail record by tender id and passes it to the attached view.
 */
package com.garleza.store.purchase.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseErrorSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.store.StoreApiService;
import com.garleza.store.purchase.bean.StorePurchaseDetailBean;
import com.garleza.store.purchase.contract.StorePurchaseDetailContract;

import java.util.Map;

public class StorePurchaseDetailPresent extends BasePresenter<StorePurchaseDetailContract.View> implements StorePurchaseDetailContract.Present {

    @Override
    public void getTenderById(String tenderId) {
        // Starts from the shared default parameter map and adds the tenderId key the request
        // expects.
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("tenderId", tenderId);
        // Registers the request through addObservable with an error-handling subscriber bound to
        // the current view.
        addObservable(getApiService(StoreApiService.class).getTenderById(map),
                new BaseErrorSubsribe<BaseResponse<StorePurchaseDetailBean>, StorePurchaseDetailContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<StorePurchaseDetailBean> data) {
                        StorePurchaseDetailBean bean = data.data;
                        // A successful response without data shows the empty state, so
                        // initDetailData is never called with null from here.
                        if (bean == null)
                            mView.showEmpty();
                        else
                            mView.initDetailData(bean);
                    }
                }, true);
    }
}
