// Stand-in for the Hyphenate chat SDK util: whether an activity is the only one left in its task.
package com.hyphenate.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class EasyUtils {

    public static boolean isSingleActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (context instanceof Activity) {
            int id = ((Activity) context).getTaskId();
            for (ActivityManager.AppTask task : tasks) {
                ActivityManager.RecentTaskInfo info = task.getTaskInfo();
                if (info.id == id) {
                    return info.numActivities == 1;
                }
            }
        }
        return false;
    }
}
