/*
 * Drives the personal-info screen through its gender wheel, name dialog, birthday picker and
 * camera avatar flow, and after each change waits for the shown text or stored value. It then
 * checks that the user record held by the test server carries all four changes. The steps run in
 * order on one activity, and the final asserts hold only once every edit has gone through. A
 * second test types feedback on the advice screen, submits it from the title bar's right text, and
 * checks what the server recorded.
 */
package com.garleza.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.garleza.model.util.SpUtil;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.pickerview.lib.WheelView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Personal info (avatar, name, sex, birthday) saved and shown; feedback sent. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest extends MyTestCase {

    @Test
    public void avatarNameSexAndBirthdayAreSavedAndShown() throws Exception {
        Activity info = open("mineSettingInfo");
        View decor = info.getWindow().getDecorView();

        info.findViewById(R.id.fl_gender).performClick();
        waitFor(() -> decor.findViewById(R.id.ui_wheel_1) != null);
        ((WheelView) decor.findViewById(R.id.ui_wheel_1)).setCurrentItem(1);
        decor.findViewById(R.id.ui_picker_submit).performClick();
        TextView gender = info.findViewById(R.id.tv_gender);
        waitFor(() -> "女".equals(gender.getText().toString()));

        info.findViewById(R.id.fl_name).performClick();
        // The condition is always true, so this wait checks nothing itself; it only puts waitFor's
        // own pass between the click and the fragment lookup.
        waitFor(() -> true);
        // The name editor is a framework DialogFragment found by its tag; its field and title bar
        // live in the dialog's window, not in the activity's views.
        DialogFragment dialog = (DialogFragment) info.getFragmentManager().findFragmentByTag("MyChangeUserInfoDialog");
        ((TextView) dialog.getDialog().findViewById(R.id.et_info)).setText("王小五");
        ((TitleView) dialog.getDialog().findViewById(R.id.titleView)).getRightTextView().performClick();
        TextView name = info.findViewById(R.id.tv_name);
        waitFor(() -> "王小五".equals(name.getText().toString()));

        info.findViewById(R.id.fl_birthday).performClick();
        waitFor(() -> decor.findViewById(R.id.ui_picker_submit) != null);
        // The picker is submitted without scrolling, so the shown birthday is expected to be the
        // current day in the yyyy-MM-dd form built on the next line.
        decor.findViewById(R.id.ui_picker_submit).performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        TextView birthday = info.findViewById(R.id.tv_birthday);
        waitFor(() -> today.equals(birthday.getText().toString()));

        // The camera permission is granted up front so the photo path does not stop at a runtime
        // permission request.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        info.findViewById(R.id.fl_header).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照").performClick();
        // The header flow gets two answers from the test base before the wait below.
        answer(info);
        answer(info);
        // String.valueOf turns a head icon that is still null into the text "null", so startsWith
        // keeps failing instead of throwing until an upload URL from the test server is stored.
        waitFor(() -> String.valueOf(SpUtil.getHeadIcon()).startsWith(server.url()));

        assertEquals("王小五", user().get("userName"));
        // The sex is compared as the long 2L, because assertEquals on objects compares boxed types
        // and an Integer 2 would not be equal.
        assertEquals(2L, user().get("sex"));
        assertEquals(today, user().get("birthday"));
        assertEquals(SpUtil.getHeadIcon(), user().get("headIcon"));
    }

    @Test
    public void feedbackIsSent() throws Exception {
        Activity advice = open("mineUsercentAdvice");
        ((TextView) advice.findViewById(R.id.et_advice_content)).setText("希望增加夜间模式");
        ((TitleView) advice.findViewById(R.id.titleView)).getRightTextView().performClick();
        // The screen finishes after a successful submit; the first recorded feedback request must
        // carry the typed text as feedbackDesc.
        waitFor(advice::isFinishing);
        assertEquals("希望增加夜间模式", server.records("usercent/sysFeedBack").get(0).get("feedbackDesc"));
    }
}
