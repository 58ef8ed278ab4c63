/*
 * Loads the list of industries a store can pick from and passes it unchanged to the view.
 * queryIndustryList sends only the default parameter map to queryIndustryList on StoreApiService.
 * The subscriber forwards the whole result.data list to initIndustryData without filtering or
 * sorting.
 */
package com.garleza.store.auth.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.store.StoreApiService;
import com.garleza.store.auth.bean.StoreQueryIndustryListBean;
import com.garleza.store.auth.contract.StoreChooseIndustryContract;

import java.util.List;
import java.util.Map;

public class StoreChooseIndustryPresenter  extends BasePresenter<StoreChooseIndustryContract.View> implements StoreChooseIndustryContract.Presenter {

    @Override
    public void queryIndustryList() {
        Map<String,Object> map = HttpParamUtil.getParamDefultMap();
        addObservable(getApiService(StoreApiService.class).queryIndustryList(map),
                new BaseSubsribe<BaseResponse<List<StoreQueryIndustryListBean>>,StoreChooseIndustryContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<StoreQueryIndustryListBean>> result) {
                        // An empty list is forwarded as it is, and the view decides what to show
                        // for it.
                        mView.initIndustryData(result.data);
                    }
                },true);
    }
}
