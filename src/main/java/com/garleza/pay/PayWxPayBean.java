package com.garleza.pay;

import com.google.gson.annotations.SerializedName;

/**
 * 微信预支付信息，由 pay/order/prepay 返回，交给 PayUtil.wxPay 调起微信支付
 */
public class PayWxPayBean {

    public String appid;
    //商户号
    public String partnerid;
    //预支付交易会话ID
    public String prepayid;
    //扩展字段，服务端字段名为 package
    @SerializedName("package")
    public String pack;
    public String noncestr;
    public String timestamp;
    public String sign;
}
