/*
 * Starts a phone call or opens an SMS composer for a number.
 */
package com.garleza.takephotoview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class PhoneUtil {
    /**
     * Requires an Activity context whenever permission is missing, because of the cast for
     * RxPermissions.
     */
    public static void call(final Context context, String number) {
        final Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        // When CALL_PHONE is already granted the call starts at once; otherwise it starts only
        // after the user grants it, and a denial does nothing.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED)
            new RxPermissions((Activity) context).request(Manifest.permission.CALL_PHONE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (Boolean.TRUE.equals(aBoolean)) {
                                context.startActivity(phoneIntent);
                            }
                        }
                    });
        else context.startActivity(phoneIntent);
    }

    public static void sendSms(Context context, String number) {
        // Opens the messaging app addressed to the number with an empty body and does no
        // permission check.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        intent.putExtra("sms_body", "");
        context.startActivity(intent);
    }
}
