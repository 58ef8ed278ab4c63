/*
 * Handles the login screen's two server calls: signing in with account and password, and asking
 * whether the market variant applies. Login goes through the generic defaultRequest endpoint with
 * a subscriber built by BbUtil.login, which gets the view and the credentials. The market query
 * sends a fixed appId and hands the returned bean to the view's isUpMarket.
 */
package com.garleza.qdbb.login.presenter;

import com.garleza.base.bean.BaseProjectMarketBean;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.api.ApiService;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.qdbb.BbApiService;
import com.garleza.qdbb.BbUtil;
import com.garleza.qdbb.login.contract.BbLoginContract;

import java.util.Map;

public class BbLoginPresenter extends BasePresenter<BbLoginContract.View> implements BbLoginContract.Presenter {
    @Override
    public void login(String userName, String psd) {
        // The third argument of getLoginParams is passed as null; the map holds the credentials in
        // whatever form HttpParamUtil builds.
        Map<String, Object> parmas = HttpParamUtil.getLoginParams(userName, psd, null);
        BbLoginContract.View view = getView();
        // Success and failure handling live in the subscriber from BbUtil.login, so the view
        // receives its login callbacks from there rather than from this class.
        addObservable(getApiService(ApiService.class).defaultRequest(parmas, "usercent/user/login"), BbUtil.login(view, userName, psd), true);
    }

    @Override
    public void queryMarket() {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        // appId is always sent as "1"; the bean is handed to the view, which decides whether to
        // switch layouts.
        params.put("appId", "1");
        addObservable(getApiService(BbApiService.class).getMarketInfo(params), new BaseSubsribe<BaseResponse<BaseProjectMarketBean>, BbLoginContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<BaseProjectMarketBean> result) {
                mView.isUpMarket(result.data);
            }

            @Override
            protected void onSpecialResponse(String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }
        }, true);
    }
}
