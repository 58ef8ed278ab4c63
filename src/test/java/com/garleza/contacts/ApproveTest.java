/*
 * Drives join requests through the approval screen under Robolectric, reading the outcome from the
 * server's user-apply records. In the first test the server is seeded with a company, a department
 * under it, a role list and a pending application. A chat notice from the admin user carries the
 * application's id as detailId. After login, the message tab's cloud secretary row opens the
 * notices, and the notice opens the approval screen. A department is then ticked in the tree, a
 * role is checked and returned, and agreeing files both with state 3. The second test opens the
 * approval directly by route: it refuses with state 2, and a reopened screen offers no agree
 * button.
 */
package com.garleza.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.util.RouterUtil;
import com.garleza.contacts.activity.ApproveActivity;
import com.garleza.message.activity.CloudSecretaryActivity;
import com.garleza.message.MsgTestCase;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** A join request from the cloud secretary, agreed with a department and a role, or refused. */
@RunWith(RobolectricTestRunner.class)
public class ApproveTest extends MsgTestCase {

    private static View find(View root, String prefix) {
        // Depth-first search: a view is checked before its children, and the first match in child
        // order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), prefix);
            if (found != null) return found;
        }
        return null;
    }

    /** The application as the server has filed it. */
    private static Map<String, Object> filed(String id) {
        // Linear scan of the server's records; null when no record has that id.
        for (Map<String, Object> r : server.records("usercent/userApply")) if (r.get("id").equals(id)) return r;
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aJoinRequestNoticeIsAgreedWithDepartmentAndRole() throws Exception {
        // Upper org id 0 makes the company the root; the department points at the id returned for
        // the company.
        String company = server.add("usercent/company/org", fields("orgName", "测试公司", "upOrgId", 0));
        String dept = server.add("usercent/company/org", fields("orgName", "工程部", "upOrgId", company));
        // The roles are nested under a "data" field as a single list record.
        server.add("usercent/role", fields("data", Collections.singletonList(fields("roleId", "7", "roleName", "施工员"))));
        String apply = server.add("usercent/userApply", fields("userName", "王五", "inviterName", "张三",
                "companyName", "测试公司", "state", 1));
        EMMessage notice = EMMessage.createTxtSendMessage("王五申请加入测试公司", "im13900000081");
        notice.setFrom("qdtecadmin_user");
        notice.setAttribute("applyUserName", "王五");
        // The detailId attribute is how the notice points to the seeded application.
        notice.setAttribute("detailId", apply);
        EMClient.getInstance().chatManager().sendMessage(notice);

        // The message tab's 云秘书 row lists the notice; the notice opens the approval.
        logIn("13900000081");
        Activity main = otherClientMain();
        // Lets delayed posts of up to 300 ms run before polling for the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> find(main.getWindow().getDecorView(), "云秘书") != null);
        View row = find(main.getWindow().getDecorView(), "云秘书");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        CloudSecretaryActivity notices = (CloudSecretaryActivity) next(main);
        RecyclerView list = notices.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Calls the item click directly for position 0, with a null view.
        notices.onItemClick((BaseQuickAdapter) list.getAdapter(), null, 0);
        Activity approve = next(notices);
        assertTrue(approve instanceof ApproveActivity);
        waitFor(() -> "王五".equals(text(approve, R.id.tv_person_name)));
        assertEquals("张三", text(approve, R.id.tv_invite_name));

        // Department: the company's tree in transfer mode, one department ticked and confirmed.
        approve.findViewById(R.id.ll_sel_dept).performClick();
        Activity depts = next(approve);
        // the tree comes from the server; the fragment that shows it loads 200 ms after it starts
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return find(depts.getWindow().getDecorView(), "工程部") != null;
        });
        ((View) find(depts.getWindow().getDecorView(), "工程部").getParent()).findViewById(R.id.fl_edit).performClick();
        depts.findViewById(R.id.tv_new_department).performClick();
        assertTrue(depts.isFinishing());
        waitFor(() -> "工程部".equals(text(approve, R.id.tv_dept_name)));

        // Role: picked from the company's roles and handed back.
        approve.findViewById(R.id.ll_sel_role).performClick();
        // Peeked rather than taken, so the request still exists when next starts it and when the
        // result is passed back below.
        IntentForResult started = shadowOf(approve).peekNextStartedActivityForResult();
        Activity roles = next(approve);
        waitFor(() -> find(roles.getWindow().getDecorView(), "施工员") != null);
        ((CheckBox) find(roles.getWindow().getDecorView(), "施工员")).setChecked(true);
        find(roles.getWindow().getDecorView(), "完成").performClick();
        // The role screen's result is returned by hand; the role text updates only after this.
        shadowOf(approve).receiveResult(started.intent, shadowOf(roles).getResultCode(), shadowOf(roles).getResultIntent());
        assertEquals("施工员", text(approve, R.id.tv_add_role));

        approve.findViewById(R.id.tv_agree).performClick();
        waitFor(approve::isFinishing);
        assertEquals(dept, filed(apply).get("orgId"));
        assertEquals("7", filed(apply).get("roleId"));
        assertEquals(3, filed(apply).get("state"));
    }

    @Test
    public void aRefusedRequestIsFiledAndNoLongerOffered() throws Exception {
        String apply = server.add("usercent/userApply", fields("userName", "赵六", "state", 1));
        // The login screen returned here is used as the host that starts the approval.
        Activity login = logIn("13900000082");
        Bundle id = new Bundle();
        id.putString("ID", apply);
        RouterUtil.startActivity(login, RouterUtil.CONTACTS_ACT_APPROVE, id);
        Activity approve = next(login);
        waitFor(() -> "赵六".equals(text(approve, R.id.tv_person_name)));
        approve.findViewById(R.id.tv_refuse).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFor(approve::isFinishing);
        assertEquals(2, filed(apply).get("state"));

        RouterUtil.startActivity(login, RouterUtil.CONTACTS_ACT_APPROVE, id);
        Activity again = next(login);
        waitFor(() -> "赵六".equals(text(again, R.id.tv_person_name)));
        // A refused application reopens without the agree button.
        assertNull(again.findViewById(R.id.tv_agree));
        // The reopened screen has set an OK result even though no action was taken.
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }
}
