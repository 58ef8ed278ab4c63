/*
 * Keeps one process-wide list of open activities. Each activity is registered once, and callers
 * can finish either a single activity or every activity of an exact class, removing each from the
 * list as it goes.
 */
package com.garleza.base.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 管理打开的 Activity（BaseActivity 创建时加入，销毁时移出）
 */
public class AppManager {

    private static final AppManager sInstance = new AppManager();

    private final List<Activity> mActivities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    /**
     * 移出并关闭该 Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            mActivities.remove(activity);
            // An activity that is already finishing is still removed from the list but is not
            // finished a second time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭该类型的所有 Activity
     */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> it = mActivities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            // Matches the exact class, so subclasses are not closed. Removal goes through the
            // iterator so the list can change during the loop without a
            // ConcurrentModificationException.
            if (activity.getClass().equals(cls)) {
                it.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
