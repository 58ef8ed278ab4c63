/*
 * Forgot-password screen contract. The presenter fetches a captcha image and submits a new
 * password with mobile and code, in two variants. The view, which also has ShowLoadView's loading
 * display, gets callbacks for a code sent, a captcha loaded and a finished change.
 */
package com.garleza.qdbb.login.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.qdbb.login.bean.CaptchaValidationBean;

/**
 * 忘记密码
 *
 */

public interface BbForgetContract {

    interface View extends ShowLoadView {
        void getCodeSuccess();

        void captchaImageSuccess(CaptchaValidationBean bean);

        void referModifyPwdSuccess();
    }

    interface Presenter {

        void getCaptchaImage();

        /**
         * 提交修改密码
         *
         * @param mobile
         * @param password
         */
        void referModifyPwd(String mobile, String password, String code);

        /**
         * 验证码修改密码
         *
         * @param mobile
         * @param password
         */
        void verifyCodeModifyPwd(String mobile, String password, String code);
    }
}
