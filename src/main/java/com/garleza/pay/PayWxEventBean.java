package com.garleza.pay;

/**
 * Carries WeChat's payment result over EventBus. errCode starts at -1, and only 0 counts as
 * success.
 */
public class PayWxEventBean {


    /**
     * errCode : 0 成功
     * errStr : 错误信息
     */

    public int errCode = -1;

    public String errStr;

    public interface ErrCode {

        int ERR_OK = 0;             //成功
    }
}
