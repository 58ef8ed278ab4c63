package com.garleza.mq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.garleza.AppTestCase;
import com.garleza.base.util.EventBusUtil;
import com.garleza.model.eventbean.ReLoginEventBean;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.LoginTest;

import io.moquette.broker.Server;

import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** A message pushed on the app's topic reaches MqManager and is handled by its code. */
@RunWith(RobolectricTestRunner.class)
public class MqTest extends AppTestCase {
    /**
     * Filled by onReLogin on whatever thread posts the event and read by the test thread in
     * waitFor, so the list is copy-on-write.
     */
    private final List<ReLoginEventBean> relogins = new CopyOnWriteArrayList<>();

    /**
     * Without a thread mode, the subscriber runs on the thread that posts the event.
     */
    @Subscribe
    public void onReLogin(ReLoginEventBean bean) {
        relogins.add(bean);
    }

    @Test
    public void pushedMessagesAreHandledByCode() throws Exception {
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", "1883");
        // Persistence is off, so the broker keeps no store between runs.
        config.setProperty("persistence_enabled", "false");
        config.setProperty("telemetry_enabled", "false");
        Server broker = new Server();
        try {
            Activity main = next(LoginTest.logIn("13800000061", "123456"));
            Application app = RuntimeEnvironment.getApplication();
            MqUtil.startMqService(app);
            // Builds the service from the intent that startMqService queued, then creates it and
            // runs its first start with startId 1.
            ServiceController<MqService> service = Robolectric.buildService(MqService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            // The broker is down at the first connect; the next start of the service connects anew.
            Thread.sleep(1500);
            broker.startServer(config);
            service.startCommand(0, 2);
            // Registered only now, so events posted earlier are not collected.
            EventBusUtil.register(this);

            MqttClient push = new MqttClient("tcp://127.0.0.1:1883", "push", new MemoryPersistence());
            push.connect();
            // Pushed again until it arrives: one sent while the app is still subscribing may be missed.
            waitFor(() -> {
                // Published with QoS 1, not retained, once per poll until the stored name changes.
                push.publish("qdbb/p2p", "{\"code\":\"1015\",\"msg\":{\"realName\":\"王工\"}}".getBytes("UTF-8"), 1, false);
                return "王工".equals(SpUtil.getUserName());
            });
            // Sent only once at QoS 0: relogins must then hold exactly one event.
            push.publish("qdbb/notice/", "{\"code\":\"1017\",\"msg\":\"账号已在其他设备登录\"}".getBytes("UTF-8"), 0, false);
            waitFor(() -> relogins.size() == 1);
            // Code 1017 is expected to become a relogin event of type 4 that carries the message
            // text.
            assertEquals(4, relogins.get(0).type);
            assertEquals("账号已在其他设备登录", relogins.get(0).msg);
            // The main screen's message tab shows the kicked-out tip.
            Activity tip = next(main);
            // The tip screen shows the same text as the pushed message.
            assertEquals("账号已在其他设备登录", ((TextView) tip.findViewById(com.garleza.message.R.id.tv_dialog_content)).getText().toString());
            push.disconnect();
            service.destroy();
        } finally {
            EventBusUtil.unregister(this);
            broker.stopServer();
        }
    }
}
