/*
 * Runs the forgotten-password flow against the API: fetching a captcha image, asking for a
 * verification code for a mobile number, then submitting a new password with that code. Each
 * method builds its request parameters and passes the API call and a BaseSubsribe to
 * addObservable. The subscriber reports success back to the view through mView. The steps are
 * meant to run in order: captcha first, then the code request using the captcha key and typed
 * value, then the password change.
 */
package com.garleza.qdbb.login.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.qdbb.BbApiService;
import com.garleza.qdbb.login.bean.CaptchaValidationBean;
import com.garleza.qdbb.login.contract.BbForgetContract;

import java.util.Map;

public class BbForgetPresenter extends BasePresenter<BbForgetContract.View> implements BbForgetContract.Presenter {


    /**
     * Sends the mobile number with the captcha key and the user's typed captcha value; success
     * only tells the view a code was issued, and a special response is shown as a toast instead of
     * reaching the view.
     */
    @Override
    public void verifyCodeModifyPwd(String account, String key, String code) {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        params.put("mobile", account);
        params.put("imgCodeKey", key);
        params.put("imgCodeValue", code);
        addObservable(getApiService(BbApiService.class).verifyCodeModifyPwd(params),
                new BaseSubsribe<BaseResponse<String>, BbForgetContract.View>(getView()) {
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
     * The new password travels with the verification code the user received; with no
     * onSpecialResponse override, special responses get BaseSubsribe's default handling.
     */
    @Override
    public void referModifyPwd(String account, String psd, String code) {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        params.put("mobile", account);
        params.put("newPwd", psd);
        params.put("verifyCode", code);
        addObservable(getApiService(BbApiService.class).referModifyPwd(params),
                new BaseSubsribe<BaseResponse<String>, BbForgetContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                mView.referModifyPwdSuccess();
            }

        }, true);
    }

    /**
     * Takes no parameters, so null is passed as the request map; the returned bean in result.data
     * goes straight to the view for display.
     */
    @Override
    public void getCaptchaImage() {
        addObservable(getApiService(BbApiService.class).getCaptchaImage(null),
                new BaseSubsribe<BaseResponse<CaptchaValidationBean>, BbForgetContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<CaptchaValidationBean> result) {
                        mView.captchaImageSuccess(result.data);
                    }
                }, true);
    }
}
