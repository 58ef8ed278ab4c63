/*
 * Tests the notice and friend-request entries in the message tab's header, and sending a request
 * to a user found by phone. Messages from the friend and mall system accounts arrive before login,
 * so the header has entries for them; clicking an entry opens its list screen. The first test
 * reads a mall notice, which clears its unread count. It then accepts a pending request with a
 * remark and opens a friend's detail from an accepted-request notice. The second test searches a
 * phone number in the search screen's first fragment, taps the one hit in the second fragment, and
 * submits a request.
 */
package com.garleza.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.util.RouterUtil;
import com.garleza.message.activity.CloudSecretaryActivity;
import com.garleza.message.friend.activity.MessageFriendApplicationListActivity;
import com.garleza.message.friend.activity.MessageSendFriendApplicationActivity;
import com.garleza.message.friend.fragment.SearchFriendFragment;
import com.garleza.message.home.MsgFragment;
import com.garleza.ui.views.refresh.LoadPullRefreshLayout;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Notices by type, accepting a friend request, and asking someone found by phone to be a friend. */
@RunWith(RobolectricTestRunner.class)
public class FriendTest extends MsgTestCase {

    @Test
    public void storeNoticeIsReadAndAFriendRequestIsAccepted() throws Exception {
        // 老周: a type-4 friend whose request was accepted before
        server.add("usercent/friend", fields("userId", "98", "userName", "老周", "userAccount", "13900000098", "friendType", 4));
        // An accepted request (state 1), whose id the later notice passes as detailId.
        String accepted = server.add("usercent/friend", fields("fromId", "98", "toId", "1", "state", 1));
        // A pending request (state 0); its id goes into the first friend notice, and its applyDesc
        // is the verification text checked on the detail.
        String applyId = server.add("usercent/friend", fields("fromId", "99", "toId", "1", "fromName", "老李",
                "applyDesc", "我是老李", "fromUserAccount", "13900000099", "state", 0, "friendType", 4));
        send("qdtecadmin_friend", "好友申请", "im13900000071", "老李请求添加您为好友", "applyUserName", "老李", "detailId", applyId);
        send("qdtecadmin_mall", "商城", "im13900000071", "您有新订单", "title", "订单通知", "subTitle", "已付款");
        FragmentActivity main = logIn("13900000071");
        MsgFragment tab = tab(main);
        BaseQuickAdapter chats = (BaseQuickAdapter) ((LoadPullRefreshLayout) tab.getView().findViewById(R.id.refresh)).getRecyclerView().getAdapter();

        // Header entries are found by the text they show, not by position.
        clickRow(chats.getHeaderLayout(), "商城通知");
        Activity notices = next(main);
        assertTrue(notices instanceof CloudSecretaryActivity);
        RecyclerView list = notices.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Before it is clicked, the first notice's read tip shows "未读".
        TextView tip = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_notice_list_read_tip);
        assertEquals("未读", tip.getText().toString());
        ((CloudSecretaryActivity) notices).onItemClick((BaseQuickAdapter) list.getAdapter(), null, 0);
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("qdtecadmin_mall").getUnreadMsgCount());

        clickRow(chats.getHeaderLayout(), "好友申请");
        Activity requests = next(main);
        assertTrue(requests instanceof MessageFriendApplicationListActivity);
        RecyclerView rows = requests.findViewById(R.id.recycler);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        ((MessageFriendApplicationListActivity) requests).onItemClick((BaseQuickAdapter) rows.getAdapter(), null, 0);
        // The detail starts only after the click has loaded the request, so the test waits for a
        // started intent before taking it.
        waitFor(() -> shadowOf(requests).peekNextStartedActivity() != null);
        Activity detail = next(requests);
        // The content field shows the applyDesc after a "验证消息：" prefix.
        assertEquals("验证消息：我是老李", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        detail.findViewById(R.id.btn_agree).performClick();
        Activity remark = next(detail);
        ((EditText) remark.findViewById(R.id.et_remark_content)).setText("李工");
        // Confirming the remark sends handleApplication and closes the remark screen.
        remark.findViewById(R.id.btn_ok).performClick();
        waitFor(remark::isFinishing);
        assertTrue(server.requests.contains("usercent/friend/handleApplication"));
        // Handling the request also clears the friend conversation's unread count.
        waitFor(() -> EMClient.getInstance().chatManager().getConversation("qdtecadmin_friend").getUnreadMsgCount() == 0);

        // an accepted request opens the friend's detail, asked for with the friend's type
        send("qdtecadmin_friend", "好友申请", "im13900000071", "老周已是您的好友", "applyUserName", "老周", "detailId", accepted,
                "userType", 1, "sourceAppId", 4);
        clickRow(chats.getHeaderLayout(), "好友申请");
        Activity again = next(main);
        RecyclerView both = again.findViewById(R.id.recycler);
        // The list reopens with both notices, the pending one and the accepted one.
        waitFor(() -> ((BaseQuickAdapter) both.getAdapter()).getData().size() == 2);
        // RecyclerView creates no child views until it is measured and laid out, and clickRow
        // needs the rows to find the name.
        both.measure(0, 0);
        both.layout(0, 0, 480, 800);
        clickRow(both, "老周");
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        Activity friend = next(again);
        // The friend's detail has loaded once its name field shows the friend's name.
        waitFor(() -> "老周".equals(((TextView) friend.findViewById(R.id.tv_name)).getText().toString()));
    }

    @Test
    public void aUserFoundByPhoneIsSentARequest() throws Exception {
        // The user searched for, found by account number.
        server.add("usercent/user", fields("userAccount", "13900000098", "userId", "98", "userName", "老赵", "state", 2));
        FragmentActivity main = logIn("13900000072");
        Bundle bundle = new Bundle();
        // The search screen is opened with type 4 in its bundle.
        bundle.putInt("type", 4);
        RouterUtil.startActivity(main, "msgSearchFriend", bundle);
        FragmentActivity search = (FragmentActivity) next(main);
        waitFor(() -> true);
        // The first fragment is the phone search; its search click reads the query field.
        SearchFriendFragment phone = (SearchFriendFragment) search.getSupportFragmentManager().getFragments().get(0);
        ((EditText) phone.getView().findViewById(R.id.query)).setText("13900000098");
        phone.onSearchClick(null);
        // A successful search adds a second fragment that lists the results.
        waitFor(() -> search.getSupportFragmentManager().getFragments().size() == 2);
        RecyclerView found = search.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler);
        waitFor(() -> ((BaseQuickAdapter) found.getAdapter()).getData().size() == 1);
        ((BaseQuickAdapter.OnItemClickListener) search.getSupportFragmentManager().getFragments().get(1))
                .onItemClick((BaseQuickAdapter) found.getAdapter(), null, 0);
        Activity send = next(search);
        assertTrue(send instanceof MessageSendFriendApplicationActivity);
        assertEquals("老赵", ((TextView) send.findViewById(R.id.tv_name)).getText().toString());
        ((EditText) send.findViewById(R.id.et_content)).setText("我是企点帮帮用户");
        send.findViewById(R.id.btn_submit).performClick();
        // Submitting posts sendApplication with the typed verification text.
        waitFor(() -> server.requests.contains("usercent/friend/sendApplication"));
    }
}
