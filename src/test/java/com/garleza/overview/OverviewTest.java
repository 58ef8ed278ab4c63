/*
 * Logs in, seeds three cost records that differ in type, project and date, plus a labour detail
 * for the first, and reaches the overview from the cost list's title menu. Each filter (type,
 * project, time) is chosen from a popup, the listed rows are compared as one joined string, and a
 * tapped row must start the detail screen that fits its type. The rows helper reads the adapter's
 * data rather than views, and assertRows waits on it but reports a plain equality failure. Shared
 * constants and helpers come from CostListTest.
 */
package com.garleza.overview;

import static com.garleza.cost.CostListTest.M;
import static com.garleza.cost.CostListTest.P;
import static com.garleza.cost.CostListTest.TODAY;
import static com.garleza.cost.CostListTest.list;
import static com.garleza.cost.CostListTest.popup;
import static com.garleza.cost.CostListTest.rec;
import static com.garleza.cost.CostListTest.right;
import static com.garleza.cost.CostListTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.garleza.AppTestCase;
import com.garleza.cost.CostListTest;
import com.garleza.cost.R;
import com.garleza.materials.activity.PredictionDetailsActivity;
import com.garleza.materials.activity.ReimburseApproveDetailActivity;
import com.garleza.overview.activity.CostOverviewListActivity;
import com.garleza.overview.activity.OverviewDetailActivity;
import com.garleza.overview.bean.CostOverviewListBean;
import com.garleza.qdbb.LoginTest;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.refresh.LoadPullRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The cost overview, its records filtered by type, project and date, each opening its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class OverviewTest extends AppTestCase {

    @Test
    public void filtersNarrowTheRecordsAndEachOpensItsDetail() throws Exception {
        LoginTest.logIn("13800000306", "123456");
        server.add("mc/coordinateManage/manageProject", rec("projectId", "p1", "projectName", "一号楼"));
        // server.add returns the new record's id; each id is kept to check the ID extra of a
        // detail screen.
        String labour = server.add(M, rec("costType", 1, "workMode", 1, "costTypeName", "人工", "workModeName", "计时",
                "projectId", "p1", "projectName", "一号楼", "createUser", "张三", "createTime", TODAY));
        String material = server.add(M, rec("costType", 3, "workMode", 1, "costTypeName", "材料", "workModeName", "预报销",
                "projectId", "p2", "projectName", "二号楼", "createUser", "张三", "createTime", "2024-01-02"));
        String fee = server.add(M, rec("costType", 4, "workMode", 0, "costTypeName", "费用", "projectId", "p1",
                "projectName", "一号楼", "createUser", "李四", "createTime", "2024-01-03"));
        // Labour detail keyed by the labour record's id; at the end, the detail screen shows these
        // fields, including 2 workers at 300 summed as 600.
        server.add(P, rec("costPersonnelId", labour, "stateName", "进行中", "projectName", "一号楼", "supplierName", "甲劳务",
                "workMode", 1, "workTypeName", "钢筋工", "mechanicNumber", "2", "mechanicPrice", "300", "mechanicSumCost", "600",
                "generalNumber", "1", "generalPrice", "200", "generalSumCost", "200", "otherFee", "50",
                "personnelCostDetailList", list()));
        Activity cost = CostListTest.open();
        ((TitleView) cost.findViewById(R.id.titleView)).getRightImageView().performClick();
        tap(popup(), "数据总览");
        CostOverviewListActivity overview = (CostOverviewListActivity) next(cost);
        // All three records show before filtering; the fee record has no workModeName, so its row
        // has no dash part.
        assertRows("一号楼 人工—计时; 二号楼 材料—预报销; 一号楼 费用", overview);

        pick(overview, R.id.ll_type, "材料");
        assertRows("二号楼 材料—预报销", overview);
        tap(records(overview), "二号楼");
        assertEquals(material, started(overview, PredictionDetailsActivity.class).getStringExtra("ID"));

        // The type filter goes back to all types first; otherwise the material filter would still
        // hide both p1 rows.
        pick(overview, R.id.ll_type, "全部类型");
        pick(overview, R.id.ll_project, "一号楼");
        assertRows("一号楼 人工—计时; 一号楼 费用", overview);
        // tap finds a row by its text; 李四 appears only on the fee row.
        tap(records(overview), "李四");
        Intent approve = started(overview, ReimburseApproveDetailActivity.class);
        // ID and menuId are joined into one string so a mismatch shows both values in one failure.
        assertEquals(fee + " 3020104", approve.getStringExtra("ID") + " " + approve.getIntExtra("menuId", 0));

        pick(overview, R.id.ll_time, "自选时间");
        // Submitting the date picker unchanged chooses the current day, so only the record created
        // TODAY is left.
        ShadowDialog.getLatestDialog().findViewById(R.id.ui_picker_submit).performClick();
        assertRows("一号楼 人工—计时", overview);
        tap(records(overview), "张三");
        Activity detail = next(overview);
        assertEquals(OverviewDetailActivity.class, detail.getClass());
        // The main looper is advanced by 300 ms so the detail screen's delayed work runs before
        // its fields are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> "一号楼".equals(right(detail, R.id.tll_program_name)));
        // The worked numbers: supplier, work mode, work type, 2 technical workers, their total 600
        // (2 × 300), and other fee 50.
        assertEquals("甲劳务 计时 钢筋工 2 600 50", right(detail, R.id.tll_supplier_name) + " " + right(detail, R.id.tll_workMode) + " "
                + right(detail, R.id.tll_type_name) + " " + right(detail, R.id.tll_technical_count) + " "
                + right(detail, R.id.tll_technical_total) + " " + right(detail, R.id.tll_other_money));
    }

    /** Opens a filter's list and picks an entry. */
    static void pick(Activity overview, int filter, String entry) throws Exception {
        // The filter header opens a popup, and the entry is tapped in it.
        overview.findViewById(filter).performClick();
        tap(popup(), entry);
    }

    static Intent started(Activity from, Class<?> type) {
        // Consumes the next started intent, so two calls check two different launches.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void assertRows(String expected, Activity overview) throws Exception {
        // If the wait ends in an AssertionError, assertEquals repeats the check so the failure
        // shows both the expected and the actual rows.
        try {
            waitFor(() -> expected.equals(rows(overview)));
        } catch (AssertionError e) {
            assertEquals(expected, rows(overview));
        }
    }

    static String rows(Activity overview) {
        List<String> rows = new ArrayList<>();
        // Rows come from the adapter's data, not from views, so rows not laid out still count.
        for (Object o : ((BaseLoadAdapter<?>) records(overview).getAdapter()).getData()) {
            CostOverviewListBean b = (CostOverviewListBean) o;
            // Example: projectName 一号楼, costTypeName 人工 and workModeName 计时 give "一号楼 人工—计时"; a
            // null mode adds nothing.
            rows.add(b.projectName + " " + b.costTypeName + (b.workModeName == null ? "" : "—" + b.workModeName));
        }
        return String.join("; ", rows);
    }

    /** The record list under the pull-to-refresh. */
    static RecyclerView records(Activity overview) {
        // The RecyclerView is taken from the pull-to-refresh layout that wraps it.
        return ((LoadPullRefreshLayout) overview.findViewById(R.id.refresh)).getRecyclerView();
    }
}
