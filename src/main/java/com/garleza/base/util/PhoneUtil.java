/*
 * Starts system activities for calling, dialling, texting, sharing and opening a QQ chat. Each
 * method builds an Intent from the given number or text and hands it to startActivity.
 */
package com.garleza.base.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * 电话、短信、QQ、分享
 */
public class PhoneUtil {

    /**
     * 直接拨打电话，没有 CALL_PHONE 权限时先申请（此时 context 须为 Activity），拒绝则不拨打
     */
    public static void call(final Context context, String number) {
        // Built once and reused by the permission callback, so the same number is called after a
        // grant.
        final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        // When the permission is already granted, the call starts at once without asking.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            context.startActivity(intent);
            return;
        }
        // This cast needs context to be an Activity; any other context fails here with a
        // ClassCastException.
        new RxPermissions((Activity) context).request(Manifest.permission.CALL_PHONE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        // Compares against Boolean.TRUE, so a null result counts as a denial and
                        // no call is made.
                        if (Boolean.TRUE.equals(granted)) {
                            context.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * 打开拨号界面并填好号码
     */
    public static void dial(Activity activity, String number) {
        // ACTION_DIAL only fills in the dialler, so it needs no CALL_PHONE permission.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /**
     * 打开与该 QQ 号的会话
     */
    public static void qqTo(Activity activity, String qq) {
        // If no installed app handles this Uri, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
    }

    /**
     * 分享文字
     */
    public static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Wraps the send intent in a system chooser with no title.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * 打开短信界面，填好号码和内容
     */
    public static void sendSms(Activity activity, String number, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        // sms_body is the extra that messaging apps read to fill in the message text.
        intent.putExtra("sms_body", body);
        activity.startActivity(intent);
    }
}
