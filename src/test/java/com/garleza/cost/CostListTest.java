/*
 * Exercises the daily cost list opened by route costBaseCost and holds the helpers the other cost
 * tests import. The first test seeds personnel, machine, material and fee records for today plus
 * one personnel record for yesterday. It filters by a searched project, walks the four tabs,
 * clears the filter with a refresh event and picks yesterday on the calendar. The second reopens a
 * material draft, moves it to another project and expects the list to show it there after a pause
 * and resume. rows() flattens each adapter item into one "title mode workers supplier" string, so
 * whole lists are compared as one string.
 */
package com.garleza.cost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garleza.AppTestCase;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.cost.bean.CostConvertBean;
import com.garleza.cost.eventbean.RefreshEventBean;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.LoginTest;
import com.garleza.ui.views.SearchView;
import com.garleza.ui.views.TableLinearLayout;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The daily cost list (route costBaseCost): four tabs by date, and a project found by name. */
@RunWith(RobolectricTestRunner.class)
public class CostListTest extends AppTestCase {
    /**
     * Endpoints the records are queued on: personnel on P, then machine, material and project fee
     * on M, MT and F.
     */
    public static final String P = "mc/fourCost/personnel/personnelCost", M = "mc/constructManage/fourCost/mcCostMachine",
            MT = "mc/constructManage/fourcost/costMaterial", F = "mc/constructManage/fourCost/projectFee";
    /**
     * The ISO date the test runs on; the list opens on this day, as the tv_tip check shows.
     */
    public static final String TODAY = LocalDate.now().toString();

    @Test
    public void tabsListTheDaysRecordsAndASearchedProjectFiltersThem() throws Exception {
        LoginTest.logIn("13800000301", "123456");
        server.add("mc/coordinateManage/manageProject", rec("projectId", "p1", "projectName", "一号楼", "projectUser", "张三", "createUser", "李四"));
        server.add(P, rec("costPersonnelId", "a1", "projectId", "p1", "projectName", "一号楼", "workMode", 1,
                "mechanicNumber", "2", "generalNumber", "3", "supplierName", "甲劳务", "state", 2, "businessDate", TODAY));
        server.add(P, rec("costPersonnelId", "b1", "projectId", "p2", "projectName", "二号楼", "workMode", 2,
                "mechanicNumber", "1", "generalNumber", "4", "state", 2, "businessDate", TODAY));
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // This record has yesterday's date, so it shows only once that day is picked on the
        // calendar at the end.
        server.add(P, rec("costPersonnelId", "y1", "projectName", "三号楼", "workMode", 1,
                "mechanicNumber", "1", "generalNumber", "0", "state", 2, "businessDate", yesterday.toString()));
        server.add(M, rec("costMachineId", "m1", "projectName", "一号楼", "machineWorkMode", 1, "machineName", "挖掘机",
                "machineNumber", "8", "supplierName", "乙机械", "state", 2, "businessDate", TODAY));
        // a material record as filed, its row in detailList, beside a material type entry
        server.add(MT, rec("projectName", "一号楼", "costType", 1, "businessDate", TODAY, "detailList",
                list(rec("materialName", "钢筋", "materialNumber", "5", "materialUnit", "吨", "supplierName", "丙建材"))));
        // A second MT record holding only dictionary fields; the single material row expected
        // later shows it is not listed.
        server.add(MT, rec("dictItemName", "钢材", "dictItemValue", "12"));
        server.add(F, rec("projectFeeId", "f1", "projectName", "一号楼", "feeSumMoney", "300", "stateResult", 1, "businessDate", TODAY));
        Activity cost = open();
        assertEquals(TODAY, text(cost.findViewById(R.id.tv_tip)));

        search(cost, "一号楼");
        tap(popup(), "一号楼");
        // Only 一号楼's personnel row remains; 二号楼 is filtered out, and workMode 1 shows as 计时.
        assertRows("一号楼 计时 技术工2人 , 普工3人 甲劳务", cost);
        // searching again from the picked project's text finds it again
        search(cost, ((TextView) cost.findViewById(R.id.ll_lyxq)).getText().toString());
        assertEquals("一号楼", text(popup().findViewById(R.id.tv_project_name)));
        latestPopup().dismiss();

        TabLayout tabs = cost.findViewById(R.id.vPager);
        // Tabs 1 to 3 list machine, material and fee records, each still limited to 一号楼.
        tabs.getTabAt(1).select();
        assertRows("一号楼 计时 挖掘机  8 乙机械", cost);
        tabs.getTabAt(2).select();
        assertRows("一号楼 材料预报销 钢筋5吨 丙建材", cost);
        tabs.getTabAt(3).select();
        // The fee row shows feeSumMoney formatted as ¥300.00 and has no supplier part.
        assertRows("一号楼 项目费用 ¥300.00", cost);

        // a record filed elsewhere clears the searched project: every project's rows show again
        EventBusUtil.post(new RefreshEventBean());
        tabs.getTabAt(0).select();
        // 二号楼 has no supplierName, so rows() adds "" and trim drops the trailing space.
        assertRows("一号楼 计时 技术工2人 , 普工3人 甲劳务; 二号楼 包工 技术工1人 , 普工4人", cost);
        View calendar = cost.findViewById(R.id.ll1);
        // The header text is built from today's year and month without zero padding, and tapping
        // it opens the calendar.
        tap(calendar, LocalDate.now().getYear() + "年" + LocalDate.now().getMonthValue() + "月");
        // When yesterday falls in the previous month, the calendar steps back one month first.
        if (yesterday.getMonthValue() != LocalDate.now().getMonthValue()) tap(calendar, "<");
        tap(calendar, String.valueOf(yesterday.getDayOfMonth()));
        assertEquals(yesterday.toString(), text(cost.findViewById(R.id.tv_tip)));
        // generalNumber "0" still shows as 普工0人 instead of being left out.
        assertRows("三号楼 计时 技术工1人 , 普工0人", cost);
    }

    @Test
    public void aDraftSavedForAnotherProjectClearsTheSearchedProject() throws Exception {
        LoginTest.logIn("13800000309", "123456");
        server.add("mc/coordinateManage/manageProject", rec("projectId", "p9", "projectName", "北湖小学", "projectUser", "张三", "createUser", "李四"));
        // The record carries state -1 and this user's id; the list row opens it in an editable
        // screen.
        server.add(MT, rec("projectId", "p9", "projectName", "北湖小学", "costType", 1, "state", -1, "createUserId", SpUtil.getUserId(),
                "businessDate", TODAY, "detailList", list(rec("materialName", "卷材", "materialNumber", "80", "materialUnit", "卷", "materialPrice", "30",
                        "materialBillImg", list(), "materialPracticalImg", list()))));
        Activity cost = open();
        search(cost, "北湖小学");
        tap(popup(), "北湖小学");
        ((TabLayout) cost.findViewById(R.id.vPager)).getTabAt(2).select();
        waitFor(() -> rows(cost).contains("北湖小学"));
        RecyclerView list = cost.findViewById(R.id.recycler);
        // Scrolling to the last position makes sure the draft's row is created before it is
        // tapped.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        tap(list, "北湖小学");
        Activity edit = next(cost);
        waitFor(() -> "卷材".equals(right(edit, R.id.tll_material_name)));
        // the reopened draft is moved to another project and kept
        edit.findViewById(R.id.tll_program_name).performClick();
        // Answers the project picker by hand with p10 / 东港码头, as if the user had chosen it.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("projectId", "p10").putExtra("projectName", "东港码头"));
        tap(edit.getWindow().getDecorView(), "暂存");
        // the screen posts its refresh and closes 100 ms after the draft is kept
        waitFor(() -> {
            // Each poll advances the main looper 100 ms, so the delayed close can happen.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return edit.isFinishing();
        });
        // Pauses and resumes the list as on return; the row must then show under 东港码头 even though
        // 北湖小学 was searched.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(cost);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(cost);
        waitFor(() -> rows(cost).contains("东港码头 材料预报销 卷材80卷"));
    }

    /** The cost list as the home control menu opens it. */
    public static Activity open() throws Exception {
        // A bare activity serves only as the route's starting point.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle menu = new Bundle();
        menu.putString("menuName", "成本核算");
        menu.putInt("menuId", 3020100);
        RouterUtil.startActivity(from, "costBaseCost", menu);
        Activity cost = next(from);
        // Returns only once the list has an adapter, so callers can read its data right away.
        waitFor(() -> ((RecyclerView) cost.findViewById(R.id.recycler)).getAdapter() != null);
        return cost;
    }

    public static void search(Activity cost, String text) throws Exception {
        SearchView query = cost.findViewById(R.id.ll_lyxq);
        // Click, set the text, then send the search IME action, in the order a user would.
        query.performClick();
        query.setText(text);
        query.onEditorAction(query, EditorInfo.IME_ACTION_SEARCH, null);
        waitFor(() -> true);
    }

    /** Waits until the list shows these rows (title, mode, count, supplier; rows split by ";"). */
    public static void assertRows(String expected, Activity cost) throws Exception {
        // Polls for the exact string; on timeout, assertEquals reports the expected rows against
        // the actual ones instead of a bare failure.
        try {
            waitFor(() -> expected.equals(rows(cost)));
        } catch (AssertionError e) {
            assertEquals(expected, rows(cost));
        }
    }

    public static String rows(Activity cost) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = cost.findViewById(R.id.recycler);
        // The adapter must be a BaseLoadAdapter holding CostConvertBean items, or the casts throw
        // ClassCastException.
        for (Object o : ((com.garleza.ui.adapter.BaseLoadAdapter<?>) list.getAdapter()).getData()) {
            CostConvertBean b = (CostConvertBean) o;
            // A null supplier becomes "" and trim drops the trailing space, giving "二号楼 包工 技术工1人 ,
            // 普工4人".
            rows.add((b.getTitle() + " " + b.getMode() + " " + b.getWorkersAndNum() + " " + Objects.toString(b.getSupplierName(), "")).trim());
        }
        // An empty list gives an empty string.
        return String.join("; ", rows);
    }

    /** The content of the popup window shown last, once it shows. */
    public static View popup() throws Exception {
        // Keeps waiting while there is no popup or the latest one is dismissed, so a popup closed
        // earlier is never returned.
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        return latestPopup().getContentView();
    }

    public static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    public static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // LinkedHashMap keeps the pairs in argument order; keys must be Strings, and an odd count
        // throws on the last key.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A plain list, as the server's JSON reader gives. */
    public static List<Object> list(Object... items) {
        // Copies into an ArrayList, so the list can grow, unlike the fixed-size view from
        // Arrays.asList.
        return new ArrayList<>(Arrays.asList(items));
    }

    /** The value a table row shows. */
    public static String right(Activity a, int id) {
        // The id must belong to a TableLinearLayout, or the cast throws.
        return ((TableLinearLayout) a.findViewById(id)).getRightText();
    }

    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Taps the clickable view that holds this text. */
    public static void tap(View root, String text) throws Exception {
        waitFor(() -> withText(root, text) != null);
        View v = withText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        waitFor(() -> true);
    }

}
