/*
 * Small static helpers for device and app facts. They check whether the caller is on the main
 * thread, read the screen width, and look up the app's version code and name from the package
 * manager. They also show or hide the soft keyboard for a given view. The screen width and version
 * helpers rely on ModelApp.sContext.
 */
package com.garleza.model.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garleza.model.ModelApp;

/**
 * 设备信息工具类
 */
public class DevicesUtil {

    private DevicesUtil() {
    }

    /**
     * @return true 当前是主线程
     */
    public static boolean checkThread() {
        // A thread without a Looper gets null from myLooper, so the result is false for it as
        // well.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth() {
        return ModelApp.sContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        // Falls back to 0 when the package lookup fails, so callers cannot tell a failed lookup
        // from a real code of 0.
        return info != null ? info.versionCode : 0;
    }

    /**
     * 版本名，取不到时为 ""
     */
    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info != null && info.versionName != null ? info.versionName : "";
    }

    private static PackageInfo getPackageInfo() {
        try {
            // Flags of 0 request only the basic package fields, which is enough for the version
            // code and name.
            return ModelApp.sContext.getPackageManager().getPackageInfo(ModelApp.sContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInputMethod(View view) {
        // The keyboard is hidden through the view's window token, so any view in the window can be
        // passed.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示软键盘
     */
    public static void showSoftKeyboard(View view) {
        // Focus is requested first because showSoftInput targets the view that will receive the
        // typed input.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as not coming directly from the user.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
