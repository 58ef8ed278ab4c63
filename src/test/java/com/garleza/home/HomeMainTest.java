/*
 * Logs in, seeds the store and privilege answers, and opens the main screen, which must have five
 * tabs. Tabs 1 and 2 load menu lists from the two privilege trees that tree builds; tab 3 leaves
 * the bar and pager where they were, and tab 4 shows the mine page, whose share item opens the
 * share board. page finds a tab's fragment view by the pager's fragment tag, so it returns null
 * until that page has been created.
 */
package com.garleza.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garleza.AppTestCase;
import com.garleza.city.CityPickerTest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The other client's main screen, its tabs and its office and control menus. */
@RunWith(RobolectricTestRunner.class)
public class HomeMainTest extends AppTestCase {

    @Test
    public void tabsAndMenuListsLoad() throws Exception {
        CityPickerTest.logIn("13800000081");
        // The first mall record gets qdtVersion "0" before the main screen opens.
        server.records("mall").get(0).put("qdtVersion", "0");
        // Two privilege answers are seeded, one per menu tab: tab 1 waits for 云盘, tab 2 for 标准化库.
        server.add("usercent/privilege", tree(2000000, "1", "行政审批", 2030500, "云盘"));
        server.add("usercent/privilege", tree(3000000, "4", "标准化", 3060600, "标准化库"));
        Map<String, Object> paid = new HashMap<>();
        paid.put("data", 1);
        // pay/order answers with data 1.
        server.add("pay/order", paid);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(5, tabs.getTabCount());
        tabs.getTabAt(1).select();
        waitFor(() -> withText(page(main, 1), "云盘") != null);
        tabs.getTabAt(2).select();
        waitFor(() -> withText(page(main, 2), "标准化库") != null);
        // The store tab opens no page: the tab bar goes back to the page shown.
        tabs.getTabAt(3).select();
        // Both the tab bar and the pager stay on position 2 after the store tab is picked.
        assertEquals(2, tabs.getSelectedTabPosition());
        assertEquals(2, pager.getCurrentItem());
        // The mine tab shares the app: the share board, SMS opening the composer.
        tabs.getTabAt(4).select();
        // The mine tab at position 4 is pager page 3, since the store tab has no page.
        waitFor(() -> page(main, 3) != null);
        page(main, 3).findViewById(R.id.tv_share).performClick();
        // An always-true wait, here only to let the share board come up before it is read.
        waitFor(() -> true);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        // Choosing SMS makes main start an intent whose action is ACTION_SENDTO.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(main).getNextStartedActivity().getAction());
    }

    /** A menu tree as the server answers it: one group holding one menu with one child. */
    static Map<String, Object> tree(int upMenuId, String groupId, String menu, int childId, String child) {
        Map<String, Object> leaf = new HashMap<>();
        leaf.put("menuId", childId);
        leaf.put("menuName", child);
        leaf.put("children", Arrays.asList());
        // parent starts as a copy of leaf, so it keeps the child's menuId, then takes the menu
        // name and the leaf as its only child; tree(2000000, "1", "行政审批", 2030500, "云盘") gives a
        // 行政审批 menu with id 2030500 holding 云盘, also id 2030500.
        Map<String, Object> parent = new HashMap<>(leaf);
        parent.put("menuName", menu);
        parent.put("children", Arrays.asList(leaf));
        Map<String, Object> group = new HashMap<>();
        group.put("groupId", groupId);
        group.put("fixMenuList", Arrays.asList(parent));
        Map<String, Object> info = new HashMap<>();
        info.put("upMenuId", upMenuId);
        info.put("menuGrouVoList", Arrays.asList(group));
        return info;
    }

    static View page(MainActivity main, int position) {
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>; null
        // comes back while the page is not created, and getView may be null too.
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        return page == null ? null : page.getView();
    }

}
