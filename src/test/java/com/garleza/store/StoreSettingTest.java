/*
 * Checks that the settings screen saves personal fields to the logged-in user's record under
 * usercent/user. The avatar goes through album pick, crop and upload; the nickname through the
 * rename screen; gender and birthday through pickers. Results between screens are handed back by
 * hand with the activity shadow's receiveResult, using the intent the settings screen started. A
 * last pass destroys the settings screen while the cropper is in front and rebuilds it from saved
 * state. The crop is delivered to the new instance before it resumes, and the upload must still
 * happen.
 */
package com.garleza.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.garleza.store.setting.activity.StoreChangeNameActivity;
import com.garleza.store.setting.activity.StoreSettingActivity;
import com.garleza.ui.views.TableLinearLayout;
import com.yalantis.ucrop.UCropActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The avatar, nickname, gender and birthday set in the settings are saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreSettingTest extends StoreTestCase {

    @Test
    public void avatarNicknameGenderAndBirthdayAreSaved() throws Exception {
        // Camera permission is granted before the avatar sheet is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        logIn("13900000601");
        // The first usercent/user record, the one logIn added. Later waits poll this same map, so
        // they see the screen's updates to it.
        Map<String, Object> me = server.records("usercent/user").get(0);
        ActivityController<StoreSettingActivity> controller = Robolectric.buildActivity(StoreSettingActivity.class).setup().visible();
        StoreSettingActivity settings = controller.get();
        TextView nickname = settings.findViewById(R.id.tv_nickname);
        // 张三 is the realName that logIn gives every account, so its appearance marks the profile
        // as loaded.
        await(() -> "张三".contentEquals(((TextView) settings.findViewById(R.id.tv_name)).getText()));

        // Avatar: picked, cropped, uploaded.
        tap(settings.findViewById(R.id.fl_header));
        // Chooses 相册 in the avatar sheet and returns a freshly written PNG as the picker's result.
        album(settings, "me.png");
        // After the pick, the next activity started for result is the crop request.
        IntentForResult crop = shadowOf(settings).getNextStartedActivityForResult();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // The cropper is built from that same intent, and its result intent is handed back to
        // settings as RESULT_OK.
        shadowOf(settings).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        await(() -> String.valueOf(me.get("headIcon")).startsWith(server.url()));

        // Nickname.
        tap(settings.findViewById(R.id.fl_nickname));
        IntentForResult rename = shadowOf(settings).getNextStartedActivityForResult();
        StoreChangeNameActivity name = Robolectric.buildActivity(StoreChangeNameActivity.class, rename.intent).setup().visible().get();
        ((TableLinearLayout) name.findViewById(R.id.tll_nike_name)).setRightText("老张");
        // The name is set straight into the row's right text, not typed, before submitting.
        tap(name.findViewById(R.id.tv_submit));
        // Waits for the rename screen to finish, so its result intent is complete before it is
        // handed back.
        await(name::isFinishing);
        shadowOf(settings).receiveResult(rename.intent, Activity.RESULT_OK, shadowOf(name).getResultIntent());
        assertEquals("老张", nickname.getText().toString());
        assertEquals("老张", me.get("nickName"));

        // Gender and birthday, from their pickers.
        tap(settings.findViewById(R.id.fl_gender));
        // Submitting the picker unchanged takes its default selection: 男 for gender here, today's
        // date for birthday below.
        tap(settings.findViewById(com.garleza.ui.R.id.ui_picker_submit));
        await(() -> "男".contentEquals(((TextView) settings.findViewById(R.id.tv_gender)).getText()));
        tap(settings.findViewById(R.id.fl_birthday));
        // Today's date is formatted as yyyy-MM-dd, matching both the label and the stored
        // birthDay.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        tap(settings.findViewById(com.garleza.ui.R.id.ui_picker_submit));
        await(() -> today.contentEquals(((TextView) settings.findViewById(R.id.tv_birthday)).getText()));
        // sex is read through Number so either boxed type passes; 1 is what 男 is saved as.
        assertEquals(1.0, ((Number) me.get("sex")).doubleValue(), 0);
        assertEquals(today, me.get("birthDay"));

        // Avatar again: the screen is recreated while the cropper is in front, and the new screen
        // gets the crop before it resumes, as Android hands it on.
        String before = String.valueOf(me.get("headIcon"));
        tap(settings.findViewById(R.id.fl_header));
        album(settings, "me2.png");
        crop = shadowOf(settings).getNextStartedActivityForResult();
        cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        Bundle state = new Bundle();
        // Walks the first instance through pause, stop, state save and destroy, as Android does to
        // an activity left in the background.
        controller.pause().stop().saveInstanceState(state).destroy();
        // The new instance is created, started and restored from the same bundle but not yet
        // resumed.
        ActivityController<StoreSettingActivity> recreated = Robolectric.buildActivity(StoreSettingActivity.class)
                .create(state).start().restoreInstanceState(state).postCreate(state);
        // The crop result goes to the recreated instance; the destroyed first instance gets
        // nothing.
        shadowOf(recreated.get()).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        recreated.resume().visible();
        // Only an upload from the new instance can change headIcon away from the first avatar's
        // URL.
        await(() -> !before.equals(String.valueOf(me.get("headIcon"))));
    }
}
