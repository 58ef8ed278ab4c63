/*
 * Builds the subscriber for a login request. On success it parses response.data into UserInfo,
 * stores that and the typed account and password through SpUtil, then hands control to the view.
 * On failure the base handling runs before the view's loginError.
 */
package com.garleza.qdbb;

import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.UserInfo;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.login.contract.BbLoginContract;

import rx.Subscriber;

/**
 * 登录结果处理
 */
public class BbUtil {

    /**
     * 登录请求的订阅者：保存用户信息和账号密码，首次登录（bbFistLoginFlag 为 1）走首次登录流程
     */
    public static Subscriber login(BbLoginContract.View view, final String account, final String password) {
        return new BaseSubsribe<BaseResponse, BbLoginContract.View>(view) {
            @Override
            public void onSuccess(BaseResponse response) {
                UserInfo userInfo = GsonUtil.getJson(response.data, UserInfo.class);
                SpUtil.saveLoginInfo(userInfo);
                SpUtil.saveLoginInfo(account, password);
                // Only a flag of exactly 1 takes the first-login path, which also sets the
                // one-login mark; any other value counts as a normal login.
                if (userInfo.getBbFistLoginFlag() == 1) {
                    SpUtil.setOneLogin(true);
                    mView.firstLogin(account);
                } else {
                    mView.loginSuccess();
                }
            }

            @Override
            protected void onFailed(BaseResponse response) {
                super.onFailed(response);
                mView.loginError();
            }
        };
    }
}
