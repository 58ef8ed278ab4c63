/*
 * Seeds a privilege answer holding one menu group with two report menus and opens the statistics
 * screen. The group name must show as a header row, and tapping a menu row must start
 * StatWebActivity with that report's url.
 */
package com.garleza.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garleza.my.stat.StatWebActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The statistics menu shows the user's report menus and opens them. */
@RunWith(RobolectricTestRunner.class)
public class StatisticTest extends MyTestCase {

    @Test
    public void menusAreShownAndOpenTheirReports() throws Exception {
        Object menus = Arrays.asList(map("children", Arrays.asList(map("menuId", 5000201, "menuName", "日报"), map("menuId", 5000205, "menuName", "审批统计"))));
        server.add("usercent/privilege", map("upMenuId", "5000000", "data", map("menuGrouVoList", Arrays.asList(map("groupName", "汇报统计", "fixMenuList", menus)))));
        Activity stat = open("statisticsAct");
        RecyclerView list = stat.findViewById(R.id.recycler);
        waitFor(() -> withText(list, "审批统计") != null);
        View header = withText(list, "汇报统计");
        // The group title is rendered by the header layout, whose text view has the id tv_header.
        assertEquals(R.id.tv_header, header.getId());
        ((View) withText(list, "日报").getParent()).performClick();
        Intent web = shadowOf(stat).getNextStartedActivity();
        assertEquals(StatWebActivity.class.getName(), web.getComponent().getClassName());
        // The menu with id 5000201, shown as 日报, must open the report/daily page.
        assertEquals("report/daily", web.getStringExtra("url"));
    }
}
