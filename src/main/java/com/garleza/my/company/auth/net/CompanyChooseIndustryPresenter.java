/*
 * Fetches the industry list with the default parameter map. A BaseSubsribe registered through
 * addObservable passes the parsed list straight to the view.
 */
package com.garleza.my.company.auth.net;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.my.MyApiService;
import com.garleza.my.company.auth.bean.CompanyQueryIndustryListBean;

import java.util.List;
import java.util.Map;

public class CompanyChooseIndustryPresenter extends BasePresenter<CompanyChooseIndustryContract.View> implements CompanyChooseIndustryContract.Presenter {
    @Override
    public void queryIndustryList() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        addObservable(getApiService(MyApiService.class)
                        .queryIndustryList(map),
                new BaseSubsribe<BaseResponse<List<CompanyQueryIndustryListBean>>, CompanyChooseIndustryContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<CompanyQueryIndustryListBean>> result) {
                        // The list goes to the view unfiltered, and each node still carries its
                        // childrenList, so deeper levels need no further call from this presenter.
                        mView.initIndustryData(result.data);
                    }
                }, true);
    }
}
