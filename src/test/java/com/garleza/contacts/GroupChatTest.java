/*
 * Checks the colleague picker reached from the message tab's "+" popup. Picking one colleague
 * hands off straight to a single chat. Picking two creates a group through the server's addGroup
 * request and the hyphenate EMClient, then opens the group chat. pick() runs the shared path from
 * the main activity each time, so the second call opens a fresh picker after the first one
 * finished.
 */
package com.garleza.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garleza.contacts.groupchat.activity.CreateGroupChatActivity;
import com.garleza.message.chat.ChatActivity;
import com.garleza.message.MsgTestCase;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

/** A chat started from the message tab's "+" menu with colleagues picked from a list. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest extends MsgTestCase {

    /** Opens the picker from the "+" menu's group chat item and ticks the named colleagues. */
    private static Activity pick(Activity main, String... names) throws Exception {
        main.findViewById(R.id.iv_added).performClick();
        // The menu is a PopupWindow outside the activity's view tree, so it is read from the
        // application's latest popup.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> withText(menu, "发起群聊") != null);
        clickRow(menu, "发起群聊");
        Activity picker = next(main);
        assertTrue(picker instanceof CreateGroupChatActivity);
        RecyclerView list = picker.findViewById(R.id.recycler);
        // Waits for the adapter to exist and hold two rows, one for each friend record the test
        // queues.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // An unconstrained measure and a 480x800 layout create the rows that clickRow needs to
        // find.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        for (String name : names) clickRow(list, name);
        // The counter text follows the number of rows ticked, giving 已选2人 for two names.
        assertEquals("已选" + names.length + "人", ((TextView) picker.findViewById(R.id.tv_select_info)).getText().toString());
        picker.findViewById(R.id.tv_confirm).performClick();
        return picker;
    }

    @Test
    public void oneColleagueOpensASingleChatAndSeveralCreateAGroup() throws Exception {
        server.add("usercent/friend", fields("userId", "31", "userName", "张三", "easemobIm", "im31"));
        server.add("usercent/friend", fields("userId", "32", "userName", "李四", "easemobIm", "im32"));
        FragmentActivity main = logIn("13900000091");
        tab(main);

        Activity picker = pick(main, "张三");
        // With one colleague the picker starts ChatActivity directly and finishes. chatType is "1"
        // and chatUserId is that colleague's easemobIm, im31.
        Intent single = shadowOf(picker).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), single.getComponent().getClassName());
        assertEquals("im31", single.getStringExtra("chatUserId"));
        assertEquals("1", single.getStringExtra("chatType"));
        assertTrue(picker.isFinishing());

        picker = pick(main, "张三", "李四");
        // The single-element array lets the lambda store the activity, and from is a final copy of
        // picker for the same reason.
        Activity[] chat = new Activity[1];
        Activity from = picker;
        waitFor(() -> (chat[0] = next(from)) != null);
        // Several colleagues go through the addGroup request before the chat opens with chatType
        // "2".
        assertTrue(server.requests.contains("common/easemob/addGroup"));
        assertTrue(chat[0] instanceof ChatActivity);
        String groupId = chat[0].getIntent().getStringExtra("chatUserId");
        assertEquals("2", chat[0].getIntent().getStringExtra("chatType"));
        TextView count = chat[0].findViewById(R.id.tv_member_num);
        // The count (3) is the logged in user plus the two colleagues picked.
        waitFor(() -> "（3）".equals(count.getText().toString()));
        EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
        // The owner is the chat id built from the login account, and the members are the picked
        // colleagues only, in pick order.
        assertEquals("im13900000091", group.getOwner());
        assertEquals(Arrays.asList("im31", "im32"), group.getMembers());
        // the invitation is the group's first message
        waitFor(() -> EMClient.getInstance().chatManager().getConversation(groupId) != null);
        EMMessage invite = EMClient.getInstance().chatManager().getConversation(groupId).getLastMessage();
        assertEquals("我邀请张三、李四入群", ((EMTextMessageBody) invite.getBody()).getMessage());
        assertEquals(EMMessage.Status.SUCCESS, invite.status());
    }
}
