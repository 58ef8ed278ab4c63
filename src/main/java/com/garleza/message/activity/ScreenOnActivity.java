/*
 * Wakes the device and shows this activity over the lock screen. init sets window flags that show
 * the activity when locked, dismiss the keyguard, turn the screen on and keep it on. onNewIntent
 * covers an instance that already exists: when the screen is off, it briefly takes a wake lock
 * that causes a wakeup.
 */
package com.garleza.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.Window;
import android.view.WindowManager;

import com.garleza.base.activity.BaseActivity;

public class ScreenOnActivity extends  BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        // Returns 0 instead of a layout id, so this activity has no content layout of its own.
        return 0;
    }

    @Override
    protected void init() {
        Window win = getWindow();
        win.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Runs only while the screen is off. Acquiring with ACQUIRE_CAUSES_WAKEUP turns the screen
        // on at that moment, so the lock can be released at once.
        if (!pm.isScreenOn()) {
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            wakeLock.acquire();
            wakeLock.release();
        }
    }
}
