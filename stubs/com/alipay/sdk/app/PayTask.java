// Stand-in for the Alipay SDK's PayTask (billing service: the Alipay app or cashier and its
// servers). Nothing can be paid here, so every order answers unpaid, with the result a failed
// payment gives: resultStatus "4000" and its memo. Like the SDK, payV2 is meant for a
// background thread.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "订单支付失败");
        result.put("result", "");
        return result;
    }
}
