/*
 * Exercises the my page. openMy seeds or reuses a verified account, sets its name, logs in and
 * selects tab 3. The tests change the name through the info dialog and the avatar through the
 * camera flow, toggle notices, open the about page, check for updates, ask for logout, send
 * feedback and open the share board. answer runs by hand an activity the caller started for a
 * result and feeds its result back. Logout records the event the settings post.
 */
package com.garleza.qdbb;

import static com.garleza.qdbb.RegisterTest.account;
import static com.garleza.qdbb.RegisterTest.in;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.garleza.AppTestCase;
import com.garleza.model.eventbean.ReLoginEventBean;
import com.garleza.model.util.DevicesUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.my.dialog.BbChangeUserInfoDialog;
import com.garleza.qdbb.my.fragment.BbAboutMeFragment;
import com.garleza.qdbb.my.fragment.BbAdviceFragment;
import com.garleza.qdbb.my.fragment.BbMyFragment;
import com.garleza.qdbb.my.fragment.BbSettingFragment;
import com.garleza.qdbb.my.fragment.BbSettingMsgFragment;
import com.garleza.ui.views.TitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The my page: personal info, settings and feedback. */
@RunWith(RobolectricTestRunner.class)
public class MyTest extends AppTestCase {

    @Test
    public void personalInfoChangesNameAndAvatar() throws Exception {
        FragmentActivity main = openMy();
        TextView name = (TextView) in(main, BbMyFragment.class, R.id.tv_user_name);
        assertEquals("张三", name.getText().toString());
        in(main, BbMyFragment.class, R.id.ll_personal).performClick();
        Activity personal = next(main);
        // A verified user may change the name.
        waitFor(() -> personal.findViewById(R.id.fl_name).hasOnClickListeners());
        personal.findViewById(R.id.fl_name).performClick();
        waitFor(() -> true);
        // The dialog is a framework fragment, so it is looked up by tag in getFragmentManager and
        // not the support manager.
        BbChangeUserInfoDialog dialog = (BbChangeUserInfoDialog) personal.getFragmentManager().findFragmentByTag("BbChangeUserInfoDialog");
        ((TextView) dialog.findViewById(R.id.et_info)).setText("李四");
        ((TitleView) dialog.findViewById(R.id.titleView)).getRightTextView().performClick();
        waitFor(() -> "李四".equals(name.getText().toString()));
        // account reads the server's user record, so this checks that the backend stored the new
        // name as well as the screen.
        assertEquals("李四", account("13900000051").get("realName"));

        // CAMERA is granted on the application before the header click, so the camera choice runs
        // with the permission already held.
        shadowOf(personal.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        personal.findViewById(R.id.fl_header).performClick();
        RegisterTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照").performClick();
        // The camera choice is expected to lead to two activities started for a result; each call
        // answers the next one queued on the personal screen, in order.
        answer(personal);
        answer(personal);
        // The upload counts as done once the stored head icon points at the test server's url.
        waitFor(() -> String.valueOf(SpUtil.getHeadIcon()).startsWith(server.url()));
        assertEquals(SpUtil.getHeadIcon(), account("13900000051").get("headIcon"));
    }

    @Test
    public void settingsSwitchNoticesShowAboutCheckUpdatesAndLogOut() throws Exception {
        FragmentActivity main = openMy();
        in(main, BbMyFragment.class, R.id.tv_setting).performClick();
        FragmentActivity set = (FragmentActivity) next(main);
        TextView state = (TextView) in(set, BbSettingFragment.class, R.id.tv_state);
        // The starting state is read first so the test holds either way; for example, open true
        // expects false after the switch and the label "已关闭".
        boolean open = SpUtil.isOpenNotice();
        state.performClick();
        waitFor(() -> true);
        // The state row opens the notice fragment, and its button is what flips the stored
        // setting.
        in(set, BbSettingMsgFragment.class, R.id.btn_go_open).performClick();
        assertEquals(!open, SpUtil.isOpenNotice());
        set.onBackPressed();
        waitFor(() -> true);
        assertEquals(open ? "已关闭" : "已开启", state.getText().toString());

        in(set, BbSettingFragment.class, R.id.tv_about).performClick();
        waitFor(() -> true);
        TextView edition = (TextView) in(set, BbAboutMeFragment.class, R.id.tv_edition);
        assertEquals("Version：" + DevicesUtil.getVersionName(), edition.getText().toString());
        set.onBackPressed();
        waitFor(() -> true);

        in(set, BbSettingFragment.class, R.id.tv_update).performClick();
        // Only waits for the server to see the update check; its answer is not asserted.
        waitFor(() -> server.requests.contains("usercent/version/updateVersion"));

        // Logging out is done by the message page, which the settings ask through EventBus.
        Logout logout = new Logout();
        // The subscriber is registered only around the click. @Subscribe defaults to the posting
        // thread, so asked is set only if the event is posted during the click itself.
        EventBus.getDefault().register(logout);
        in(set, BbSettingFragment.class, R.id.tv_submit).performClick();
        EventBus.getDefault().unregister(logout);
        assertEquals(ReLoginEventBean.TYPE_LOGIN, logout.asked.type);
    }

    @Test
    public void friendIsRecommendedAndFeedbackIsSent() throws Exception {
        FragmentActivity main = openMy();
        in(main, BbMyFragment.class, R.id.tv_advice).performClick();
        FragmentActivity advice = (FragmentActivity) next(main);
        ((TextView) in(advice, BbAdviceFragment.class, R.id.et_advice_content)).setText("希望增加夜间模式");
        ((TitleView) in(advice, BbAdviceFragment.class, R.id.titleView)).getRightTextView().performClick();
        waitFor(advice::isFinishing);
        // The first feedback record must hold exactly the typed text as its description.
        assertEquals("希望增加夜间模式", server.records("usercent/sysFeedBack").get(0).get("feedbackDesc"));

        // The share board, with the app's logo as the link's thumbnail; SMS opens the composer.
        in(main, BbMyFragment.class, R.id.tv_recommend).performClick();
        waitFor(() -> true);
        // Clicks the item at index 3 in the list of the latest alert dialog, the share board the
        // recommend row opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals(Intent.ACTION_SENDTO, shadowOf(main).getNextStartedActivity().getAction());
    }

    /** Logs the verified user 张三 in and shows the my page; returns the main screen. */
    static FragmentActivity openMy() throws Exception {
        // Reuses the account if an earlier test added it, and resets the name on every call
        // because a test may have changed it.
        if (account("13900000051") == null) {
            server.add("usercent/user", RegisterTest.fields("userAccount", "13900000051", "userPassword", "123456", "verifiedPerson", 1));
        }
        account("13900000051").put("realName", "张三");
        FragmentActivity main = (FragmentActivity) next(LoginTest.logIn("13900000051", "123456"));
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(3).select();
        waitFor(() -> true);
        return main;
    }

    /** Runs the activity that `from` started for a result, and hands its result back. */
    static void answer(Activity from) throws Exception {
        // Takes the next for-result request off the shadow's queue and loads the started class
        // from the intent's component name.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        Class<? extends Activity> type = Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume; whatever result it sets in
        // that time is what gets handed back.
        Activity started = Robolectric.buildActivity(type, request.intent).setup().get();
        // receiveResult delivers the result to from, matched to its pending request by the
        // original intent.
        shadowOf(from).receiveResult(request.intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        waitFor(() -> true);
    }

    /**
     * onReLogin must be public for EventBus to find it.
     */
    public static class Logout {
        /**
         * Stays null until a ReLoginEventBean is posted while registered.
         */
        ReLoginEventBean asked;

        @Subscribe
        public void onReLogin(ReLoginEventBean bean) {
            asked = bean;
        }
    }
}
