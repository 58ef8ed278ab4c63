/*
 * Tests a group's settings screen reached from its chat: an owner adds a colleague and renames the
 * group, and a plain member leaves it. open() seeds one server record per IM group member plus one
 * for the owner, opens the group chat by route, taps settings and waits for the member count the
 * caller expects. Robolectric does not deliver a finished activity's result to its starter, so
 * each test passes picker, rename and settings results back by hand with receiveResult.
 */
package com.garleza.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.util.RouterUtil;
import com.garleza.contacts.groupchat.activity.CreateGroupChatActivity;
import com.garleza.message.activity.ChangeGroupNameActivity;
import com.garleza.message.setting.ChatSettingActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupOptions;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A group's settings, adding members, renaming and leaving. */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingTest extends MsgTestCase {

    /** Opens the group's chat and its settings; answers {chat, settings}. */
    private static Activity[] open(Activity main, EMGroup group, String count) throws Exception {
        // getMembers leaves the owner out, so the owner gets its own record: one invitee gives a
        // count of 2, two invitees a count of 3.
        for (String im : group.getMembers()) server.add("common/easemob", fields("groupId", group.getGroupId(), "imUserId", im, "userName", im));
        server.add("common/easemob", fields("groupId", group.getGroupId(), "imUserId", group.getOwner(), "userName", "群主"));
        RouterUtil.startActivity(main, "contactsChat?chatUserNick=项目群&chatUserId=" + group.getGroupId() + "&chatType=2&chatUserPic=");
        Activity chat = next(main);
        withText(chat.findViewById(R.id.fl_title), "设置").performClick();
        Activity setting = next(chat);
        TextView number = setting.findViewById(R.id.tv_group_number);
        // The settings screen shows the count as "全体群成员(n)", compared as text.
        waitFor(() -> ("全体群成员(" + count + ")").equals(number.getText().toString()));
        return new Activity[]{chat, setting};
    }

    @Test
    public void ownerAddsAColleagueAndRenamesTheGroup() throws Exception {
        // The one colleague the picker lists, with IM id im8.
        server.add("usercent/friend", fields("userId", "38", "userName", "小八", "easemobIm", "im8"));
        FragmentActivity main = logIn("13900000071");
        tab(main);
        EMGroup group = EMClient.getInstance().groupManager().createGroup("项目群", "", new String[]{"im7"}, "", new EMGroupOptions());
        Activity[] screens = open(main, group, "2");
        Activity chat = screens[0], setting = screens[1];

        // the add cell after the two members opens the colleague picker
        BaseQuickAdapter cells = (BaseQuickAdapter) ((RecyclerView) setting.findViewById(R.id.recycler)).getAdapter();
        ((ChatSettingActivity) setting).onItemClick(cells, null, 2);
        Activity picker = next(setting);
        assertTrue(picker instanceof CreateGroupChatActivity);
        RecyclerView list = picker.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        // Lays the list out at a fixed size so its rows exist for clickRow.
        list.layout(0, 0, 480, 800);
        clickRow(list, "小八");
        picker.findViewById(R.id.tv_confirm).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(setting).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        TextView number = setting.findViewById(R.id.tv_group_number);
        // the group reloads 200 ms after the server added the colleague
        waitFor(() -> {
            // Each poll advances the main looper 200 ms, so the delayed reload gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return "全体群成员(3)".equals(number.getText().toString());
        });
        assertTrue(server.requests.contains("common/easemob/addImtoGroups"));
        // The IM group now lists the invitee and then the colleague; the owner is not among
        // getMembers.
        assertEquals(Arrays.asList("im7", "im8"), group.getMembers());

        setting.findViewById(R.id.rl_change_group_name).performClick();
        Activity rename = next(setting);
        assertTrue(rename instanceof ChangeGroupNameActivity);
        ((EditText) rename.findViewById(R.id.edt_change_name)).setText("新项目群");
        withText(rename.findViewById(R.id.titleView), "保存").performClick();
        waitFor(rename::isFinishing);
        // Saving renames the IM group itself before the result returns.
        assertEquals("新项目群", group.getGroupName());
        shadowOf(setting).receiveResult(rename.getIntent(), Activity.RESULT_OK, shadowOf(rename).getResultIntent());
        assertEquals("新项目群", ((TextView) setting.findViewById(R.id.tv_change_group_name)).getText().toString());

        // back in the chat, the title and the count follow
        setting.onBackPressed();
        // The settings result carried back to the chat must update both the title and the count.
        shadowOf(chat).receiveResult(setting.getIntent(), Activity.RESULT_OK, shadowOf(setting).getResultIntent());
        TextView title = chat.findViewById(R.id.tv_title);
        waitFor(() -> "新项目群".equals(title.getText().toString())
                && "（3）".equals(((TextView) chat.findViewById(R.id.tv_member_num)).getText().toString()));
    }

    @Test
    public void aMemberLeavesTheGroup() throws Exception {
        // the group belongs to im9, who made it while logged in to IM
        EMCallBack none = (EMCallBack) Proxy.newProxyInstance(EMCallBack.class.getClassLoader(), new Class[]{EMCallBack.class}, (p, m, a) -> null);
        EMClient.getInstance().login("im9", "pw", none);
        waitFor(() -> "im9".equals(EMClient.getInstance().getCurrentUser()));
        // im9 is the owner, and the test account and im7 are members, so the settings screen
        // counts 3.
        EMGroup group = EMClient.getInstance().groupManager().createGroup("项目群", "", new String[]{"im13900000072", "im7"}, "", new EMGroupOptions());
        FragmentActivity main = logIn("13900000072");
        tab(main);
        // Logging in to the app switches the IM user to the test account, which must happen before
        // the group is opened.
        waitFor(() -> "im13900000072".equals(EMClient.getInstance().getCurrentUser()));
        Activity[] screens = open(main, group, "3");
        Activity chat = screens[0], setting = screens[1];

        TextView leave = setting.findViewById(R.id.tv_operation);
        // For a member who is not the owner, the operation reads "退出群聊" instead of dissolving the
        // group.
        assertEquals("退出群聊", leave.getText().toString());
        leave.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.garleza.ui.R.id.tv_dialog_ok).performClick();
        waitFor(setting::isFinishing);
        // Leaving removes the account from the IM group and deletes its server record.
        assertEquals(Arrays.asList("im7"), group.getMembers());
        assertFalse(server.records("common/easemob").stream().anyMatch(r -> "im13900000072".equals(r.get("imUserId"))));
        shadowOf(chat).receiveResult(setting.getIntent(), Activity.RESULT_OK, shadowOf(setting).getResultIntent());
        // The settings result must finish the chat, since the user is no longer in the group.
        assertTrue(chat.isFinishing());
    }
}
