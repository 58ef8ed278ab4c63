/*
 * Logs in through the login screen. submit types the mobile and password, ticks the checkbox and
 * clicks login, and logIn wraps submit around a fresh screen and waits for that screen to finish.
 * Other test classes reuse both helpers. The tests check what a successful login stores, that bad
 * input is refused before any request, and that a wrong password leaves the screen open with the
 * server's message.
 */
package com.garleza.qdbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garleza.AppTestCase;
import com.garleza.model.bean.UserInfo;
import com.garleza.model.db.OffLineDBManager;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.login.activity.BbLoginActivity;
import com.garleza.qdbb.main.BbMainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Logging in with mobile and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestCase {

    /** Logs in through the login screen and returns it once the main screen has been started. */
    public static Activity logIn(String mobile, String password) throws Exception {
        Activity login = Robolectric.buildActivity(BbLoginActivity.class).setup().visible().get();
        submit(login, mobile, password);
        waitFor(() -> login.isFinishing());
        return login;
    }

    /**
     * Ticks the checkbox on every call, so callers never set it themselves. The trailing wait on
     * an always-true condition is the single pass these tests use after a click, before the caller
     * reads toasts or requests.
     */
    static void submit(Activity login, String mobile, String password) throws Exception {
        ((TextView) login.findViewById(R.id.cet_mobile)).setText(mobile);
        ((TextView) login.findViewById(R.id.cet_psd)).setText(password);
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> true);
    }

    @Test
    public void loginStoresSessionAndOpensMain() throws Exception {
        Activity login = logIn("13800000001", "123456");
        assertTrue(next(login) instanceof BbMainActivity);
        assertEquals("13800000001", SpUtil.getLoginAccount());
        assertEquals("123456", SpUtil.getLoginPassword());
        // The token in the stored user row must equal the one in preferences, which ties both to
        // the same login.
        List<UserInfo> stored = OffLineDBManager.getInstance().getDaoSession().getUserInfoDao().loadAll();
        assertEquals(SpUtil.getAccessToken(), stored.get(0).getAccessToken());
    }

    @Test
    public void emptyOrShortPasswordIsRefusedBeforeAnyRequest() throws Exception {
        Activity login = Robolectric.buildActivity(BbLoginActivity.class).setup().visible().get();
        // The request count taken before and compared after shows that none of the three refused
        // submits reached the backend.
        int requests = server.requests.size();
        submit(login, "13800000002", "");
        // Each submit replaces the latest toast, so only the 5-character password's message is
        // checked and the empty one is only sent through.
        submit(login, "13800000002", "12345");
        assertEquals("密码最小长度为6", ShadowToast.getTextOfLatestToast());
        submit(login, "1380000", "123456");
        assertEquals("手机号未满11位，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.requests.size());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void wrongPasswordIsAnsweredWithTheServersMessage() throws Exception {
        // A first login with one password comes before the attempt with a different password on a
        // new screen, whose answer is the server's refusal.
        logIn("13800000003", "123456");
        Activity login = Robolectric.buildActivity(BbLoginActivity.class).setup().visible().get();
        submit(login, "13800000003", "654321");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!login.isFinishing());
    }
}
