/*
 * Runs the first registration step: captcha image, a verification code sent to the mobile number,
 * then checking that code with the server. It follows the same pattern as the forgotten-password
 * presenter, with parameter maps, addObservable and view callbacks on success. The difference is
 * that a successful check returns the account to the view so the next step knows which number was
 * verified. The calls are meant to run in order: captcha, code request using the captcha key and
 * typed value, then referRegister.
 */
package com.garleza.qdbb.login.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.qdbb.BbApiService;
import com.garleza.qdbb.login.bean.CaptchaValidationBean;
import com.garleza.qdbb.login.contract.BbRegisterCodeContract;

import java.util.Map;

public class BbRegisterCodePresenter extends BasePresenter<BbRegisterCodeContract.View> implements BbRegisterCodeContract.Presenter {

    /**
     * Needs the captcha key and the user's reading of the image; a special response becomes a
     * toast and no view callback runs.
     */
    @Override
    public void verifyCodeRegister(String account, String key, String code) {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        params.put("mobile", account);
        params.put("imgCodeKey", key);
        params.put("imgCodeValue", code);
        addObservable(getApiService(BbApiService.class).verifyCodeRegister(params),
                new BaseSubsribe<BaseResponse<String>, BbRegisterCodeContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                mView.getCodeSuccess();
            }

            @Override
            protected void onSpecialResponse(String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }
        }, true);
    }

    /**
     * No password is sent here, only the mobile number and the code the user received.
     */
    @Override
    public void referRegister(String account, String code) {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        params.put("mobile", account);
        params.put("verifyCode", code);
        addObservable(getApiService(BbApiService.class).referRegister(params),
                new BaseSubsribe<BaseResponse<String>, BbRegisterCodeContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                // Passes the same account string the method was called with, not a value from the
                // response.
                mView.referRegisterSuccess(account);
            }

        }, true);
    }

    /**
     * Same captcha request as the forgotten-password flow: null parameters, with the bean in
     * result.data passed to the view.
     */
    @Override
    public void getCaptchaImage() {
        addObservable(getApiService(BbApiService.class).getCaptchaImage(null),
                new BaseSubsribe<BaseResponse<CaptchaValidationBean>, BbRegisterCodeContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<CaptchaValidationBean> result) {
                        mView.captchaImageSuccess(result.data);
                    }
                }, true);
    }
}
