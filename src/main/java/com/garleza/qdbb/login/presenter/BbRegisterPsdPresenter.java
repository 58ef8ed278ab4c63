/*
 * Completes registration and then signs the new user in automatically. bbRegister serialises the
 * upload bean to JSON as the request body. On success it calls this presenter's own login with the
 * bean's account and password, so the view gets the normal login callbacks from BbUtil.login.
 */
package com.garleza.qdbb.login.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.api.ApiService;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.qdbb.BbApiService;
import com.garleza.qdbb.BbUtil;
import com.garleza.qdbb.login.bean.BbRegisterUploadBean;
import com.garleza.qdbb.login.contract.BbLoginContract;
import com.garleza.qdbb.login.contract.BbRegisterPsdContract;

import java.util.Map;

public class BbRegisterPsdPresenter extends BasePresenter<BbRegisterPsdContract.View> implements BbRegisterPsdContract.Presenter {
    @Override
    public void bbRegister(BbRegisterUploadBean bean) {
        addObservable(getApiService(BbApiService.class)
                        .bbRegister(HttpParamUtil.getDefRequestBody(GsonUtil.getJson(bean))),
                new BaseSubsribe<BaseResponse<String>, BbRegisterPsdContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        // The qualified call reaches the outer presenter's login from inside the
                        // anonymous subscriber; the credentials come from the same bean that was
                        // just registered.
                        BbRegisterPsdPresenter.this.login(bean.userAccount, bean.userPassword);
                    }
                }, true);
    }

    @Override
    public void login(String user, String psd) {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        // Parameters are built by hand here, with a fixed deviceId of "bb", rather than through
        // HttpParamUtil.getLoginParams as the login presenter does.
        params.put("deviceId", "bb");
        params.put("userAccount", user);
        params.put("userPassword", psd);
        // This compiles only because this contract's View is also a BbLoginContract.View, which is
        // what BbUtil.login expects.
        BbLoginContract.View view = getView();
        addObservable(getApiService(ApiService.class).defaultRequest(params, "usercent/user/login"), BbUtil.login(view, user, psd), true);
    }
}
