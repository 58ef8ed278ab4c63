/*
 * Code-based registration contract. The presenter fetches a captcha image, registers an account
 * with mobile and code, or registers with a password plus code. The view, which also has
 * ShowLoadView's loading display, learns of a registered phone, a code sent or a captcha loaded.
 */
package com.garleza.qdbb.login.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.qdbb.login.bean.CaptchaValidationBean;

/**
 * 注册验证码
 *
 */

public interface BbRegisterCodeContract {

    interface View extends ShowLoadView {
        void referRegisterSuccess(String mPhone);

        void getCodeSuccess();

        void captchaImageSuccess(CaptchaValidationBean bean);
    }

    interface Presenter {

        void getCaptchaImage();

        /**
         * 验证码注册账号
         *
         * @param mobile
         * @param code
         */
        void referRegister(String mobile, String code);

        /**
         * 验证码注册密码
         *
         * @param mobile
         * @param password
         */
        void verifyCodeRegister(String mobile, String password, String code);
    }
}
