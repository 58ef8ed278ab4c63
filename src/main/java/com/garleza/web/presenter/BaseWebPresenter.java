/*
 * Presenter for web screens that logs the user in again through ApiServiceModule and passes the
 * resulting user to the attached view.
 */
package com.garleza.web.presenter;

import com.garleza.base.presenter.BaseUploadDataPresenter;
import com.garleza.model.api.ApiServiceModule;
import com.garleza.model.bean.UserInfo;
import com.garleza.web.contract.BaseWebContract;

public class BaseWebPresenter extends BaseUploadDataPresenter<BaseWebContract.View>
        implements BaseWebContract.Presenter {

    @Override
    public void login() {
        ApiServiceModule.reLogin(new ApiServiceModule.OnReLoginEvent() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                getView().loginSuccess(userInfo);
            }

            // Failure and error end silently, so the view hears back only on success.
            @Override
            public void onFailed() {
            }

            @Override
            public void onError() {

            }
        });
    }

}
