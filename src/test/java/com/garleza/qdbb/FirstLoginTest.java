/*
 * Drives a first login from the login screen through the business picker into the main screen,
 * against seeded backend records. The account record carries the first-login flag, and one leaf
 * goods type is seeded so the picker has a row to choose. The test checks that the one-login flag
 * is set after login and cleared once the choice is published, and that the published goods record
 * carries the chosen type id.
 */
package com.garleza.qdbb;

import static com.garleza.qdbb.RegisterTest.fields;
import static com.garleza.qdbb.RegisterTest.in;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.garleza.AppTestCase;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.login.activity.BbLoginActivity;
import com.garleza.qdbb.login.business.fragment.BbImmediatelyLoginFragment;
import com.garleza.qdbb.main.BbMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A first login picks a business, publishes it and goes on to main. */
@RunWith(RobolectricTestRunner.class)
public class FirstLoginTest extends AppTestCase {

    @Test
    public void firstLoginPicksBusinessThenOpensMain() throws Exception {
        server.add("usercent/user", fields("userAccount", "13900000031", "userPassword", "123456", "bbFistLoginFlag", 1));
        server.add("mall/goodsType", fields("goodTypeId", "0", "goodsTypeId", "7", "goodsTypeName", "装修", "parentId", "0", "registerFlag", 1, "leafFlag", 1));
        Activity login = Robolectric.buildActivity(BbLoginActivity.class).setup().visible().get();
        // submit returns after a single wait pass, so the wait below is what gives the login time
        // to start its next activity before next reads it.
        LoginTest.submit(login, "13900000031", "123456");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(SpUtil.isOneLogin());

        // next yields the screen the login started, here the business picker that a first login
        // opens before main.
        FragmentActivity picker = (FragmentActivity) next(login);
        RegisterTest.clickText(picker, "装修");
        assertEquals("您选的业务范围为：装修", ((TextView) in(picker, BbImmediatelyLoginFragment.class, R.id.tv_choose)).getText().toString());
        in(picker, BbImmediatelyLoginFragment.class, R.id.tv_login).performClick();
        // Clicking login in the picker fragment publishes the chosen business; the picker
        // finishing marks the end of that step.
        waitFor(picker::isFinishing);
        assertTrue(next(picker) instanceof BbMainActivity);
        assertTrue(login.isFinishing());
        assertFalse(SpUtil.isOneLogin());
        // The seeded goods type id 7 is expected back wrapped in dashes as "-7-", the same form
        // RegisterTest checks.
        assertEquals("-7-", server.records("mall/goods").get(0).get("goodsTypeIndex"));
    }
}
