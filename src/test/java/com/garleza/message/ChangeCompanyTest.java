/*
 * Checks the message tab of the other client's main screen for a user who belongs to two
 * companies. Both companies are added on the server, the user logs in under the first, and a
 * message arrives from the second. Its unread count must show on a header row and on the tab
 * badge, not as a chat. Tapping the row opens the company list without the current company.
 * Picking the other one stores it as current and empties the badge.
 */
package com.garleza.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.message.activity.ChangeCompanyActivity;
import com.garleza.message.home.MsgFragment;
import com.garleza.model.util.SpUtil;
import com.garleza.ui.views.refresh.LoadPullRefreshLayout;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The other client's message tab shows the notices of the user's other companies in one
 * row, which opens the company list; picking one switches to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeCompanyTest extends MsgTestCase {

    @Test
    public void otherCompanyRowSwitchesCompany() throws Exception {
        // server.add returns the new record's id, which serves as the company id for login and
        // sending.
        String c1 = server.add("usercent/company/company", fields("companyName", "青岛建工"));
        String c2 = server.add("usercent/company/company", fields("companyName", "济南分公司"));
        logIn("13900000071", "companyId", c1, "companyName", "青岛建工");
        send(c2, "济南分公司", "im13900000071", "请审批报销单");
        FragmentActivity main = otherClientMain();
        MsgFragment tab = tab(main);
        RecyclerView list = ((LoadPullRefreshLayout) tab.getView().findViewById(R.id.refresh)).getRecyclerView();
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        waitFor(() -> withText(adapter.getHeaderLayout(), "其他企业") != null);
        View row = withText(adapter.getHeaderLayout(), "其他企业");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_unread_msg_number)).getText().toString());
        // The tab badge counts the other company's notice as well.
        assertEquals("1", badge(main).getText().toString());
        // the other company's notices are not listed as a chat
        assertNull(withText(list, "济南分公司"));

        row.performClick();
        Activity companies = next(main);
        assertEquals(ChangeCompanyActivity.class, companies.getClass());
        RecyclerView others = ((LoadPullRefreshLayout) companies.findViewById(R.id.refresh)).getRecyclerView();
        waitFor(() -> withText(others, "济南分公司") != null);
        // The current company is left out of the list.
        assertNull(withText(others, "青岛建工"));
        clickRow(others, "济南分公司");
        waitFor(companies::isFinishing);
        // Picking a company stores its id and name as current before the list closes.
        assertEquals(c2, SpUtil.getCompanyId());
        assertEquals("济南分公司", SpUtil.getCompanyName());
        // the current company's notices are on no row of the tab, so its badge leaves them out
        waitFor(() -> badge(main).getVisibility() == View.GONE);
    }

    private static TextView badge(Activity main) {
        // The badge is the unread counter inside the first tab's custom view.
        return ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(0).getCustomView().findViewById(R.id.tv_unread_msg_number);
    }
}
