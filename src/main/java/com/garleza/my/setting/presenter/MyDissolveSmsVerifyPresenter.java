/*
 * Drives the two steps of dissolving a company. smsSend requests a verification code. submit then
 * sends that code together with the reason type and the reason text. Each step reports success to
 * the view.
 */
package com.garleza.my.setting.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.my.MyApiService;
import com.garleza.my.setting.contract.MyDissolveSmsVerifyContract;

import java.util.HashMap;

public class MyDissolveSmsVerifyPresenter extends BasePresenter<MyDissolveSmsVerifyContract.View>
        implements MyDissolveSmsVerifyContract.Presenter {

    @Override
    public void smsSend() {
        // No parameters are passed to this request, and the returned string is ignored.
        addObservable(getApiService(MyApiService.class).disbandCompanyVerifyCode(),
                new BaseSubsribe<BaseResponse<String>, MyDissolveSmsVerifyContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                getView().smsSendSucceed();
            }
        });
    }

    @Override
    public void submit(String smsCode, int disDescType, String disbandContent) {
        // A plain HashMap is used here instead of HttpParamUtil's default map, so the map holds
        // only these three keys and none of the default parameters.
        HashMap<String, Object> fieldMap = new HashMap<>();
        fieldMap.put("verifyCode", smsCode);
        fieldMap.put("disDescType", disDescType);
        fieldMap.put("disbandContent", disbandContent);
        addObservable(getApiService(MyApiService.class).disbandCompany(fieldMap),
                new BaseSubsribe<BaseResponse<String>, MyDissolveSmsVerifyContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                getView().dissolveSucceed();
            }
        });
    }
}
