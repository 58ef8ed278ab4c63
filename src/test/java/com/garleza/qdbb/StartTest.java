/*
 * Covers two launches of the splash screen. On a first launch the consent dialog's agreement is
 * accepted, the guide banner is moved to a later page and its clickable image tapped, and the
 * login screen follows. With both flags already stored and the stored token replaced by a bad one,
 * the splash finishes into main and ends with a token that is neither the bad one nor the old one.
 * clickable finds the tapped image.
 */
package com.garleza.qdbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.garleza.AppTestCase;
import com.garleza.banner.Banner;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.login.activity.BbLoginActivity;
import com.garleza.qdbb.main.BbMainActivity;
import com.garleza.qdbb.splash.BbSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start, from a first launch and from a launch with a stored session. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestCase {

    @Test
    public void firstLaunchShowsConsentThenGuideThenLogin() throws Exception {
        Activity splash = Robolectric.buildActivity(BbSplashActivity.class).setup().visible().get();
        // At this point the latest dialog is the consent dialog that the splash showed during
        // setup.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAgreement).performClick();
        assertTrue(SpUtil.isBbPrivacyAggremented());
        waitFor(() -> true);

        Banner guide = (Banner) splash.findViewById(R.id.banner);
        // Moves to page index 3 before looking for the clickable image, which is searched for on
        // that page.
        guide.setcurrentitem(3);
        waitFor(() -> true);
        clickable(guide, R.id.iv_img).performClick();
        assertTrue(SpUtil.isInitGuide());
        assertTrue(next(splash) instanceof BbLoginActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchWithStoredTokenValidatesItAndOpensMain() throws Exception {
        LoginTest.logIn("13800000011", "secret1");
        // Stores both flags directly, so this launch goes past consent and guide to the token
        // check.
        SpUtil.saveData("privacyAggremented_bb", true);
        SpUtil.saveData("initGuide", true);
        // The old token is kept so the test can tell that a new session was created, not the old
        // one restored.
        String token = SpUtil.getAccessToken();
        SpUtil.setAccessToken("expired");

        // Not made visible; only the splash finishing and the screen it starts are checked.
        Activity splash = Robolectric.buildActivity(BbSplashActivity.class).setup().get();
        waitFor(() -> splash.isFinishing());
        assertTrue(next(splash) instanceof BbMainActivity);
        // The server refused the old token, and the session was renewed with the stored secret key.
        assertNotEquals("expired", SpUtil.getAccessToken());
        assertNotEquals(token, SpUtil.getAccessToken());
    }

    /** The view with this id under root that has a click listener. */
    static View clickable(View root, int id) {
        // Depth-first, with root itself checked first; the first match in child order wins. Views
        // with the id but no listener are passed over.
        if (root.getId() == id && root.hasOnClickListeners()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
