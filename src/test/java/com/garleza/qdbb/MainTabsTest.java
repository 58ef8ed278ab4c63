/*
 * Checks the main screen's tab bar after login. In the default mode there are four tabs: tab 1
 * shows page 1, tab 3 shows page 2, and tab 2 starts the store and leaves the earlier tab
 * selected. The market-mode test edits the seeded mall record to the running version with the
 * market flag on and expects three tabs with the my page at position 2. assertPage checks both the
 * pager's current item and the fragment filed under that page's tag.
 */
package com.garleza.qdbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.garleza.AppTestCase;
import com.garleza.base.util.RouterUtil;
import com.garleza.model.util.DevicesUtil;
import com.garleza.qdbb.my.fragment.BbMyFragment;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main tabs show the standards and my pages; the shop tab opens the store. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends AppTestCase {

    @Test
    public void tabsShowPagesAndTheShopTabOpensTheStore() throws Exception {
        FragmentActivity main = (FragmentActivity) next(LoginTest.logIn("13900000041", "123456"));
        // The pages draw their own titles: no action bar over them.
        assertNull(((AppCompatActivity) main).getSupportActionBar());
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        assertEquals(4, tabs.getTabCount());
        tabs.getTabAt(1).select();
        // Tab and page positions differ because the shop tab has no page, so tab 1 maps to page 1
        // and tab 3 to page 2.
        assertPage(main, 1, RouterUtil.getUrlClass(RouterUtil.STANDARD_LIB_FRAGMENT_MAIN));
        tabs.getTabAt(3).select();
        assertPage(main, 2, BbMyFragment.class);

        tabs.getTabAt(2).select();
        Intent started = shadowOf(main).getNextStartedActivity();
        // When the store route resolves to no class, the expected name is null and the test then
        // expects no started activity at all.
        Class store = RouterUtil.getUrlClass("storeMain");
        assertEquals(store == null ? null : store.getName(), started == null ? null : started.getComponent().getClassName());
        // The shop has no page: the tab bar goes back to the page shown before.
        assertEquals(3, tabs.getSelectedTabPosition());
        assertPage(main, 2, BbMyFragment.class);
    }

    @Test
    public void marketModeShowsThreeTabsWithMyLast() throws Exception {
        // Edits the first mall record in place; the finally block puts the flag back to "0" even
        // if an assertion fails.
        Map<String, Object> market = server.records("mall").get(0);
        market.put("bbVersion", DevicesUtil.getVersionName());
        market.put("bbMarket", "1");
        try {
            FragmentActivity main = (FragmentActivity) next(LoginTest.logIn("13900000042", "123456"));
            TabLayout tabs = main.findViewById(R.id.sliding_tabs);
            // Waits for the count rather than asserting it, since three tabs appear only once the
            // main screen has applied the market setting.
            waitFor(() -> tabs.getTabCount() == 3);
            tabs.getTabAt(2).select();
            assertPage(main, 2, BbMyFragment.class);
        } finally {
            market.put("bbMarket", "0");
        }
    }

    private static void assertPage(FragmentActivity main, int page, Class type) throws Exception {
        waitFor(() -> true);
        assertEquals(page, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives the
        // fragment of each page.
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page);
        // A null expected type fails the check, which covers a standards route that resolves to no
        // class.
        assertTrue(type != null && type.isInstance(shown) && shown.getUserVisibleHint());
    }
}
