/*
 * Submits personal authentication and requests a verification code for it. uploadPersonalInfo
 * sends the bean as a JSON body to personalAuthen and calls uploadSuccess on success. getCode asks
 * personalVerifyCode for a code and calls getCodeSuccess. Neither method reads the String payload
 * of the response.
 */
package com.garleza.store.auth.presenter;

import com.garleza.base.presenter.BaseUploadDataPresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.store.StoreApiService;
import com.garleza.store.auth.bean.StorePersonalAuthUploadBean;
import com.garleza.store.auth.contract.StorePersonalAuthContract;

import java.util.Map;

public class StorePersonalAuthPresenter extends BaseUploadDataPresenter<StorePersonalAuthContract.View> implements StorePersonalAuthContract.Presenter {
    @Override
    public void uploadPersonalImg(String path, StorePersonalAuthUploadBean uploadBean) {
        //上传图片
    }

    @Override
    public void uploadPersonalInfo(StorePersonalAuthUploadBean uploadBean) {
        // Unlike the company upload, this goes through a dedicated personalAuthen endpoint and
        // does not pass an access token explicitly.
        addObservable(getApiService(StoreApiService.class).personalAuthen(HttpParamUtil.getDefRequestBody(GsonUtil.getJson(uploadBean))),
                new BaseSubsribe<BaseResponse<String>,StorePersonalAuthContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        mView.uploadSuccess();
                    }
                },true);
    }

    @Override
    public void getCode() {
        Map<String,Object> map = HttpParamUtil.getParamDefultMap();
        // The mobile number is not passed in by the caller but taken from the stored user account,
        // so the code is always requested for that account.
        map.put("mobile", SpUtil.getUserAccount());
        addObservable(getApiService(StoreApiService.class).personalVerifyCode(map),
                new BaseSubsribe<BaseResponse<String>,StorePersonalAuthContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        mView.getCodeSuccess();
                    }
                },true);
    }
}
