/*
 * Registers through the login screen's second tab in two steps. verifyMobile seeds a captcha, asks
 * for an SMS code behind the captcha dialog, can retype the mobile, and moves on to the password
 * fragment. register fills in the password and name, runs the business picker by hand for its
 * result, and submits. The tests check the stored user record, including location fields taken
 * from system properties, and that the account belongs to the mobile typed when the code was
 * checked. The static helpers are shared with the other test classes.
 */
package com.garleza.qdbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garleza.AppTestCase;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.login.activity.BbLoginActivity;
import com.garleza.qdbb.login.business.activity.BbBusinessActivity;
import com.garleza.qdbb.login.fragment.BbRegisterCodeFragment;
import com.garleza.qdbb.login.fragment.BbRegisterPsdFragment;
import com.garleza.qdbb.main.BbMainActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Registering with captcha, SMS code, password, name and business, then logged in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AppTestCase {
    /** A small PNG, as the captcha service answers it. */
    static final String CAPTCHA = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAYAAACp8Z5+AAAAEklEQVR42mMwTpv5HxkzkC4AAJPoIxEwvdC2AAAAAElFTkSuQmCC";

    @Test
    public void registerLogsInAndOpensMain() throws Exception {
        // With a location fix and the location permission granted, the request says where the user is.
        System.setProperty("garleza.location", "36.0671,120.3826");
        // The address and area code are read back below as the province, city and district names
        // and the district id of the business record.
        System.setProperty("garleza.address", "山东省青岛市市南区香港中路10号");
        System.setProperty("garleza.adcode", "370202");
        // The location permissions are granted on the application itself, so every screen built
        // after this sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BbLoginActivity login = Robolectric.buildActivity(BbLoginActivity.class).setup().visible().get();
        // The same mobile is used for the captcha and the SMS code, the plain case.
        verifyMobile(login, "13900000001", "13900000001");
        register(login);
        assertTrue(next(login) instanceof BbMainActivity);
        Map<String, Object> user = account("13900000001");
        assertEquals("abc123", user.get("userPassword"));
        // The business fields sit in a nested map under businessTypeVo of the user record.
        Map vo = (Map) user.get("businessTypeVo");
        assertEquals("-7-", vo.get("goodsTypeIndex"));
        // Province, city and district names and the district id are joined with spaces into one
        // string so one comparison covers all four.
        assertEquals("山东省 青岛市 市南区 370202", vo.get("provinceName") + " " + vo.get("cityName") + " " + vo.get("districtName") + " " + vo.get("districtId"));
        assertEquals("13900000001", SpUtil.getLoginAccount());
    }

    @Test
    public void theAccountIsTheMobileTheSmsCodeWasCheckedFor() throws Exception {
        BbLoginActivity login = Robolectric.buildActivity(BbLoginActivity.class).setup().visible().get();
        // The captcha is asked for one mobile and the SMS code checked for another; the account
        // must exist for the second and not the first.
        verifyMobile(login, "13900000002", "13900000003");
        register(login);
        assertEquals("abc123", account("13900000003").get("userPassword"));
        assertEquals(null, account("13900000002"));
    }

    /** Step 1: asks a captcha for one mobile, then checks the SMS code for the mobile then typed. */
    static void verifyMobile(BbLoginActivity login, String captchaMobile, String smsMobile) throws Exception {
        // Seeds the captcha the dialog will show; the key and image are what the captcha route
        // returns.
        server.add("usercent/captcha", fields("imgCodeKey", "k1", "base64Img", CAPTCHA));
        ((TabLayout) login.findViewById(R.id.tab)).getTabAt(1).select();
        // Selecting tab 1 swaps in the register fragment; the wait lets it attach before in looks
        // it up.
        waitFor(() -> true);
        ((TextView) in(login, BbRegisterCodeFragment.class, R.id.cet_mobile)).setText(captchaMobile);
        ((CheckBox) in(login, BbRegisterCodeFragment.class, R.id.checkBox)).setChecked(true);
        // The code button opens the captcha dialog that passCaptcha answers.
        in(login, BbRegisterCodeFragment.class, R.id.tv_code).performClick();
        passCaptcha();
        ((TextView) in(login, BbRegisterCodeFragment.class, R.id.cet_mobile)).setText(smsMobile);
        ((TextView) in(login, BbRegisterCodeFragment.class, R.id.cet_code)).setText("123456");
        in(login, BbRegisterCodeFragment.class, R.id.btn_next).performClick();
        // in returns null until the password fragment is shown with its register button, which
        // ends step 1.
        waitFor(() -> in(login, BbRegisterPsdFragment.class, R.id.tv_register) != null);
    }

    /** Step 2: password, name and a business from the picker, then register. */
    static void register(BbLoginActivity login) throws Exception {
        // One leaf goods type with id 7 gives the picker a single row, which register stores as
        // "-7-".
        server.add("mall/goodsType", fields("goodTypeId", "0", "goodsTypeId", "7", "goodsTypeName", "装修", "parentId", "0", "registerFlag", 1, "leafFlag", 1));
        ((TextView) in(login, BbRegisterPsdFragment.class, R.id.cet_psd)).setText("abc123");
        ((TextView) in(login, BbRegisterPsdFragment.class, R.id.cet_name)).setText("张三");
        ((CheckBox) in(login, BbRegisterPsdFragment.class, R.id.checkBox)).setChecked(true);
        in(login, BbRegisterPsdFragment.class, R.id.ll_business).performClick();
        // The business row starts the picker for a result. The test builds that activity from the
        // recorded intent itself and passes its result back by hand.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        BbBusinessActivity picker = Robolectric.buildActivity(BbBusinessActivity.class, request.intent).setup().visible().get();
        clickText(picker, "装修");
        shadowOf(login).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The register button is clicked only after the picker's result has reached login.
        in(login, BbRegisterPsdFragment.class, R.id.tv_register).performClick();
        waitFor(login::isFinishing);
    }

    /**
     * A linear scan of the server's user records; returns null when none matches. mobile must not
     * be null, since equals is called on it.
     */
    static Map<String, Object> account(String mobile) {
        for (Map<String, Object> user : server.records("usercent/user")) {
            if (mobile.equals(user.get("userAccount"))) return user;
        }
        return null;
    }

    /** Types an answer into the captcha dialog that the last click opened and submits it. */
    static void passCaptcha() throws Exception {
        // The click before the call opens the dialog, possibly after a request, so the test waits
        // until it is shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.etCaptchaInput)).setText("ab12");
        // Submits the typed answer; waiting until the dialog is no longer showing marks the
        // captcha as passed.
        dialog.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> !dialog.isShowing());
    }

    /**
     * Pairs alternate arguments: fields("a", 1, "b", 2) gives {a=1, b=2}. An odd count throws on
     * the last key, a non-String key fails the cast, and HashMap keeps no order.
     */
    static Map<String, Object> fields(Object... keysAndValues) {
        Map<String, Object> fields = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) fields.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return fields;
    }

    /** The view with this id in the shown fragment of this type, or null. */
    static View in(FragmentActivity activity, Class<?> type, int id) {
        // The first fragment that matches wins. Hidden fragments and fragments without a view are
        // skipped, so a hidden tab is never searched, and a match that lacks the id returns null
        // without trying later fragments.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden() && f.getView() != null) return f.getView().findViewById(id);
        }
        return null;
    }

    /** Clicks the row showing this text in the top fragment, once the list has come in. */
    static void clickText(FragmentActivity activity, String text) throws Exception {
        // Advances the main looper by 300 ms so that delayed work posted before the call runs
        // before the top fragment is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Takes the last fragment in the manager's list as the top one; an empty list throws here.
        View top = fragments.get(fragments.size() - 1).getView();
        waitFor(() -> withText(top, text) != null);
        View view = withText(top, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        waitFor(() -> true);
    }

}
