/*
 * Handles the company authentication upload screen: submitting the form, requesting a verification
 * code for a mobile number, and checking that code. addCompanyAuthen issues the same JSON upload
 * as in StoreCompanyAuthPresenter. verifyCode and checkVerifyCode post the default map plus the
 * mobile, and for checking also the code, to generic paths through defaultRequest. Both only
 * report success to the view, and the returned StoreInitAuthInfoBean is never read.
 */
package com.garleza.store.auth.presenter;

import android.text.TextUtils;

import com.garleza.base.presenter.BaseUploadDataPresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.store.StoreApiService;
import com.garleza.store.auth.bean.StoreCompanyAuthUploadBean;
import com.garleza.store.auth.bean.StoreInitAuthInfoBean;
import com.garleza.store.auth.contract.StoreCompanyAuthUploadContract;

import java.util.Map;

public class StoreCompanyAuthUploadPresenter extends BaseUploadDataPresenter<StoreCompanyAuthUploadContract.View> implements StoreCompanyAuthUploadContract.Presenter {

    @Override
    public void addCompanyAuthen(StoreCompanyAuthUploadBean uploadBean) {
        addObservable(getApiService(StoreApiService.class).upload(HttpParamUtil.getDefRequestBody(GsonUtil.getJson(uploadBean)),"mall/companyAuthen/addCompanyAuthen", SpUtil.getAccessToken()),
                new BaseSubsribe<BaseResponse,StoreCompanyAuthUploadContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        mView.uploadSuccess();
                    }
                });
    }

    @Override
    public void verifyCode(String mobile) {
        Map<String,Object> map = HttpParamUtil.getParamDefultMap();
        // The mobile is added only when it is non-empty, so a null or blank number still sends the
        // request with the default parameters alone.
        if (!TextUtils.isEmpty(mobile)){
            map.put("mobile",mobile);
        }
        addObservable(getApiService(StoreApiService.class).defaultRequest(map,"mall/companyAuthen/verifyCode"),
                new BaseSubsribe<BaseResponse<StoreInitAuthInfoBean>,StoreCompanyAuthUploadContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<StoreInitAuthInfoBean> result) {
                        mView.sendVerifyCodeSuccess();
                    }
                },true);
    }

    @Override
    public void checkVerifyCode(String mobile, String verifyCode) {
        Map<String,Object> map = HttpParamUtil.getParamDefultMap();
        if (!TextUtils.isEmpty(mobile)){
            map.put("mobile",mobile);
        }
        // Unlike mobile, verifyCode is added without any emptiness check, so the server receives
        // whatever the caller passed.
        map.put("verifyCode",verifyCode);
        // Loading is shown here by hand, and this call passes no third argument to addObservable.
        // The subscriber below hides the loading only in onFailed.
        showLoading(true);
        addObservable(getApiService(StoreApiService.class).defaultRequest(map,"mall/companyAuthen/referText"),
                new BaseSubsribe<BaseResponse<StoreInitAuthInfoBean>,StoreCompanyAuthUploadContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<StoreInitAuthInfoBean> result) {
                        mView.checkVerifyCodeSuccess();
                    }
                    // This override is empty and does not call super, so the base subscriber's
                    // completion handling is skipped for this request.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    protected void onFailed(String msg) {
                        super.onFailed(msg);
                        mView.hideLoading();
                    }
                });
    }
}
