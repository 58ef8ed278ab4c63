package com.garleza.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.garleza.base.util.RouterUtil;
import com.garleza.message.activity.InviteColleaguesActivity;
import com.garleza.message.activity.ScanAutoLoginPcActivity;
import com.garleza.message.activity.SureAutoLoginPcActivity;
import com.garleza.message.home.MsgFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the invitation QR code, and logging in on a PC by scanning its code. */
@RunWith(RobolectricTestRunner.class)
public class InviteScanTest extends MsgTestCase {

    @Test
    public void inviteShowsAQrCodeAndAScannedPcLoginIsConfirmed() throws Exception {
        FragmentActivity main = logIn("13900000081");
        RouterUtil.startActivity(main, "msgInviteColleagues");
        Activity invite = next(main);
        assertTrue(invite instanceof InviteColleaguesActivity);
        ImageView qr = invite.findViewById(R.id.iv_qrcode);
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertEquals(qr.getResources().getDisplayMetrics().density * 170, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth(), 1);

        // the camera permission granted: the scan screen opens; the PC's code is read
        MsgFragment tab = tab(main);
        tab.requestPermissionCallback(2, true);
        Activity scan = next(main);
        assertTrue(scan instanceof ScanAutoLoginPcActivity);
        ((ScanAutoLoginPcActivity) scan).onScanQRCodeSuccess("orCodeLogin,s42,4");
        waitFor(scan::isFinishing);
        assertTrue(server.requests.contains("usercent/orCode/orCodeLogin"));
        Activity confirm = next(scan);
        assertTrue(confirm instanceof SureAutoLoginPcActivity);
        int before = server.requests.size();
        confirm.findViewById(R.id.iv_surelogin).performClick();
        waitFor(() -> server.requests.size() > before);
        assertTrue(confirm.isFinishing());
    }
}
