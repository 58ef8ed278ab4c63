/*
 * Drives the contacts screens under Robolectric against the server fixture inherited from
 * AppTestCase. Colleague records are queued on the friend endpoint and a user logs in. The test
 * then walks from the colleague list to the search screen, opens a person's info page, and checks
 * the saved history on a fresh search screen. Last, it follows the type-4 friend route to a detail
 * screen. Each step takes the activity the previous click started, so the order of steps matters.
 * Records stay queued for the whole test, which is why the later list expects three rows.
 */
package com.garleza.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garleza.AppTestCase;
import com.garleza.base.util.RouterUtil;
import com.garleza.contacts.activity.ContactsListActivity;
import com.garleza.contacts.activity.ContactsListSearchActivity;
import com.garleza.contacts.activity.PersonInfoActivity;
import com.garleza.qdbb.LoginTest;
import com.garleza.ui.views.SearchView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Contacts: colleagues, search with history, person info. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest extends AppTestCase {

    /**
     * Queues one colleague on usercent/friend, building the work phone and chat id from the id: id
     * 22 gives work phone 0551-22 and chat id im22, which the info page assertion relies on.
     */
    private static void colleague(String id, String name, String org, String post) {
        Map<String, Object> p = new HashMap<>();
        p.put("userId", id);
        p.put("userName", name);
        p.put("orgName", org);
        p.put("postName", post);
        p.put("workTel", "0551-" + id);
        p.put("easemobIm", "im" + id);
        server.add("usercent/friend", p);
    }

    @Test
    public void colleaguesSearchWithHistoryOpensPersonInfo() throws Exception {
        colleague("21", "张三", "工程部", "工程师");
        colleague("22", "李四", "财务部", "会计");
        LoginTest.logIn("13800000061", "123456");
        Intent intent = new Intent().putExtra("friendshipType", "0");
        Activity list = Robolectric.buildActivity(ContactsListActivity.class, intent).setup().visible().get();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // The adapter fills only after the load returns, so the test polls until both colleagues
        // are listed before clicking.
        waitFor(() -> recycler.getAdapter().getItemCount() >= 2);

        list.findViewById(R.id.query).performClick();
        Activity search = next(list);
        assertTrue(search instanceof ContactsListSearchActivity);
        SearchView query = search.findViewById(R.id.query);
        // "财务" matches only 李四's org 财务部 and nothing of 张三's, so exactly one result row is
        // expected.
        query.setText("财务");
        query.onEditorAction(query, EditorInfo.IME_ACTION_SEARCH, null);
        RecyclerView result = search.findViewById(R.id.recycler);
        waitFor(() -> result.getAdapter().getItemCount() == 1);
        RecyclerView history = search.findViewById(R.id.recycler_history);
        // Submitting the search stores it as one history entry, visible as soon as the results
        // arrive.
        assertEquals(1, history.getAdapter().getItemCount());

        // A RecyclerView creates no child rows until it is measured and laid out, so getChildAt(0)
        // would return null without these two calls.
        result.measure(0, 0);
        result.layout(0, 0, 480, 800);
        result.getChildAt(0).performClick();
        Activity info = next(search);
        assertTrue(info instanceof PersonInfoActivity);
        // The only result is 李四, so the info page shows that name and the work phone 0551-22 built
        // by colleague("22", ...).
        assertEquals("李四", ((TextView) info.findViewById(R.id.tv_setting)).getText().toString());
        assertEquals("0551-22", ((TextView) info.findViewById(R.id.iv2)).getText().toString());

        // A second search screen shows the stored history.
        Activity again = Robolectric.buildActivity(ContactsListSearchActivity.class,
                new Intent().putExtra("friendshipType", 0)).setup().visible().get();
        // A brand-new activity still counting one entry shows the history outlived the first
        // search screen.
        RecyclerView stored = again.findViewById(R.id.recycler_history);
        assertEquals(1, stored.getAdapter().getItemCount());

        // a type-4 friend, from the QDBB client's contacts route, opens the friend detail with name and phone
        server.add("usercent/friend", Map.of("userId", "41", "userName", "王工", "friendDesc", "材料商",
                "userAccount", "13900000041", "friendType", 4));
        // Opens the list through its route string, with friendshipType=4 carried as a query
        // parameter instead of an intent extra.
        RouterUtil.startActivity(list, "contactsList?friendshipType=4");
        Activity friends = next(list);
        RecyclerView rows = friends.findViewById(R.id.recycler);
        // The count 3 covers the two colleagues queued earlier plus the 王工 record added just
        // above.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        // The row is located by its friendDesc text 材料商, and the loop climbs to the ancestor
        // holding the click listener.
        View row = withText(rows, "材料商");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Activity detail = next(friends);
        TextView name = detail.findViewById(R.id.tv_name);
        // The detail fills in asynchronously, so the name is polled first; the phone shown comes
        // from the record's userAccount.
        waitFor(() -> "王工".equals(name.getText().toString()));
        assertEquals("13900000041", ((TextView) detail.findViewById(R.id.tv_phone)).getText().toString());
    }
}
