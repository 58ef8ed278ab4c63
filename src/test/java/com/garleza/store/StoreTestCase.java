package com.garleza.store;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garleza.AppTestCase;
import com.garleza.imagepickers.Boxing;
import com.garleza.imagepickers.model.entity.BaseMedia;
import com.garleza.imagepickers.model.entity.impl.ImageMedia;
import com.garleza.qdbb.LoginTest;
import com.garleza.model.util.SpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** Store tests: records for the backend stand-in, finding views by text, tapping. */
public abstract class StoreTestCase extends AppTestCase {

    static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Logs in a registered account and returns the main screen. */
    static Activity logIn(String mobile) throws Exception {
        server.add("usercent/user", rec("userAccount", mobile, "userPassword", "123456", "realName", "张三"));
        server.add("usercent/appImg", rec("data", new ArrayList<>()));
        return next(LoginTest.logIn(mobile, "123456"));
    }

    /** The caller's own record under a resource, for paths that ask about the caller. */
    static Map<String, Object> mine(String resource, Object... kv) {
        Map<String, Object> r = rec(kv);
        r.put("accessToken", SpUtil.getAccessToken());
        server.add(resource, r);
        return r;
    }

    /** The view under root that shows this text. */
    static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    /** Runs the main looper past the screens' start delays (up to 1 s), then waits for the condition. */
    static void await(Callable<Boolean> condition) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        waitFor(condition);
    }

    /** The screen that a started next, once it has started it. */
    static Activity awaitNext(Activity from) throws Exception {
        Activity[] started = new Activity[1];
        await(() -> (started[0] = next(from)) != null);
        return started[0];
    }

    static File picture(Activity host, String name) throws Exception {
        File file = new File(host.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks a new picture through the album of the sheet shown last, as the picker hands it back. */
    static File album(Activity host, String name) throws Exception {
        File file = picture(host, name);
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册"));
        IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        ArrayList<BaseMedia> picked = new ArrayList<>();
        picked.add(new ImageMedia("1", file.getPath()));
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(Boxing.EXTRA_SELECTED_MEDIA, picked));
        return file;
    }

    /** Taps a view the way a user would: apart from the previous tap, then lets the screen settle. */
    static void tap(View v) throws Exception {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        Thread.sleep(600);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> true);
    }

    /** Taps a view that opens a dialog, and returns the dialog once shown. */
    static Dialog tapForDialog(View v) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        tap(v);
        await(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    static void tap(Activity a, String text) throws Exception {
        View v = find(a, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        tap(v);
    }
}
