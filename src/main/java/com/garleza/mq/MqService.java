/*
 * An Android service that owns one MqManager. The first start builds the manager and connects with
 * the user id, app id and dev flag from the intent extras, and onDestroy closes it.
 */
package com.garleza.mq;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.garleza.model.util.LogUtil;

public class MqService extends Service {

    private MqManager mMqManager;

    private static final int NOTIFICATION_ID = -1024;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Later starts reconnect, or connect anew with their extras when the first connect failed
        // and left no client. A different user or app id needs the service stopped first.
        if (mMqManager == null) {
            mMqManager = new MqManager(this);
            mMqManager.init(intent.getStringExtra(MqValue.PARAMS_USER_ID), intent.getStringExtra(MqValue.PARAMS_APP_ID),
                    intent.getBooleanExtra(MqValue.PARAMS_DEV, false));
        } else {
            if (!mMqManager.isConnect()) {
                mMqManager.reConnect();
                mMqManager.init(intent.getStringExtra(MqValue.PARAMS_USER_ID), intent.getStringExtra(MqValue.PARAMS_APP_ID),
                        intent.getBooleanExtra(MqValue.PARAMS_DEV, false));
            }
        }
        // The system does not recreate the service after killing it, so onStartCommand never gets
        // a null restart intent.
        return START_NOT_STICKY;
    }

    private void increasingPriority() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i("mq service destroy");
        if (mMqManager != null) {
            // close does its work on an io thread, and the manager reference is dropped at once.
            mMqManager.close();
            mMqManager = null;
        }
    }
}
