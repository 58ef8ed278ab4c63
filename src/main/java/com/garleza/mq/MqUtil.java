/*
 * Starts and stops MqService. Each start passes the app id and user id stored by SpUtil, plus a
 * dev flag, as extras.
 */
package com.garleza.mq;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.garleza.model.api.ApiDefine;
import com.garleza.model.util.LogUtil;
import com.garleza.model.util.SpUtil;

/**
 * 描述: mq工具类
 */

public class MqUtil {

    private static final int MIN_SDKVER_TO_USE_JOBSCHEDULER = 26;

    private static final int MQ_JOB_ID = -252579343;

    private static boolean sJobException = false;

    /**
     * Any Throwable from starting is logged and swallowed. One example is the
     * IllegalStateException that Android 8 and later throw when a background app starts a service.
     */
    @SuppressLint("NewApi")
    public static void startMqService(Context context) {
        try {
            startService(context);
        } catch (Throwable throwable) {
            LogUtil.e("start mq service fail, exception:" + throwable);
        }
    }

    private static void startService(Context context) {
        Intent intent = new Intent(context, MqService.class);
        intent.putExtra(MqValue.PARAMS_APP_ID, SpUtil.getAppId());
        intent.putExtra(MqValue.PARAMS_USER_ID, SpUtil.getUserId());
        intent.putExtra(MqValue.PARAMS_DEV, ApiDefine.IP == "http://uat-test.example/");
        context.startService(intent);
    }

    public static void stopMqService(Context context) {
        // Stopping the service runs its onDestroy, which closes the MQ client.
        context.stopService(new Intent(context, MqService.class));
    }

}
