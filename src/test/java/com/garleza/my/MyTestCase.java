package com.garleza.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.garleza.AppTestCase;
import com.garleza.base.util.RouterUtil;
import com.garleza.qdbb.LoginTest;
import com.github.mzule.activityrouter.router.RouterMapping_usercent;

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** The admin 王五 of 测试企业 (company c1), logged in; screens opened by their route keys. */
public abstract class MyTestCase extends AppTestCase {
    static final String MOBILE = "13900000071";

    static {
        RouterMapping_usercent.map(); // until RouterInit lists it
    }

    static Activity open(String route) throws Exception {
        if (server.records("usercent/company/company").isEmpty()) {
            server.add("usercent/user", map("userAccount", MOBILE, "userPassword", "123456", "realName", "王五", "companyId", "c1", "companyName", "测试企业"));
            server.add("usercent/company/company", map("companyId", "c1", "companyName", "测试企业", "companyUserNum", 1, "availableClientNum", 10, "adminFlag", 1));
        }
        LoginTest.logIn(MOBILE, "123456");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterUtil.startActivity(from, route);
        Activity opened = next(from);
        shadowOf(from).clearNextStartedActivities();
        return opened;
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    /** The view with this id in the shown fragment of this type. */
    static View in(FragmentActivity activity, Class<?> type, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getUserVisibleHint() && f.getView() != null) return f.getView().findViewById(id);
        }
        return null;
    }

    /** The user record the server keeps for 王五. */
    static Map<String, Object> user() {
        for (Map<String, Object> u : server.records("usercent/user")) if (MOBILE.equals(u.get("userAccount"))) return u;
        return null;
    }

    /** Runs the screen that `from` started for a result and hands its result back; returns it. */
    static Activity answer(Activity from) throws Exception {
        IntentForResult request = request(from);
        Class<? extends Activity> type = Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity started = Robolectric.buildActivity(type, request.intent).setup().visible().get();
        shadowOf(from).receiveResult(request.intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        waitFor(() -> true);
        return started;
    }

    /** The next start for a result from `from`, skipping plain starts. */
    static IntentForResult request(Activity from) {
        IntentForResult request;
        do request = shadowOf(from).getNextStartedActivityForResult(); while (request.requestCode < 0);
        return request;
    }

    /** The screen that `from` last started for a result, created and shown. */
    static Activity started(Activity from) throws Exception {
        Intent intent = request(from).intent;
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().visible().get();
    }

    /** Hands the result of `started` back to `from`. */
    static void result(Activity from, Activity started) throws Exception {
        shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        waitFor(() -> true);
    }

    /** Takes a photo with the camera for the picture view of this id. */
    static void photo(Activity picker, int id) throws Exception {
        shadowOf(picker.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        picker.findViewById(id).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照").performClick();
        answer(picker);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
