/*
 * Defines the splash MVP pair: the presenter requests permissions, re-logs in and validates
 * tokens, and the view receives the three login outcomes plus the permission callback.
 */
package com.garleza.qdbb.splash;

import android.app.Activity;

import com.garleza.base.contract.BaseRequestPermissionView;
import com.garleza.base.contract.IView;
import com.garleza.base.contract.ShowLoadView;

public interface BbSplashContract {
    interface  Presenter{
        void requestPermission(Activity activity);
        void login();
        void validateToken(String token);
    }

    interface View extends IView, ShowLoadView,BaseRequestPermissionView{
        void loginSuccess();
        void loginFailed();
        void loginError();
    }
}
