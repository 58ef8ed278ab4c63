/*
 * Loads details of the current company for the dissolve screen and passes them to the view as a
 * MyCompanyDetailBean.
 */
package com.garleza.my.setting.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.my.MyApiService;
import com.garleza.my.company.auth.bean.MyCompanyDetailBean;
import com.garleza.my.setting.contract.MyDissolveEnterpriseContract;

import java.util.Map;

/**
 * 解散企业
 */
public class MyDissolveEnterprisePresenter extends BasePresenter<MyDissolveEnterpriseContract.View> implements MyDissolveEnterpriseContract.Presenter {

    @Override
    public void queryCompanyInfo() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // The id is read from SpUtil when the call is made, so after a company switch this queries
        // whichever company was stored last.
        map.put("companyId", SpUtil.getCompanyId());
        addObservable(getApiService(MyApiService.class).queryCompanyDetail(map), new BaseSubsribe<BaseResponse<MyCompanyDetailBean>, MyDissolveEnterpriseContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<MyCompanyDetailBean> result) {
                // The view receives result.data unchecked, and only successful responses arrive
                // here.
                mView.initCompanyInfo(result.data);
            }
        }, true);
    }
}
