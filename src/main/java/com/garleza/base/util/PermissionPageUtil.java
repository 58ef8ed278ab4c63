/*
 * Holds permission arrays for camera and microphone requests. Sends the user to this app's system
 * settings page, either directly or after a dialog explaining that location access is off.
 */
package com.garleza.base.util;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.garleza.base.R;
import com.garleza.base.activity.BaseActivity;
import com.garleza.ui.dialog.DialogBuilder;

/**
 * 权限组及跳转到系统的应用权限设置页
 */
public class PermissionPageUtil {

    public static final String[] CAMERA = {Manifest.permission.CAMERA};
    public static final String[] MICROPHONE = {Manifest.permission.RECORD_AUDIO};

    /**
     * 打开本应用的系统设置页（在其中管理权限），返回时回调 onActivityResult(requestCode)
     */
    public static void jumpPermissionPage(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package Uri naming this app opens this app's own details page rather than a general
        // settings list.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // Started for a result, so the caller's onActivityResult receives requestCode when the
        // user comes back from settings.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 定位权限被拒绝时提示，可去设置页开启
     *
     * @param clientType 客户端类型（SpUtil.getClientType()）
     */
    public static void showLocationTipDialog(final BaseActivity activity, int clientType, final int requestCode) {
        DialogBuilder.create(activity)
                .setTitle("定位权限未开启")
                .setMessage("需要获取您的位置信息，请在设置-权限中开启" + activity.getApplicationInfo().loadLabel(activity.getPackageManager()) + "的定位权限")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the settings page opens.
                        dialog.dismiss();
                        jumpPermissionPage(activity, requestCode);
                    }
                }, UIUtil.getColor(R.color.ui_blue))
                .build()
                .show();
    }
}
