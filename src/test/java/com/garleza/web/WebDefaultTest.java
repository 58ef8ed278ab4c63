/*
 * Opens the qdDefH5 route after logging in and checks that the page loads the URL
 * common/sysProtocol returns for the requested type. It then hands links straight to the page's
 * WebViewClient. A call link, with CALL_PHONE granted, starts a dial intent. An sms: link starts a
 * message intent. A loginExpired link logs in again and passes the result to the page's script. An
 * ordinary URL loads in the same WebView. find locates the WebView in the page's view tree.
 */
package com.garleza.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garleza.AppTestCase;
import com.garleza.base.util.RouterUtil;
import com.garleza.qdbb.LoginTest;
import com.garleza.web.activity.WebDefaultActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "qdDefH5" page loads the protocol's URL, and the page's bridge links reach their handlers. */
@RunWith(RobolectricTestRunner.class)
public class WebDefaultTest extends AppTestCase {

    @Test
    public void protocolPageLoadsAndBridgeLinksAreHandled() throws Exception {
        Map<String, Object> protocol = new HashMap<>();
        protocol.put("protocolCode", "qdt_0006");
        protocol.put("protocolUrl", server.url() + "h5/privacy.html");
        // The server answers common/sysProtocol with this record, so type qdt_0006 in the route
        // resolves to the privacy page URL.
        server.add("common/sysProtocol", protocol);
        // The page is opened as a logged-in user.
        LoginTest.logIn("13800000051", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RouterUtil.startActivity(host, "qdDefH5?type=qdt_0006&title=《用户隐私协议》");
        Activity page = next(host);
        assertEquals(WebDefaultActivity.class, page.getClass());
        WebView web = find(page.getWindow().getDecorView());
        // The page load follows the protocol lookup and does not happen at once, hence the wait.
        waitFor(() -> (server.url() + "h5/privacy.html").equals(shadowOf(web).getLastLoadedUrl()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Links are given to the client directly, as if the page had followed them. The dial
        // intent is expected only after the call permission above is granted.
        web.getWebViewClient().shouldOverrideUrlLoading(web, "rrcc://call?phone=13800000000");
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
        // The sms: link is split at its colons into an smsto: URI and the sms_body extra.
        web.getWebViewClient().shouldOverrideUrlLoading(web, "sms:10086:查询");
        Intent sms = shadowOf(page).getNextStartedActivity();
        assertEquals("smsto:10086", sms.getDataString());
        assertEquals("查询", sms.getStringExtra("sms_body"));
        // An expired session logs in again and hands the user to the page.
        web.getWebViewClient().shouldOverrideUrlLoading(web, "rrcc://loginExpired");
        // The re-login does not finish at once. The page is told through loginAgain, called with a
        // JSON object string.
        waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("$qdMethod.loginAgain('{"));
        // Any other link opens in the page itself.
        web.getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "h5/next.html");
        // An ordinary link is loaded into this same WebView rather than starting another activity.
        assertEquals(server.url() + "h5/next.html", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Searches the view tree depth-first and returns the first WebView, or null if there is none.
     * A null result would make the test fail on its first use of web.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
