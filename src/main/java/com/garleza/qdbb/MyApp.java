/*
 * Starts the application: it initialises the shared base, picks the API server addresses, and sets
 * up the share SDK at once if the privacy policy was already accepted; otherwise initOtherSDK has
 * to be called later.
 */
package com.garleza.qdbb;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.garleza.base.BaseApp;
import com.garleza.model.BuildConfig;
import com.garleza.model.api.ApiDefine;
import com.garleza.model.util.SpUtil;
import com.garleza.umshare.UMShare;

/**
 * 应用入口
 */
public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BaseApp.init(this);
        // 服务器地址：系统属性 garleza.server 优先（以 / 结尾），否则用 BuildConfig 中的地址
        String server = System.getProperty("garleza.server");
        // One property value overrides both the plain and the HTTPS address, so both point at the
        // same server.
        ApiDefine.IP = server != null ? server : BuildConfig.URL;
        ApiDefine.HTTPS_IP = server != null ? server : BuildConfig.HTTPS_URL;
        // 已同意隐私政策时直接初始化，否则等同意时由路由 initOtherSDK 调用
        if (SpUtil.isBbPrivacyAggremented()) {
            initOtherSDK(this, null);
        }
    }

    /**
     * 同意隐私政策后初始化第三方SDK
     */
    public static void initOtherSDK(Context context, Bundle bundle) {
        // 分享平台的 appId 在此配置
        UMShare.initShare("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY", "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
    }
}
