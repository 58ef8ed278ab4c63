/*
 * Supplies the WeChat app id to the payment callback base activity.
 */
package com.garleza.qdbb.wxapi;

import com.garleza.pay.PayBaseWxActivity;

/**
 * @功能描述 微信支付
 */

public class WXPayEntryActivity extends PayBaseWxActivity{
    @Override
    protected String getWxId() {
        return "YOUR_WX_APP_ID";
    }
}
