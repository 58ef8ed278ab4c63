/*
 * Handles an alarm broadcast whose extras carry a "time" and a "beanId". A beanId of 1 opens the
 * attendance screen. Any other id loads the matching work plan from the local database and opens
 * its detail screen. Both paths then post a notification whose id is the time cast to int. When
 * the ringer is not in normal mode, the default notification sound is played through the music
 * stream by a MediaPlayer held in a field. onReceive fills the fields the helper methods read, so
 * it must run before them.
 */
package com.garleza.home.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.RequiresApi;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.util.RouterUtil;
import com.garleza.home.R;
import com.garleza.model.bean.MyWorkPlanBean;
import com.garleza.model.db.TipDbManager;
import com.garleza.model.greendao.MyWorkPlanBeanDao;
import com.garleza.model.util.LogUtil;

import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
@Router("appAlarmReceiver")
public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Set on each onReceive and used by every helper to start activities and get system services.
     */
    private Context mContext;

    /**
     * Set from the extras in onReceive; read by getMyWorkPlanData as the schedule id to look up.
     */
    private long mBeanId;
    /**
     * Picks the branch in both onReceive and postNotification, so the screen opened and the
     * notification stay consistent.
     */
    private boolean mIsWorkPlan;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            // Bundle.getLong returns 0 when the key is absent, so a missing beanId takes the
            // work-plan path with schedule id 0.
            long time = bundle.getLong("time");
            LogUtil.i("onReceive-----" + time);
            mBeanId = bundle.getLong("beanId");
            // beanId 为 1 表示考勤提醒，其余为工作计划
            mIsWorkPlan = mBeanId != 1;

            // Stays null on the attendance path, where postNotification does not read it.
            MyWorkPlanBean oneDayData = null;
            if (mIsWorkPlan){
                oneDayData = getMyWorkPlanData();
                showWindow(oneDayData, time);
            } else {
                Intent workAttendance = RouterUtil.getIntent(context, "checkWorkAttendance");
                // The receiver's context is not an Activity, so NEW_TASK is needed to start one
                // from here.
                workAttendance.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(workAttendance);
            }
            // Runs after either screen is started, so every handled alarm also leaves a
            // notification.
            postNotification(oneDayData, time);
        }
    }


    /**
     * Returns the first row whose schedule id equals mBeanId, or null when nothing matches or the
     * query yields null.
     */
    private MyWorkPlanBean getMyWorkPlanData() {
        List<MyWorkPlanBean> list = TipDbManager.getInstance().getDaoSession().getMyWorkPlanBeanDao().queryBuilder()
                .where(MyWorkPlanBeanDao.Properties.ScheduleId.eq(mBeanId)).list();

        MyWorkPlanBean myWorkPlanBean = null;
        if (list != null && list.size() > 0) {
            myWorkPlanBean = list.get(0);
        }

        return myWorkPlanBean;
    }

    private void showWindow(MyWorkPlanBean bean, long time) {
        Intent it = RouterUtil.getIntent(mContext, "jobMyWorkTipDetail");
        it.putExtra("time", time);
        // With no bean, the detail screen receives only the time.
        if (bean != null) {
            it.putExtra("bean", bean);
        }
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(it);
    }


    private void postNotification(MyWorkPlanBean oneday, long time) {
        try {
            Intent intent;
            PendingIntent pi = null;
            NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                initNotificationChannel(manager);
            }

            Notification.Builder builder = new Notification.Builder(mContext);
            builder.setSmallIcon(R.mipmap.bg_default_image);
            if (mIsWorkPlan){
                intent = RouterUtil.getIntent(mContext, "jobMyWorkTipDetail");
                intent.putExtra("time", time);
                if (oneday != null) {
                    intent.putExtra("bean", oneday);
                }
                // The request code follows the notification id, so each work-plan notification keeps
                // its own PendingIntent and extras.
                pi = PendingIntent.getActivity(mContext, (int) time, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentTitle("我的待办");
                if (oneday != null) {
                    builder.setContentText(oneday.getScheduleContent());
                }
                builder.setContentIntent(pi);
            } else {
                intent = RouterUtil.getIntent(mContext, "checkWorkAttendance");
                // A fixed request code of 0 means every attendance alarm reuses one PendingIntent,
                // refreshed in place by FLAG_UPDATE_CURRENT.
                pi = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(pi);
                builder.setContentTitle("考勤提醒");
                builder.setContentText("点击查看详情");
            }

            AudioManager mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            // In normal ringer mode, DEFAULT_ALL lets the notification itself supply sound,
            // vibration and lights.
            if (mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                builder.setDefaults(Notification.DEFAULT_ALL);
            } else {
                // 非正常铃声模式下通过媒体音量播放提示音
                try {
                    Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    // Reuses the player in the field when one exists and creates one otherwise.
                    if (mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                    }
                    AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                    // Writes the music stream volume back at its current level; flag 0 shows no
                    // volume UI.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), 0);
                    mediaPlayer.setWakeMode(mContext, PowerManager.PARTIAL_WAKE_LOCK);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(mContext, soundUri);
                    mediaPlayer.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                    mediaPlayer.setLooping(false);
                    // Releases the player when playback ends, but clears the field only if it
                    // still points at this player.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                            if (mediaPlayer == mp) {
                                mediaPlayer = null;
                            }
                        }
                    });
                    if (!mediaPlayer.isPlaying()) {
                        // prepare() is synchronous. An exception during sound setup is caught here,
                        // so notify() below still runs.
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Releases and clears the player after a failed setup, so the next alarm
                    // builds a fresh one.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }
            }

            // Tapping the notification dismisses it.
            builder.setAutoCancel(true);
            builder.setOngoing(false);
            Notification notification = builder.build();
            // FLAG_INSISTENT repeats the sound until the notification is cancelled or the shade is
            // opened.
            notification.flags |= Notification.FLAG_INSISTENT;
            // The long time is cut to its low 32 bits. Two alarms with equal values replace each
            // other's notification, and on the work-plan path they share a PendingIntent.
            manager.notify((int) time, notification);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shared between postNotification and the completion listener, which may set it back to null.
     */
    public MediaPlayer mediaPlayer;

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void initNotificationChannel(NotificationManager manager){
        // Reuses the existing "chat" channel if the manager has one; otherwise it builds a new one
        // with high importance.
        NotificationChannel notificationChannel = manager.getNotificationChannel("chat");

        if (notificationChannel == null){
            String channelName = "通知";
            notificationChannel = new NotificationChannel("chat", channelName,NotificationManager.IMPORTANCE_HIGH);
        }
        notificationChannel.setShowBadge(false);
        manager.createNotificationChannel(notificationChannel);

    }

}
