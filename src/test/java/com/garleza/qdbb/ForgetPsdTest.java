/*
 * Resets a password through the forgot-password screen and then logs in with the new one. An SMS
 * code is requested behind the captcha dialog, the code and new password are typed, and the update
 * is submitted. The seeded captcha and the account with its old password are the backend data this
 * flow reads.
 */
package com.garleza.qdbb;

import static com.garleza.qdbb.RegisterTest.fields;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.garleza.AppTestCase;
import com.garleza.qdbb.login.activity.BbForgetPsdActivity;
import com.garleza.qdbb.main.BbMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A forgotten password is replaced through captcha and SMS code, and the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPsdTest extends AppTestCase {

    @Test
    public void newPasswordLogsIn() throws Exception {
        server.add("usercent/captcha", fields("imgCodeKey", "k1", "base64Img", RegisterTest.CAPTCHA));
        server.add("usercent/user", fields("userAccount", "13900000021", "userPassword", "old123"));
        Activity forget = Robolectric.buildActivity(BbForgetPsdActivity.class).setup().visible().get();
        ((TextView) forget.findViewById(R.id.cet_mobile)).setText("13900000021");
        // The code button opens the captcha dialog; passCaptcha fills it and waits for it to close
        // before the code and password fields are typed.
        forget.findViewById(R.id.tv_code).performClick();
        RegisterTest.passCaptcha();
        ((TextView) forget.findViewById(R.id.cet_code)).setText("123456");
        ((TextView) forget.findViewById(R.id.cet_psd)).setText("new456");
        forget.findViewById(R.id.btn_update).performClick();
        waitFor(forget::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // logIn returns once its login screen is finishing, so next on it gives the screen it
        // started.
        assertTrue(next(LoginTest.logIn("13900000021", "new456")) instanceof BbMainActivity);
    }
}
