/*
 * Drives one path through the app under Robolectric, using the inherited helpers and the fake
 * server's request log: log in, open the invite screen by its route key, then scan a PC's login
 * code from the message tab and confirm it. Each step waits for the app's asynchronous work before
 * asserting. Steps run in order because each screen is taken from the one before it through next.
 */
package com.garleza.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.garleza.base.util.RouterUtil;
import com.garleza.message.activity.InviteColleaguesActivity;
import com.garleza.message.activity.ScanAutoLoginPcActivity;
import com.garleza.message.activity.SureAutoLoginPcActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The invitation QR code, and logging in on a PC by scanning its code. */
@RunWith(RobolectricTestRunner.class)
public class InviteScanTest extends MsgTestCase {

    @Test
    public void inviteShowsAQrCodeAndAScannedPcLoginIsConfirmed() throws Exception {
        // The IM user created for this account is "im13900000081", per logIn in MsgTestCase.
        FragmentActivity main = logIn("13900000081");
        RouterUtil.startActivity(main, "msgInviteColleagues");
        Activity invite = next(main);
        assertTrue(invite instanceof InviteColleaguesActivity);
        ImageView qr = invite.findViewById(R.id.iv_qrcode);
        // The QR bitmap is built asynchronously, so its size is measured only once the drawable
        // has become a BitmapDrawable.
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        // Expects a width of 170 dp in pixels, within 1 pixel to absorb rounding: at density 1.5
        // that is 255.
        assertEquals(qr.getResources().getDisplayMetrics().density * 170, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth(), 1);

        // 扫一扫 in the "+" menu of the QDBB client's tab asks for the camera; granted, the scan
        // screen opens; the PC's code is read
        tab(main);
        main.findViewById(R.id.iv_added).performClick();
        clickRow(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView(), "扫一扫");
        // The menu click starts the platform permission request, and the test keeps its intent to
        // answer it below.
        Intent ask = shadowOf(main).getNextStartedActivity();
        // Granted before the result is delivered, so any later check of the camera permission also
        // sees it granted.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED}));
        Activity scan = next(main);
        assertTrue(scan instanceof ScanAutoLoginPcActivity);
        ((ScanAutoLoginPcActivity) scan).onScanQRCodeSuccess("orCodeLogin,s42,4");
        // The scan screen finishing shows the scanned text has been handled, so the login request
        // can be checked.
        waitFor(scan::isFinishing);
        assertTrue(server.requests.contains("usercent/orCode/orCodeLogin"));
        Activity confirm = next(scan);
        assertTrue(confirm instanceof SureAutoLoginPcActivity);
        // Recorded so the wait below sees the request sent by the confirm click.
        int before = server.requests.size();
        confirm.findViewById(R.id.iv_surelogin).performClick();
        waitFor(() -> server.requests.size() > before);
        assertTrue(confirm.isFinishing());
    }
}
