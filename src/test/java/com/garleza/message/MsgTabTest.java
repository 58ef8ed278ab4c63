/*
 * Seeds IM messages from two senders before login, then checks the message tab. It checks the
 * conversation rows, the header rows above them and the unread badge on the main tabs. It then
 * checks a new message arriving while the tab is shown, the search screen, and deletion from a
 * long press. Messages are sent through MsgTestCase.send, so each one reaches the IM chat manager
 * as though from another user.
 */
package com.garleza.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.message.home.MsgFragment;
import com.garleza.message.search.activity.MsgSearchActivity;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.views.refresh.LoadPullRefreshLayout;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The message tab lists conversations under its header rows, counts unread, deletes and searches. */
@RunWith(RobolectricTestRunner.class)
public class MsgTabTest extends MsgTestCase {

    @Test
    public void conversationsUnreadCountDeleteAndSearch() throws Exception {
        // The recipient "im13900000051" is the IM user that logIn creates for mobile 13900000051.
        send("im2", "老王", "im13900000051", "你好");
        send("im2", "老王", "im13900000051", "在吗");
        // The trailing pair becomes an extra string attribute "title" on the message.
        send("qdbb_qd_team", "企点团队", "im13900000051", "欢迎", "title", "欢迎使用");
        FragmentActivity main = logIn("13900000051");
        MsgFragment tab = tab(main);
        RecyclerView list = ((LoadPullRefreshLayout) tab.getView().findViewById(R.id.refresh)).getRecyclerView();
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // Only one chat row is expected, although two users sent messages: the team sender is kept
        // out of the list data.
        waitFor(() -> adapter.getData().size() == 1);
        // search box, team notice, store and friend request rows above the chat
        assertEquals(4, adapter.getHeaderLayout().getChildCount());
        TabLayout tabs = main.findViewById(com.garleza.qdbb.R.id.sliding_tabs);
        TextView badge = tabs.getTabAt(0).getCustomView().findViewById(com.garleza.qdbb.R.id.tv_unread_msg_number);
        // 3 is 老王's two messages plus the team's one.
        assertEquals("3", badge.getText().toString());

        // a new message while the tab is shown
        send("im3", "小李", "im13900000051", "开会");
        // 小李 adds a second chat row, and the badge goes from 3 to 4.
        waitFor(() -> adapter.getData().size() == 2);
        assertEquals("4", badge.getText().toString());

        // search by the partner's name
        adapter.getHeaderLayout().getChildAt(0).findViewById(R.id.query).performClick();
        Activity search = next(main);
        assertTrue(search instanceof MsgSearchActivity);
        ((EditText) search.findViewById(R.id.query)).setText("老");
        RecyclerView results = search.findViewById(R.id.recycler);
        // The search runs asynchronously after the text changes, so the test waits for results;
        // "老" matches only 老王's conversation im2.
        waitFor(() -> ((BaseQuickAdapter) results.getAdapter()).getData().size() == 1);
        assertEquals("im2", ((EMConversation) ((BaseQuickAdapter) results.getAdapter()).getData().get(0)).conversationId());

        // long press deletes after confirming, the chat pressed even when a message reorders the list meanwhile
        tab.onItemLongClick(adapter, null, 0);
        // The long press above was at position 0, which held im3, the newest chat. This message
        // moves im2 to the top before the dialog is confirmed.
        send("im2", "老王", "im13900000051", "好的");
        waitFor(() -> "im2".equals(((EMConversation) adapter.getData().get(0)).conversationId()));
        ((DialogBuilder) ShadowDialog.getLatestDialog()).findViewById(com.garleza.ui.R.id.tv_dialog_ok).performClick();
        // One row is left, and the check below shows that im3, the chat pressed, was removed
        // rather than im2, which is now at position 0.
        waitFor(() -> adapter.getData().size() == 1);
        assertNull(EMClient.getInstance().chatManager().getConversation("im3"));
    }
}
