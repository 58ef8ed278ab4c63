/*
 * Checks that a platform picked on the share board reaches the share SDK, and that its outcome
 * comes back through the UMShareListener. After UMShare.initShare sets the platform keys, the test
 * opens the board twice from a plain Activity. The WEIXIN pick reports an error because that app
 * is not installed, and the SMS pick succeeds and starts a SENDTO intent. The listener records
 * each callback as text, so one assertion checks the order of start, error and result.
 */
package com.garleza.umshare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garleza.AppTestCase;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Sharing after UMShare.initShare: the platform picked on the share board reaches the share SDK. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends AppTestCase {

    @Test
    public void pickedPlatformReachesTheShareSdk() {
        // The keys are set before the ShareAction below is opened.
        UMShare.initShare("qq-id", "qq-key", "wx-id", "wx-secret");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        // Only WEIXIN and SMS are listed, so board item 0 is WEIXIN and item 1 is SMS.
        ShareAction action = new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SMS)
                .withMedia(new UMWeb("http://download.example/app")).withText("下载地址：")
                .setCallback(new UMShareListener() {
                    @Override public void onStart(SHARE_MEDIA p) { heard.add("start " + p); }
                    @Override public void onResult(SHARE_MEDIA p) { heard.add("result " + p); }
                    @Override public void onError(SHARE_MEDIA p, Throwable t) { heard.add("error " + p + " " + t.getMessage()); }
                    @Override public void onCancel(SHARE_MEDIA p) { heard.add("cancel " + p); }
                });
        // The board is shown as an AlertDialog, and each pick starts from a fresh open of it.
        action.open();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        action.open();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(Arrays.asList("start WEIXIN", "error WEIXIN 没有安装微信应用", "start SMS", "result SMS"), heard);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS body is the text followed directly by the web URL, with no separator.
        assertEquals("下载地址：http://download.example/app", sms.getStringExtra("sms_body"));
    }
}
