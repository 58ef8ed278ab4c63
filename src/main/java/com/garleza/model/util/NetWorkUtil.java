/*
 * Reports network state from the system ConnectivityManager's active network. It offers connected
 * and available checks, a numeric type (0, 1 or 2), and a check that shows a toast when offline.
 * Except for getNetWorkType, the methods use ModelApp.sContext.
 */
package com.garleza.model.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garleza.model.ModelApp;
import com.garleza.model.R;

/**
 * 网络状态工具类
 */
public class NetWorkUtil {

    private NetWorkUtil() {
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Gives null when the service is missing or no network is active, and every caller treats
        // that as no network.
        return cm != null ? cm.getActiveNetworkInfo() : null;
    }

    /**
     * 是否已连接网络
     */
    public static boolean isNetworkConnected() {
        NetworkInfo info = getActiveNetworkInfo(ModelApp.sContext);
        // Connected means data can pass now. isAvailable, used below, only means a connection is
        // possible.
        return info != null && info.isConnected();
    }

    /**
     * 当前网络是否可用
     */
    public static boolean isNetworkAvailable() {
        NetworkInfo info = getActiveNetworkInfo(ModelApp.sContext);
        return info != null && info.isAvailable();
    }

    /**
     * @return 1 wifi，2 其它网络，0 无网络
     */
    public static int getNetWorkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected type other than Wi-Fi, such as mobile data, gives 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    /**
     * 无网络时提示
     *
     * @return true 有网络
     */
    public static boolean isNetAndShow() {
        boolean connected = isNetworkConnected();
        if (!connected) {
            // The toast appears only when offline, and the caller still has to act on the returned
            // false.
            ToastUtil.showToast(R.string.http_error);
        }
        return connected;
    }
}
