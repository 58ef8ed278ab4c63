package com.garleza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import server.BackendServer;

/** Test base: one backend stand-in per run, pointed at by garleza.server before MyApp starts. */
public abstract class AppTestCase {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new BackendServer();
            System.setProperty("garleza.server", server.start());
            // The market settings that the main screen reads at start: not in market mode.
            Map<String, Object> market = new HashMap<>();
            market.put("bbVersion", "0");
            market.put("bbMarket", "0");
            server.add("mall", market);
        }
    }

    /** Runs the main looper until the condition holds, while background requests finish. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** The activity that `from` started last, created and shown as the system would; null if none. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** The view under root that shows this text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Signs on the signature pad shown over a screen and confirms. */
    public static void sign(Activity a) throws Exception {
        View pad = a.getWindow().getDecorView().findViewById(com.garleza.ui.R.id.signView);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 90, 50, 0));
        // a click within 500 ms of the last one is ignored
        Thread.sleep(600);
        a.getWindow().getDecorView().findViewById(com.garleza.ui.R.id.tv_sure).performClick();
        waitFor(() -> true);
    }
}
