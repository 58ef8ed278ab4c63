/*
 * Covers the department admin flow and the department browser against the server fixture. The
 * first test seeds a company user with relaType 1, a root org and two people under it. It adds a
 * department through a dialog and sets that department's charge person through two nested
 * for-result screens. It then moves one person into the new department and browses the tree. The
 * second test checks that a relaType 2 user gets no add button. result() hands each closing
 * screen's result back by hand, and shown() advances the main looper so the screens' delayed loads
 * run.
 */
package com.garleza.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garleza.AppTestCase;
import com.garleza.base.util.RouterUtil;
import com.garleza.contacts.activity.AddChargeActivity;
import com.garleza.contacts.activity.ContactsListActivity;
import com.garleza.contacts.activity.DepartmentConfigActivity;
import com.garleza.qdbb.LoginTest;
import com.garleza.ui.views.refresh.LoadPullRefreshLayout;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** The admin adds a department and sets its charge person; the department browser. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentTest extends AppTestCase {

    /**
     * Builds a map from alternating key and value arguments; keys must be Strings, and an odd
     * count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, Object> fields(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    /** The view under root showing this text, laid out first when root is a list. */
    private static View laidOutWithText(View root, String text) {
        if (root instanceof RecyclerView) {
            // An EXACTLY 480x800 measure and layout gives the list its child rows, so the
            // depth-first search below can reach them.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
        }
        // Matches the whole text only, so "工程部" does not match a row showing "工程部（0人）".
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        // Depth-first over the children; a non-ViewGroup ends the loop at once, and nested lists
        // are laid out as they are reached.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = laidOutWithText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Waits past the screens' 200 ms delayed loads until text shows under root. */
    private static View shown(View root, String text) throws Exception {
        waitFor(() -> {
            // Each poll moves the main looper clock 250 ms, past the 200 ms delay, so a delayed
            // load can run before the tree is searched.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return laidOutWithText(root, text) != null;
        });
        // Searches once more to return the view, which lays out any list again.
        return laidOutWithText(root, text);
    }

    /** Hands the result of the screen `from` started for a result back to it. */
    private static void result(Activity from, Activity to) {
        // Takes from's pending request, so calls must follow the order the screens closed: choose
        // back to charge first, then charge back to config.
        IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        // Feeds the result code and data set on `to` into from's result handling.
        shadowOf(from).receiveResult(asked.intent, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    @Test
    public void adminAddsDepartmentSetsChargeAndBrowsesIt() throws Exception {
        server.add("usercent/user", fields("userAccount", "13800000065", "userPassword", "123456", "realName", "王五",
                "companyId", "c1", "companyName", "测试企业", "relaType", 1));
        // The id returned for the company org becomes the orgId of both people, placing them
        // directly under the company.
        String root = server.add("usercent/company/org", fields("companyId", "c1", "orgName", "测试企业", "upOrgId", 0));
        server.add("usercent/company/org", fields("userId", "u21", "userName", "张三", "orgId", root, "postName", "工程师"));
        server.add("usercent/company/org", fields("userId", "u22", "userName", "李四", "orgId", root));
        LoginTest.logIn("13800000065", "123456");
        Activity contacts = Robolectric.buildActivity(ContactsListActivity.class,
                new Intent().putExtra("friendshipType", "0")).setup().visible().get();
        View add = contacts.findViewById(R.id.iv_add);
        // This user has relaType 1; the second test shows a relaType 2 user gets this button
        // hidden.
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        Activity config = next(contacts);
        assertTrue(config instanceof DepartmentConfigActivity);
        View page = config.getWindow().getDecorView();
        // no department yet: the company's people are listed, not the empty view
        shown(page, "李四");
        // With no department yet, the company's people fill the list, so the empty-state text must
        // be absent.
        assertNull(laidOutWithText(page, "暂无数据"));

        // a new department, listed with the tip that it has no charge person yet
        config.findViewById(R.id.tv_new_department).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_org_name)).setText("工程部");
        // Confirming the dialog creates 工程部, listed with a count of 0 because no one is in it yet.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        TextView dept = (TextView) shown(page, "工程部（0人）");
        // Index 2 of getCompoundDrawables is the right drawable; it is present while the
        // department has no charge person.
        assertNotNull(dept.getCompoundDrawables()[2]);
        assertNotNull(laidOutWithText(page, "李四"));
        View tip = laidOutWithText(page, "有部门未设置主管，请设置\n未设置主管将影响审批流程");
        assertEquals(View.VISIBLE, tip.getVisibility());

        // its charge person, picked from the colleagues
        ((View) dept.getParent()).findViewById(R.id.fl_edit).performClick();
        Activity charge = next(config);
        assertTrue(charge instanceof AddChargeActivity);
        charge.findViewById(R.id.ll_sel_charge).performClick();
        Activity choose = next(charge);
        RecyclerView people = ((LoadPullRefreshLayout) choose.findViewById(R.id.refresh)).getRecyclerView();
        // The chooser's list sits inside LoadPullRefreshLayout; the loop climbs from the name text
        // to the clickable row.
        View li = shown(people, "李四");
        while (!li.hasOnClickListeners()) li = (View) li.getParent();
        li.performClick();
        // Delivers the chooser's pick to AddChargeActivity, which must then show 李四 as the charge
        // name.
        result(charge, choose);
        assertEquals("李四", ((TextView) charge.findViewById(R.id.tv_charge_name)).getText().toString());
        charge.findViewById(R.id.tv_save).performClick();
        // The save finishes the screen only later, so the test waits for that before passing its
        // result on to config.
        waitFor(() -> charge.isFinishing());
        result(config, charge);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            // After config reloads with the charge set, the right drawable must be gone, and so
            // must the tip below.
            return ((TextView) laidOutWithText(page, "工程部（0人）")).getCompoundDrawables()[2] == null;
        });
        assertEquals(View.GONE, tip.getVisibility());
        ((View) laidOutWithText(page, "工程部（0人）").getParent()).findViewById(R.id.fl_edit).performClick();
        // Opening edit again passes the current charge, 李四, as mainUserName.
        assertEquals("李四", shadowOf(config).getNextStartedActivity().getStringExtra("mainUserName"));

        // the browser: 张三 (record 1) joins 工程部 (record 3); the company, then into 工程部
        Map<String, Object> zhang = server.records("usercent/company/org").get(1);
        zhang.put("orgId", server.records("usercent/company/org").get(3).get("id"));
        // A bare activity serves only as the starting point for the route.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterUtil.startActivity(from, "contactsDepartmentShow");
        Activity show = next(from);
        View browser = show.getWindow().getDecorView();
        // The count (1) reflects 张三 having moved into the department.
        View row = shown(browser, "工程部  (1)");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        FragmentManager fragments = ((FragmentActivity) show).getSupportFragmentManager();
        // Clicking a department adds a second fragment; the wait covers both its creation and its
        // view being inflated.
        waitFor(() -> fragments.getFragments().size() == 2 && fragments.getFragments().get(1).getView() != null);
        View inner = fragments.getFragments().get(1).getView();
        shown(inner, "张三  (工程师)");
        assertNotNull(laidOutWithText(inner, "李四"));
        // Inside 工程部, 张三 shows with his post and 李四 still shows, while the department's own row is
        // absent.
        assertNull(laidOutWithText(inner, "工程部  (1)"));
    }

    @Test
    public void onlyAnAdminGetsTheDepartmentButton() throws Exception {
        // A relaType 2 user of the same company; no org records are needed for the button check.
        server.add("usercent/user", fields("userAccount", "13800000066", "userPassword", "123456", "companyId", "c1", "relaType", 2));
        LoginTest.logIn("13800000066", "123456");
        Activity contacts = Robolectric.buildActivity(ContactsListActivity.class,
                new Intent().putExtra("friendshipType", "0")).setup().visible().get();
        assertEquals(View.GONE, contacts.findViewById(R.id.iv_add).getVisibility());
    }
}
