package com.garleza.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.garleza.AppTestCase;
import com.garleza.base.util.RouterUtil;
import com.garleza.qdbb.login.activity.BbLoginActivity;
import com.garleza.qdbb.main.BbMainActivity;
import com.github.mzule.activityrouter.router.RouterCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Screens are opened by route key ("garleza://key?query"), the query becoming extras. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest extends AppTestCase {

    /**
     * JUnit makes a new test instance for each test, so every test starts from a fresh activity
     * with no queued intents.
     */
    private final Activity from = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void routeOpensItsScreenWithTheQueryAsExtras() {
        assertTrue(RouterUtil.startActivity(from, RouterUtil.ACCOUNT_ACT_LOGIN));
        // getNextStartedActivity removes the intent it returns, so the next call sees the
        // following start.
        assertEquals(BbLoginActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());

        assertTrue(RouterUtil.startActivity(from, RouterUtil.APP_MAIN_SPLASH));
        Intent main = shadowOf(from).getNextStartedActivity();
        assertEquals(BbMainActivity.class.getName(), main.getComponent().getClassName());
        // APP_MAIN_SPLASH opens the main screen with flag 1, while APP_MAIN_REFRESH below gives
        // flag 2.
        assertEquals("1", main.getStringExtra("flag"));
    }

    @Test
    public void forResultKeepsTheRequestCode() {
        RouterUtil.startActivityForResult(from, RouterUtil.APP_MAIN_REFRESH, 7);
        IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals("2", started.intent.getStringExtra("flag"));

        Bundle extras = new Bundle();
        extras.putString("mobile", "13800000031");
        RouterUtil.startActivityForResult(from, RouterUtil.ACCOUNT_ACT_LOGIN, extras, 8);
        started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(8, started.requestCode);
        assertEquals(BbLoginActivity.class.getName(), started.intent.getComponent().getClassName());
        // The Bundle's extras sit on the routed intent alongside its target class.
        assertEquals("13800000031", started.intent.getStringExtra("mobile"));
    }

    @Test
    public void unknownRouteIsReportedNotFound() {
        assertFalse(RouterUtil.startActivity(from, "noSuchScreen"));
        // Adding a query does not make an unknown key resolve.
        assertFalse(RouterUtil.startActivity(from, "noSuchScreen?id=1"));
        final Uri[] notFound = new Uri[1];
        RouterUtil.startActivity(from, "noSuchScreen", new RouterCallback() {
            public void notFound(Context context, Uri uri) {
                notFound[0] = uri;
            }

            public boolean beforeOpen(Context context, Uri uri) {
                return false;
            }

            public void afterOpen(Context context, Uri uri) {
            }

            public void error(Context context, Uri uri, Throwable e) {
            }
        });
        // The scheme is put in front of the bare key, and that URI is what notFound receives.
        assertEquals("garleza://noSuchScreen", String.valueOf(notFound[0]));
        // Null means none of the three unknown-route calls queued an intent.
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
