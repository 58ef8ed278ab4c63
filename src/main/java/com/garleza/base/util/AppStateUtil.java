/*
 * Tracks whether the app is in the foreground by counting activities that are between onStart and
 * onStop. Registered listeners are notified only when the app enters or leaves the foreground. The
 * count stays at zero, so isIsShow returns false, until init has registered the lifecycle
 * callbacks and an activity starts.
 */
package com.garleza.base.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用前后台状态：有 Activity 处于 started 状态即为前台（BaseApp.init 时开始跟踪）
 */
public class AppStateUtil {

    private static final List<AppStateEvent> sEvents = new ArrayList<>();
    /**
     * Number of activities currently started; any value above zero means foreground.
     */
    private static int sStartedCount;

    public static void init(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // 0 -> 1：回到前台
                if (sStartedCount++ == 0) {
                    // Iterates over a copy, so a listener may add or remove listeners from inside
                    // its own callback.
                    for (AppStateEvent event : new ArrayList<>(sEvents)) {
                        event.onStart();
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // 1 -> 0：进入后台
                if (--sStartedCount == 0) {
                    for (AppStateEvent event : new ArrayList<>(sEvents)) {
                        event.onStop();
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void addOnAppStateEvent(AppStateEvent event) {
        if (!sEvents.contains(event)) {
            sEvents.add(event);
        }
    }

    public static void delOnAppStateEvent(AppStateEvent event) {
        sEvents.remove(event);
    }

    /**
     * 是否在前台
     */
    public static boolean isIsShow() {
        return sStartedCount > 0;
    }

    public interface AppStateEvent {
        void onStart();

        void onStop();
    }
}
