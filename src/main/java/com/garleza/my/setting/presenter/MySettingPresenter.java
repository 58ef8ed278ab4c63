/*
 * Backs the settings screen with four independent requests through MyApiService: page details for
 * the stored company, a new-company check, pcLoginOut and appUserCancel. Each maps its response
 * onto one view callback. Only the new-company check passes on the raw result code instead of
 * waiting for success.
 */
package com.garleza.my.setting.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.my.MyApiService;
import com.garleza.my.setting.bean.MyEntrySetBean;
import com.garleza.my.setting.contract.MySettingContract;

import java.util.Map;

/**
 * 设置
 */
public class MySettingPresenter extends BasePresenter<MySettingContract.View> implements MySettingContract.Presenter {
    @Override
    public void entrySetPage() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // The company id is read from SpUtil when the call is made.
        map.put("companyId", SpUtil.getCompanyId());
        addObservable(getApiService(MyApiService.class).entrySetPage(map), new BaseSubsribe<BaseResponse<MyEntrySetBean>, MySettingContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<MyEntrySetBean> result) {
                mView.initSetPageDetails(result.data);
            }
        }, true);
    }

    @Override
    public void validateNewCompany() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // Sends only the default parameters, with no company id.
        addObservable(getApiService(MyApiService.class).validateNewCompany(map), new BaseSubsribe<BaseResponse<String>, MySettingContract.View>(getView()) {
            // Left empty on purpose: onNext below replaces the base onNext without calling super,
            // and the view receives the code from there.
            @Override
            public void onSuccess(BaseResponse<String> result) {

            }

            // 结果码由界面处理，无论成功与否都回调
            @Override
            public void onNext(BaseResponse<String> result) {
                mView.validateNewCompanyResult(result.code);
            }
        }, true);
    }

    @Override
    public void pcLoginOut() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        addObservable(getApiService(MyApiService.class).pcLoginOut(map), new BaseSubsribe<BaseResponse<String>, MySettingContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                mView.pcLoginOutSuccess();
            }
        }, true);
    }

    @Override
    public void appUserCancel() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // Sends the stored app id and the account from SpUtil.getLoginAccount, a different getter
        // from the getUserAccount used when switching companies.
        map.put("appid", SpUtil.getAppId());
        String userAccount = SpUtil.getLoginAccount();
        map.put("userAccount", userAccount);
        addObservable(getApiService(MyApiService.class).appUserCancel(map), new BaseSubsribe<BaseResponse<String>, MySettingContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                // The view is told only of success; this subscriber adds nothing for other
                // outcomes.
                mView.appUserCancelSuccess();
            }
        }, true);
    }
}
