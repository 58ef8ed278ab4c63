/*
 * Receives WeChat SDK callbacks. A concrete subclass supplies the app id, and onCreate and
 * onNewIntent hand each incoming intent to the SDK. onResp posts pay results over the event bus
 * and then closes the activity.
 */
package com.garleza.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garleza.base.util.EventBusUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页的基类。微信支付后回到 <包名>.wxapi.WXPayEntryActivity，结果以 PayWxEventBean
 * 经 EventBus 发给 PayPresenter，然后关闭
 */
public abstract class PayBaseWxActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    /**
     * 微信开放平台的 appId
     */
    protected abstract String getWxId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is created only here, so onNewIntent relies on onCreate having run first.
        mApi = WXAPIFactory.createWXAPI(this, getWxId());
        mApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are posted, but the activity finishes after every response type.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayWxEventBean bean = new PayWxEventBean();
            bean.errCode = resp.errCode;
            bean.errStr = resp.errStr;
            EventBusUtil.post(bean);
        }
        finish();
    }
}
