/*
 * Drives the message module's chat screens under Robolectric, against the test server and IM
 * client the MsgTestCase base provides. The first test opens a one-to-one conversation from the
 * message tab. It then sends text, a map location and a form, checking the row count and row type
 * after each one and that texts are recorded on the server. The second test creates a group
 * through the IM group manager and seeds one server record per member. It then goes from the group
 * chat to its settings to remove a member and dissolve the group. Each step waits for its visible
 * effect before the next one acts.
 */
package com.garleza.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.util.RouterUtil;
import com.garleza.message.chat.ChatActivity;
import com.garleza.message.chat.ChatMessageList;
import com.garleza.message.chat.row.ChatRowForm;
import com.garleza.message.chat.row.ChatRowMap;
import com.garleza.message.home.MsgFragment;
import com.garleza.message.setting.ChatSettingActivity;
import com.garleza.ui.views.refresh.LoadPullRefreshLayout;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupOptions;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Chatting from a conversation, and a group's settings. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends MsgTestCase {

    @Test
    public void textLocationAndFormMessagesAreSentAndReceived() throws Exception {
        // The message reaches the account's IM id before login, so the message tab has exactly one
        // conversation to wait for.
        send("im5", "老张", "im13900000061", "你好");
        FragmentActivity main = logIn("13900000061");
        MsgFragment tab = tab(main);
        // The conversation list is the recycler view inside the pull-refresh layout, and its
        // adapter data holds one entry per conversation.
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((LoadPullRefreshLayout) tab.getView().findViewById(R.id.refresh)).getRecyclerView().getAdapter();
        waitFor(() -> adapter.getData().size() == 1);
        // Calls the fragment's item listener directly for position 0, the only conversation; the
        // view argument is not needed, so it is null.
        tab.onItemClick(adapter, null, 0);
        Activity chat = next(main);
        assertTrue(chat instanceof ChatActivity);
        // The chat title is the sender nickname the incoming message carried.
        assertEquals("老张", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        ListView rows = ((ChatMessageList) chat.findViewById(R.id.message_list)).getListView();
        // The one received message is the first row; each later count (2 to 5) adds one row per
        // message sent or received.
        waitFor(() -> rows.getAdapter().getCount() == 1);

        // The text field is looked up by type inside the input menu rather than by id.
        EditText input = (EditText) find(chat.findViewById(R.id.input_menu), EditText.class);
        input.setText("收到");
        withText(chat.findViewById(R.id.input_menu), "发送").performClick();
        waitFor(() -> rows.getAdapter().getCount() == 2);
        // The conversation is keyed by the partner's IM id, and its last message is the text just
        // sent, which must carry both nicknames as attributes: the partner as receiver and "我" as
        // sender.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("im5").getLastMessage();
        assertEquals("老张", sent.getStringAttribute(MessageValue.TO_USER_NICK, null));
        assertEquals("我", sent.getStringAttribute(MessageValue.FROM_USER_NICK, null));
        // Sending also posts an IM record to the server; only the request path is checked here,
        // and the record's content is checked at the end.
        waitFor(() -> server.requests.contains("common/easemob/addImRecord"));

        // the partner answers while the chat is open
        send("im5", "老张", "im13900000061", "好的");
        waitFor(() -> rows.getAdapter().getCount() == 3);

        // a place picked on the map
        withText(chat.findViewById(R.id.input_menu), "位置").performClick();
        // The location button starts a picker that is never run; the test hands back the result a
        // picker would return: title, address, latitude and longitude.
        Intent picker = shadowOf(chat).getNextStartedActivity();
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("title", "市政府")
                .putExtra("address", "香港中路").putExtra("latitude", 36.06).putExtra("longitude", 120.38));
        waitFor(() -> rows.getAdapter().getCount() == 4);
        // The fourth row (index 3) must build a ChatRowMap, so a location message renders as a map
        // row.
        assertTrue(rows.getAdapter().getView(3, null, rows) instanceof ChatRowMap);

        // a form from the form assistant page
        withText(chat.findViewById(R.id.input_menu), "表单").performClick();
        Intent form = shadowOf(chat).getNextStartedActivity();
        // The form button must start whatever activity the router maps to the "qdDefH5Form" url.
        assertEquals(RouterUtil.getUrlClass("qdDefH5Form").getName(), form.getComponent().getClassName());
        shadowOf(chat).receiveResult(form, Activity.RESULT_OK, new Intent().putExtra("formType", "付款申请")
                .putExtra("formTitle", "材料款").putExtra("formUrl", "http://h5/form?id=8&menuId=20001").putExtra("content", "100元"));
        // The form result carries type, title, url and content; it must add a fifth row rendered
        // as a ChatRowForm whose title field shows the form title.
        waitFor(() -> rows.getAdapter().getCount() == 5);
        View formRow = rows.getAdapter().getView(4, null, rows);
        assertTrue(formRow instanceof ChatRowForm);
        assertEquals("材料款", ((TextView) formRow.findViewById(R.id.tv_form_title)).getText().toString());
        // The stored message is marked as a form by the IS_FORM attribute "1", not by its row view
        // alone.
        assertEquals("1", EMClient.getInstance().chatManager().getConversation("im5").getLastMessage().getStringAttribute(MessageValue.IS_FORM, null));

        // a later text is recorded on the server as well as the first
        input.setText("明天见");
        withText(chat.findViewById(R.id.input_menu), "发送").performClick();
        // Counts only records whose sendContent is one of the two texts, so other records on the
        // resource don't change the expected 2.
        waitFor(() -> server.records("common/easemob").stream().filter(r -> "收到".equals(r.get("sendContent")) || "明天见".equals(r.get("sendContent"))).count() == 2);
    }

    @Test
    public void groupOwnerRemovesAMemberAndDissolvesTheGroup() throws Exception {
        FragmentActivity main = logIn("13900000062");
        tab(main);
        // chat records saved by other tests share the resource
        server.records("common/easemob").clear();
        // The group is created with one invitee; the two records added next are the members the
        // screens must count as 2.
        EMGroup group = EMClient.getInstance().groupManager().createGroup("项目群", "", new String[]{"im7"}, "", new EMGroupOptions());
        server.add("common/easemob", fields("groupId", group.getGroupId(), "imUserId", "im13900000062", "userName", "我"));
        server.add("common/easemob", fields("groupId", group.getGroupId(), "imUserId", "im7", "userName", "小七"));
        // Opens the group chat by route, with the group id as chatUserId and chatType 2, the value
        // these tests use for groups.
        RouterUtil.startActivity(main, "contactsChat?chatUserNick=项目群&chatUserId=" + group.getGroupId() + "&chatType=2&chatUserPic=");
        Activity chat = next(main);
        TextView members = chat.findViewById(R.id.tv_member_num);
        waitFor(() -> "（2）".equals(members.getText().toString()));
        assertEquals("项目群", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());

        withText(chat.findViewById(R.id.fl_title), "设置").performClick();
        // Peeking leaves the started intent queued, and it is kept to hand the settings result
        // back to the chat at the end.
        Intent settingIntent = shadowOf(chat).peekNextStartedActivity();
        Activity setting = next(chat);
        assertTrue(setting instanceof ChatSettingActivity);
        TextView number = setting.findViewById(R.id.tv_group_number);
        waitFor(() -> "全体群成员(2)".equals(number.getText().toString()));

        BaseQuickAdapter memberList = (BaseQuickAdapter) ((android.support.v7.widget.RecyclerView) setting.findViewById(R.id.recycler)).getAdapter();
        ((ChatSettingActivity) setting).onItemChildClick(memberList, setting.findViewById(R.id.iv_del), 1);
        ShadowDialog.getLatestDialog().findViewById(com.garleza.ui.R.id.tv_dialog_ok).performClick();
        waitFor(() -> "全体群成员(1)".equals(number.getText().toString()));
        // Removing the member also deletes its server record, so one of the two seeded records
        // remains.
        assertEquals(1, server.records("common/easemob").size());

        // For the group owner this operation dissolves the group, again behind a confirm dialog.
        setting.findViewById(R.id.tv_operation).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.garleza.ui.R.id.tv_dialog_ok).performClick();
        waitFor(setting::isFinishing);
        assertTrue(server.requests.contains("common/easemob/deleteGroup"));
        // The settings screen's OK result must finish the chat, since its group no longer exists.
        shadowOf(chat).receiveResult(settingIntent, Activity.RESULT_OK, null);
        assertTrue(chat.isFinishing());
    }
}
