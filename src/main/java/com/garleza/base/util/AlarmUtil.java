/*
 * Schedules and cancels reminder alarms through AlarmManager broadcast PendingIntents, and deletes
 * stored plan reminders from the database. An alarm is identified by its PendingIntent request
 * code. The four-argument setPlanAlarm and removePlanAlarm both derive that code by casting the
 * reminder time in milliseconds to int, so cancelAlarm can rebuild a matching PendingIntent from
 * the same time. On KitKat and later the per-plan alarms fire once at the exact time; on older
 * releases they repeat every INTERVAL.
 */
package com.garleza.base.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Vibrator;

import com.garleza.model.bean.MyWorkPlanBean;
import com.garleza.model.bean.MyWorkPlanWarnBean;
import com.garleza.model.db.TipDbManager;
import com.garleza.model.greendao.MyWorkPlanBeanDao;
import com.garleza.model.greendao.MyWorkPlanWarnBeanDao;
import com.garleza.model.util.LogUtil;
import com.garleza.ui.util.TimeUtil;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 闹钟工具类
 */
public class AlarmUtil {
    /**
     * 设置闹钟的间隔时间
     */
    private static final long INTERVAL = 24 * 60 * 60 * 1000;

    /**
     * PendingIntents built from this action alone match each other regardless of extras, which
     * lets cancelAlarm rebuild one without the extras set when scheduling.
     */
    private static final String ALARM_ACTION = "ELITOR_CLOCK";

    /**
     * 闹钟的Id
     */
    public static final int ALARM_ID = 1;

    /**
     * These intervals are in milliseconds; for example, FIVE_MINUTE is 5 × 60 × 1000 = 300000.
     */
    public static final long MINUTE = 60 * 1000;

    public static final long FIVE_MINUTE = 5 * 60 *1000;

    public static final long TEN_MINUTE = 10 * 60 *1000;

    public static final long FIFTEEN_MINUTE = 15 * 60 *1000;


    /**
     * 设置计划预警
     *
     * @param context 上下文
     * @param millis  时间
     */
    public static void setPlanAlarm(Context context, long millis) {
        // Uses the fixed request code ALARM_ID, and FLAG_UPDATE_CURRENT replaces the extras of an
        // existing PendingIntent. Each call therefore re-targets the same single alarm instead of
        // adding one.
        Intent intent = new Intent(ALARM_ACTION);
        intent.putExtra("time", millis);//时间戳
        PendingIntent sender = PendingIntent.getBroadcast(context, ALARM_ID,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Calendar calendar = Calendar.getInstance();
        // Setting the time zone does not change the instant, so the alarm fires at millis and then
        // every 86400000 ms.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(millis);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                INTERVAL, sender);
    }

    public static void setPlanAlarm(Context context, long millis, int id) {
        // The receiver class is looked up through RouterUtil by the key "appAlarmReceiver"; when
        // it is not found, no alarm is set and nothing is logged.
        Class clz = RouterUtil.getUrlClass("appAlarmReceiver");
        if (clz != null) {
            Intent intent = new Intent(context, clz);
            intent.putExtra("time", millis);//时间戳
            // Stored as a Long, the same extra type the four-argument overload uses for beanId.
            intent.putExtra("beanId", Long.valueOf(id));
            // id doubles as the request code, so each id owns one pending alarm.
            PendingIntent sender = PendingIntent.getBroadcast(context, id,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, millis, sender);
            }else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, millis,
                        INTERVAL, sender);
            }
            LogUtil.i("设置闹钟成功datetime=" + millis + "闹钟id="+id);
        }
    }

    public static void removePlanAlarm(Context context, long id) {
        LogUtil.i("removePlanAlarm-----" + id);
        List<MyWorkPlanBean> myWorkPlanBeanList = TipDbManager.getInstance().getDaoSession().
                getMyWorkPlanBeanDao().queryBuilder().where(MyWorkPlanBeanDao.Properties.ScheduleId.eq(id)).list();
        // Each plan row is deleted first. Its alarm is cancelled only when warnTime is non-empty,
        // using the same int cast of the parsed time as the four-argument setPlanAlarm.
        for(MyWorkPlanBean myWorkPlanBean : myWorkPlanBeanList){
            TipDbManager.getInstance().getDaoSession().getMyWorkPlanBeanDao().delete(myWorkPlanBean);
            if(myWorkPlanBean.getWarnTime() != null
                    && !myWorkPlanBean.getWarnTime().equals("")){
                long planTime = TimeUtil.getTimeLongMillis(myWorkPlanBean.getWarnTime(),"yyyy-MM-dd HH:mm:ss");
                // 计划时间
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                calendar.setTimeInMillis(planTime);
                int planId = (int)(calendar.getTimeInMillis());
                cancelAlarm(context, planId);
            }
        }

        List<MyWorkPlanWarnBean> beans = TipDbManager.getInstance().getDaoSession().
                getMyWorkPlanWarnBeanDao().queryBuilder().where(MyWorkPlanWarnBeanDao.Properties.ScheduleId.eq(id)).list();
        // Warning rows for the schedule are deleted the same way, and each cancels the alarm keyed
        // by its own warn time.
        if(beans != null && beans.size() > 0){
            for(MyWorkPlanWarnBean b : beans){
                long planTime = TimeUtil.getTimeLongMillis(b.getWarnTime(),"yyyy-MM-dd HH:mm:ss");
                TipDbManager.getInstance().getDaoSession().getMyWorkPlanWarnBeanDao().delete(b);
                // 计划时间
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                calendar.setTimeInMillis(planTime);
                int planId = (int)(calendar.getTimeInMillis());
                cancelAlarm(context, planId);
            }
        }
    }

    public static void setPlanAlarm(Context context, long planTime, int warningId, long beanId) {
        // 计划时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(planTime);
        // The cast keeps only the low 32 bits of the millisecond time; for example, 4294967297
        // becomes 1. Two times that differ by a multiple of 2^32 ms therefore share one request
        // code and one alarm.
        int planId = (int)(calendar.getTimeInMillis());

        // 提醒闹钟
        Intent intent = new Intent(ALARM_ACTION);
        intent.putExtra("time", planTime);
        intent.putExtra("beanId", beanId);
        PendingIntent sender = PendingIntent.getBroadcast(context.getApplicationContext(), planId,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
        }else {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    INTERVAL, sender);
        }

    }

    /**
     * Rebuilds the PendingIntent from ALARM_ACTION and the given request code. Only alarms created
     * the same way, as by the two- and four-argument setPlanAlarm, are matched and cancelled.
     */
    public static void cancelAlarm(Context context, int id) {
        Intent intent = new Intent(ALARM_ACTION);
        PendingIntent pendingIntent = PendingIntent
                .getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * For callers that still hold the PendingIntent used to schedule the alarm.
     */
    public static void cancelAlarm(Context context, PendingIntent pendingIntent) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    //震动手机
    public static void vibrate(Context context) {
        // Vibrates once for 100 milliseconds.
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(100);
    }
}
