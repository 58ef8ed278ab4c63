/*
 * Holds the payment channel constants and thin wrappers over the WeChat and Alipay SDKs. wxPay
 * builds a PayReq from a server-supplied PayWxPayBean and sends it, or shows a toast and returns
 * false when WeChat is missing. aliPay runs Alipay's blocking payV2 and returns its result map,
 * and AliPayEvent wraps such a map.
 */
package com.garleza.pay;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.garleza.model.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayUtil {

    public static class AliPayEvent {
        public Map<String, String> payResult;

        public AliPayEvent(Map<String, String> payResult) {
            this.payResult = payResult;
        }
    }

    /**
     * The same numbers are sent as channelId in server requests and used as the PayDialog choice.
     */
    public static final int WX_PAY = 2;
    public static final int ALI_PAY = 1;
    public static final String ALI_PAY_SUCCESS_CODE = "9000";

    /**
     * 微信支付
     *
     * @param context 上下文
     * @param payBean 支付实体类
     * @return 是否安装了微信应用 true 安装 false 未安装
     */
    public static boolean wxPay(Context context, PayWxPayBean payBean) {

        String appId = payBean.appid;


        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, appId, false);
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtil.showToast("未安装微信应用，请选择其他支付方式");
            return false;
        } else {

            // The app id is registered before sendReq, so the request goes out under the same id.
            iwxapi.registerApp(appId);
            String timeStamp = payBean.timestamp;

            PayReq req = new PayReq();
            req.appId = appId;//微信appid
            req.partnerId = payBean.partnerid;//商户号
            req.prepayId = payBean.prepayid;//预支付交易会话ID
            req.packageValue = payBean.pack;//扩展字段
            req.nonceStr = payBean.noncestr;//随机字符串
            req.timeStamp = timeStamp;//时间戳
            req.sign = payBean.sign;//签名
            // True means only that the request was handed to WeChat; the payment result arrives
            // separately.
            iwxapi.sendReq(req);
            return true;
        }
    }

    public static Map<String, String> aliPay(Activity activity, String result) {
        PayTask alipay = new PayTask(activity);
        // payV2 blocks until Alipay returns, so callers must not invoke this on the main thread.
        Map<String, String> aliPayResult = alipay.payV2(result, true);
        return aliPayResult;

    }
}
