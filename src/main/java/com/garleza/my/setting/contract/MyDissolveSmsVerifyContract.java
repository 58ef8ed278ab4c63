/*
 * The flow has two steps: smsSend is reported by smsSendSucceed, and then submit sends the code
 * with relaType and companyId, reported by dissolveSucceed.
 */
package com.garleza.my.setting.contract;

import com.garleza.base.contract.ShowLoadView;

/**
 * 解散企业短信验证
 */
public interface MyDissolveSmsVerifyContract {
    interface Presenter {
        void smsSend();

        void submit(String verifyCode, int relaType, String companyId);
    }

    interface View extends ShowLoadView {
        void smsSendSucceed();

        void dissolveSucceed();
    }
}
