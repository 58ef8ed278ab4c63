/*
 * Holds one Paho MqttClient that logs in to a broker set in the app manifest's meta-data,
 * subscribes to two topics and turns incoming JSON messages into event-bus posts. Each network
 * step runs on an RxJava io thread, and its subscription is kept in mSubscription. The constructor
 * registers an app-state listener, so coming to the foreground calls reConnect and going to the
 * background calls disconnect. mSampleClient is the shared state: it is null before the first
 * connect, after a failed connect and after close.
 */
package com.garleza.mq;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.garleza.base.util.AppStateUtil;
import com.garleza.base.util.EventBusUtil;
import com.garleza.model.ModelApp;
import com.garleza.model.bean.MenuCornerMarkerBean;
import com.garleza.model.bean.UserInfo;
import com.garleza.model.eventbean.ReLoginEventBean;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.LogUtil;
import com.garleza.model.util.SpUtil;

import java.util.Map;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import rx.Emitter;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class MqManager {

    private Context mContext;

    private MqttClient mSampleClient;

    /**
     * Holds the subscription of each background job. close clears it, which unsubscribes them all
     * but leaves the composite usable for later add calls.
     */
    private CompositeSubscription mSubscription;

    MqManager(Context context) {
        mContext = context;
        mSubscription = new CompositeSubscription();
        // The stateEvent field initializer has already run at this point, so the listener
        // registered here is not null.
        AppStateUtil.addOnAppStateEvent(stateEvent);
    }

    void init(final String userId, final String appId, final boolean isDev) {
        if(mSampleClient == null){
            // The emitter is never used and nothing is emitted or completed; the Observable only
            // serves to run connect on Schedulers.io().
            Subscription subscribe = Observable.create(new Action1<Emitter<Object>>() {
                @Override
                public void call(Emitter<Object> emitter) {
                    connect(userId, appId, isDev);
                }
            }, Emitter.BackpressureMode.NONE)
                    .subscribeOn(Schedulers.io())
                    .subscribe();
            mSubscription.add(subscribe);
        }
    }

    private void connect(String userId, String appId, boolean isDev) {
        ApplicationInfo appInfo = null;
        try {
            PackageManager pm = mContext.getPackageManager();
            // GET_META_DATA is needed for appInfo.metaData to be filled in; without the flag it is
            // null.
            appInfo = pm.getApplicationInfo(ModelApp.sContext.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException ignore) {
            ignore.printStackTrace();
        }
        if (appInfo == null) {
            LogUtil.e("mq connect error ,info null");
            return;
        }
        Bundle metaData = appInfo.metaData;
        String mBrokerUrl = metaData.getString("BROKER_URL");
        String mConnectionAK = metaData.getString("ACCESS_KEY");
        String mConnectionSK = metaData.getString("SECRET_KEY");
        //消息队列topic配置
        String mTopic = metaData.getString("TOPIC");
        //消息队列groupId配置
        String mGroupId = metaData.getString("GROUP_ID");

        String instanceId = metaData.getString("INSTANCE_ID");

        //消息队列clientId配置
        String mClientId = mGroupId + "@@@" + userId + "_" + appId;

        MemoryPersistence memoryPersistence = new MemoryPersistence();

        try {
            // The client id is groupId@@@userId_appId, so group "G", user "42" and app "7" give
            // "G@@@42_7". The field is set before connect(); if connecting fails it is cleared
            // again, so a later init() tries anew.
            mSampleClient = new MqttClient(mBrokerUrl, mClientId, memoryPersistence);
            MqttConnectOptions connOpts = new MqttConnectOptions();
            LogUtil.i("Connecting to broker: " + mBrokerUrl);
            // The password is what MacSignature.macSignature returns for the client id and secret
            // key. The user name joins the access key and instance id after "Signature".
            String signature = MacSignature.macSignature(mClientId, mConnectionSK);
            // With topic "T" the client subscribes to "T/notice/" and "T/p2p"; only the first has
            // a trailing slash.
            String[] myTopics = {mTopic + "/notice/", mTopic + "/p2p"};

            String mqUserName = "Signature|" + mConnectionAK + "|" + instanceId;
            connOpts.setUserName(mqUserName);
            connOpts.setServerURIs(new String[]{mBrokerUrl});
            connOpts.setPassword(signature.toCharArray());
            // A non-clean session lets the broker keep this client id's subscriptions and queued
            // messages between connections.
            connOpts.setCleanSession(false);
            connOpts.setKeepAliveInterval(60);
            connOpts.setMqttVersion(4);
            connOpts.setAutomaticReconnect(true);
            connOpts.setMaxInflight(1);
            //回调
            mSampleClient.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    LogUtil.i("connect success");
                }

                @Override
                public void connectionLost(Throwable throwable) {
                    LogUtil.i("mqtt connection lost");
                }

                @Override
                public void messageArrived(String topicName, MqttMessage mqttMessage) throws Exception {
                    String messageBody = new String(mqttMessage.getPayload());
                    // Runs on Paho's callback thread; anything sendMsg throws leaves
                    // messageArrived and goes to the client library.
                    sendMsg(messageBody);
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
                    LogUtil.i("deliveryComplete:" + iMqttDeliveryToken.getMessageId());
                }
            });
            // connect blocks until the broker accepts or an exception is thrown. Both topics are
            // then subscribed at QoS 0, which is at most once delivery.
            mSampleClient.connect(connOpts);
            mSampleClient.subscribe(myTopics, new int[]{0, 0});
        } catch (Exception e) {
            e.printStackTrace();
            mSampleClient = null;
        }
    }

    private void sendMsg(String msg) {
        LogUtil.i("messageArrived:-->>" + msg);
        // Dispatches on the "code" value, which must be a JSON string to match: Gson reads a bare
        // number 1015 into a Map as the Double 1015.0, which matches no branch. Any other code is
        // ignored.
        Map map = GsonUtil.fromJson(msg, Map.class);
        Object code = map.get("code");
        if ("1015".equals(code)) {
            // For 1015, the user in "msg" has its access token and secret key set to null before
            // it is stored with SpUtil and posted.
            UserInfo user = GsonUtil.getJson(map.get("msg"), UserInfo.class);
            user.setAccessToken(null);
            user.setSecretKey(null);
            SpUtil.updateLoginInfo(user);
            EventBusUtil.post(user);
        } else if ("1016".equals(code)) {
            // For 1016, "msg" is serialized back to JSON text and posted with type 3.
            EventBusUtil.post(new ReLoginEventBean(GsonUtil.getJson(map.get("msg")), 3));
        } else if ("1017".equals(code) || "1020".equals(code)) {
            // 1017 and 1020 share this branch: "msg" is joined to an empty string, so a missing
            // value becomes "null", and it is posted with type 4.
            EventBusUtil.post(new ReLoginEventBean(map.get("msg") + "", 4));
        } else if ("1019".equals(code)) {
            // For 1019, "msg" is turned to text with toString before it is parsed as a
            // MenuCornerMarkerBean.
            MenuCornerMarkerBean markerBean = GsonUtil.fromJson(map.get("msg").toString(),
                    MenuCornerMarkerBean.class);
            EventBusUtil.post(markerBean);
        }
    }

    public void close() {
        // The local copy lets the job work on this client even if the field changes before the job
        // runs.
        final MqttClient client = mSampleClient;
        if (client != null) {
            Subscription subscribe = Observable.create(new Action1<Emitter<Object>>() {
                @Override
                public void call(Emitter<Object> emitter) {
                    try {
                        // disconnect is called only while connected; close runs in every case to
                        // release the client.
                        if (client.isConnected()) {
                            client.disconnect();
                        }
                        client.close();
                    } catch (MqttException e) {
                        e.printStackTrace();
                    } finally {
                        // Even when disconnect or close fails, the listener is removed, the field
                        // is nulled so init can build a new client, and every pending job, this
                        // one included, is unsubscribed.
                        AppStateUtil.delOnAppStateEvent(stateEvent);
                        mSampleClient = null;
                        if (mSubscription != null) {
                            mSubscription.clear();
                        }
                    }
                }
            }, Emitter.BackpressureMode.LATEST).subscribeOn(Schedulers.io())
                    .subscribe();
            mSubscription.add(subscribe);
        }
    }

    /**
     * Called when the app goes to the background. It drops the connection but keeps the client, so
     * reConnect can reuse it when the app returns. Failures are only printed.
     */
    private void disconnect() {
        final MqttClient client = mSampleClient;
        if (client != null) {
            Subscription subscribe = Observable.create(new Action1<Emitter<Object>>() {
                @Override
                public void call(Emitter<Object> emitter) {
                    try {
                        client.disconnect();
                    } catch (MqttException e) {
                        e.printStackTrace();
                    }
                }
            }, Emitter.BackpressureMode.LATEST).subscribeOn(Schedulers.io())
                    .subscribe();
            mSubscription.add(subscribe);
        }
    }

    /**
     * Reconnects only a client that exists and is not connected. A failure calls close, which also
     * removes the app-state listener, so later foreground events no longer reconnect.
     */
    public void reConnect() {
        if (mSampleClient != null) {
            Subscription subscribe = Observable.create(new Action1<Emitter<Object>>() {
                @Override
                public void call(Emitter<Object> emitter) {
                    try {
                        if (!mSampleClient.isConnected()) {
                            mSampleClient.reconnect();
                        }
                    } catch (Throwable throwable) {
                        LogUtil.e("重连异常" + throwable.toString());
                        close();
                    }
                }
            }, Emitter.BackpressureMode.LATEST).subscribeOn(Schedulers.io())
                    .subscribe();
            mSubscription.add(subscribe);
        }
    }

    public boolean isConnect() {
        return mSampleClient != null && mSampleClient.isConnected();
    }

    private AppStateUtil.AppStateEvent stateEvent = new AppStateUtil.AppStateEvent() {
        @Override
        public void onStart() {
            reConnect();
        }

        @Override
        public void onStop() {
            disconnect();
        }
    };
}
