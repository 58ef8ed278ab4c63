/*
 * Runs the splash screen's background work and reports the results to its view. validateToken
 * posts the stored account and the current token. A result of "1002" triggers a re-login through
 * ApiServiceModule, any other value counts as success, and errors or failed responses map to
 * loginError. requestPermission asks for storage and phone-state permissions and forwards a single
 * granted flag.
 */
package com.garleza.qdbb.splash;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.api.ApiServiceModule;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.UserInfo;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.BbApiService;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class BbSplashPresenter extends BasePresenter<BbSplashContract.View> implements BbSplashContract.Presenter {

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void requestPermission(Activity activity) {
        // RxPermissions emits one Boolean for a multi-permission request, and it is true only when
        // every listed permission is granted.
        Subscription subscription = new RxPermissions(activity)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean r) {
                        //授权回调
                        getView().requestPermissionCallback(r);
                    }
                });
        // Kept in the presenter's composite subscription, alongside the requests it adds through
        // addObservable.
        getCompositeSub().add(subscription);
    }

    @Override
    public void login() {
        // Each of the three re-login outcomes maps one-to-one to a view callback, and the splash
        // activity then starts the main or login screen and finishes.
        ApiServiceModule.reLogin(new ApiServiceModule.OnReLoginEvent() {
            @Override
            public void onSuccess(UserInfo info) {
                getView().loginSuccess();
            }

            @Override
            public void onFailed() {
                getView().loginFailed();
            }

            @Override
            public void onError() {
                getView().loginError();
            }
        });
    }

    @Override
    public void validateToken(String token) {
        Map<String,Object> map = HttpParamUtil.getParamDefultMap();
        String userAccount=SpUtil.getLoginAccount();
        // The token being checked is sent as oldToken, together with the account saved at login.
        map.put("userAccount",userAccount);
        map.put("oldToken", token);
        addObservable(getApiService(BbApiService.class).validateToken(map), new BaseSubsribe<BaseResponse<String>, BbSplashContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                // Only the exact string "1002" in data starts login(); a null or any other value
                // goes straight to loginSuccess.
                if(TextUtils.equals("1002",result.data)){
                    login();
                }else{
                    getView().loginSuccess();
                }

            }
            @Override
            public void onError(Throwable e){
                getView().loginError();
            }
            @Override
            protected void onFailed(BaseResponse<String> stringBaseResponse){
                getView().loginError();
            }
        }, false);
    }
}
