/*
 * Runs the company detail screen's four server requests through MyApiService. Each is registered
 * with addObservable and answered by a BaseSubsribe that forwards the result data to the matching
 * view method. Three of them add the stored company id to the default parameter map, while
 * getQdtCompanyAuthState sends the default map alone.
 */
package com.garleza.my.company.auth.net;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.my.MyApiService;
import com.garleza.my.company.auth.bean.AuthResultBean;
import com.garleza.my.company.auth.bean.MyCompanyDetailBean;
import com.garleza.my.companyapproval.bean.PayOrderInfoBean;

import java.util.Map;

public class CompanyDetailPresenter extends BasePresenter<CompanyDetailContract.View> implements CompanyDetailContract.Presenter {
    @Override
    public void getLastOrder() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // companyId is read from SpUtil at call time, so the request targets whichever company id
        // is stored there now.
        map.put("companyId", SpUtil.getCompanyId());

        addObservable(getApiService(MyApiService.class)
                        .getLastOrder(map),
                new BaseSubsribe<BaseResponse<PayOrderInfoBean>, CompanyDetailContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<PayOrderInfoBean> result) {
                        // Reads data.order.orderEndTime through a chain of fields; only that
                        // end-time string reaches the view, and the rest of PayOrderInfoBean is
                        // dropped.
                        mView.initOrderEndTime(result.data.order.orderEndTime);
                    }

                }, true);
    }

    @Override
    public void getCompanyOrderState(boolean isRenew) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("companyId", SpUtil.getCompanyId());

        // This is the same initAuthen endpoint CompanyAuthPresenter uses, but here companyId is
        // added and the record is routed to setCompanyOrderState.
        addObservable(getApiService(MyApiService.class)
                        .initAuthen(map),
                new BaseSubsribe<BaseResponse<AuthResultBean>, CompanyDetailContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<AuthResultBean> result) {
                        // isRenew is captured from the method argument and handed back untouched
                        // alongside the auth record.
                        mView.setCompanyOrderState(isRenew,result.data);
                    }
                }, true);
    }

    @Override
    public void getQdtCompanyAuthState() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();

        // queryQdtCompanyAuthState is a different endpoint yet yields the same AuthResultBean
        // shape, which goes to initPersonCenter.
        addObservable(getApiService(MyApiService.class)
                        .queryQdtCompanyAuthState(map),
                new BaseSubsribe<BaseResponse<AuthResultBean>, CompanyDetailContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<AuthResultBean> result) {
                        mView.initPersonCenter(result.data);
                    }
                }, true);
    }

    @Override
    public void queryCompanyInfo() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("companyId", SpUtil.getCompanyId());

        // queryCompanyDetail returns a MyCompanyDetailBean for the stored company id, passed
        // unchanged to initCompanyInfo.
        addObservable(getApiService(MyApiService.class)
                        .queryCompanyDetail(map),
                new BaseSubsribe<BaseResponse<MyCompanyDetailBean>, CompanyDetailContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<MyCompanyDetailBean> result) {
                        mView.initCompanyInfo(result.data);
                    }
                }, true);

    }
}
