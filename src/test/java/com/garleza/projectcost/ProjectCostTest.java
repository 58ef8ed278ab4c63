/*
 * Logs in and seeds report cost entries: three labour entries (two this month from suppliers s1
 * and s2, one from an earlier year from s1), one machine entry and one fee entry pointing at a
 * filed fee record, plus supplier s1. It then opens the project-cost main screen through
 * RouterUtil and walks from the company total to one project, its labour list, a filter by this
 * month and supplier, and the fee list row that opens the fee record's detail. Views are looked up
 * in the fragment on top of fl_content, and taps climb to the nearest clickable parent.
 */
package com.garleza.projectcost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garleza.AppTestCase;
import com.garleza.base.util.RouterUtil;
import com.garleza.cost.CostListTest;
import com.garleza.materials.activity.ReimburseApproveDetailActivity;
import com.garleza.qdbb.LoginTest;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Company yearly cost, one project, its labour list filtered by month and supplier, a fee row's detail. */
@RunWith(RobolectricTestRunner.class)
public class ProjectCostTest extends AppTestCase {

    @Test
    public void companyCostThenProjectThenFilteredList() throws Exception {
        LoginTest.logIn("13800000501", "123456");
        // Month in yyyy-MM form; entries dated in it pass the month filter, and it is also the
        // text shown after the picker is submitted.
        String month = TimeUtil.getCurrentTime("yyyy-MM");
        server.add("bi/projectReport", cost("costPersonnelId", "一号楼", month + "-02 09:00:00", 300, "s1"));
        server.add("bi/projectReport", cost("costPersonnelId", "一号楼", month + "-05 09:00:00", 400, "s2"));
        server.add("bi/projectReport", cost("costPersonnelId", "一号楼", "2020-01-05 09:00:00", 50, "s1"));
        server.add("bi/projectReport", cost("costMachineId", "一号楼", month + "-03 09:00:00", 100, "s3"));
        // a fee record as filed (one row), and its cost entry that carries the record's id
        Map<String, Object> fee = cost("projectFeeId", "一号楼", month + "-04 09:00:00", 200, null);
        // cost() filled projectFeeId with a made-up key; it is removed so the filed record gets
        // its id from the server, and that id is then stored back so the report entry points at
        // the filed record.
        fee.remove("projectFeeId");
        fee.put("feeSumMoney", "200");
        fee.put("projectFeeDetailVoList", CostListTest.list(CostListTest.rec("feeName", "车票")));
        fee.put("projectFeeId", server.add("mc/constructManage/fourCost/projectFee", fee));
        server.add("bi/projectReport", fee);
        Map<String, Object> supplier = new HashMap<>();
        supplier.put("supplierId", "s1");
        supplier.put("supplierName", "木工班");
        supplier.put("supplierType", 1);
        server.add("mc/supplyChainManage/supplierManage", supplier);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterUtil.startActivity(from, RouterUtil.PROJECT_COST_ACT_MAIN);
        PCMainActivity main = (PCMainActivity) next(from);
        waitFor(() -> withText(top(main), "一号楼") != null);
        // Company total: 300 + 400 + 50 + 100 + 200 = 1050 across all five entries.
        assertEquals("¥1050.00", text(top(main), R.id.tv_total_cost));

        tap(withText(top(main), "一号楼"));
        // The project page shows the same 1050, since every entry belongs to project p1.
        waitFor(() -> top(main).findViewById(R.id.ll_content) != null && "¥1050.00".equals(text(top(main), R.id.tv_total_cost)));
        ((ViewGroup) top(main).findViewById(R.id.ll_content)).getChildAt(1).performClick();
        waitFor(() -> withText(top(main), "合计: 750元") != null);

        // 提交时间：本月
        ((TitleView) top(main).findViewById(R.id.titleView)).getRightButton().performClick();
        View window = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> withText(window, "提交时间") != null);
        tap(withText(window, "提交时间"));
        // Submitting the picker unchanged chooses the current month.
        ShadowDialog.getLatestDialog().findViewById(com.garleza.ui.R.id.ui_picker_submit).performClick();
        waitFor(() -> withText(window, month) != null);
        // 供应商：选择列表返回所选
        tap(withText(window, "供应商"));
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The select screen is built from the started intent, and its result is handed back to
        // main by hand.
        PcSelectListActivity select = Robolectric.buildActivity(PcSelectListActivity.class, started.intent).setup().visible().get();
        waitFor(() -> withText(select.getWindow().getDecorView(), "木工班") != null);
        tap(withText(select.getWindow().getDecorView(), "木工班"));
        select.findViewById(R.id.tv_submit).performClick();
        assertTrue(select.isFinishing());
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        waitFor(() -> withText(window, "木工班") != null);
        window.findViewById(R.id.tv_enter).performClick();
        // Only the labour entry this month from s1 remains: 300.
        waitFor(() -> withText(top(main), "合计: 300元") != null);

        // the fee list's row opens the fee record's detail, as the cost list does
        main.onBackPressed();
        ((ViewGroup) top(main).findViewById(R.id.ll_content)).getChildAt(4).performClick();
        waitFor(() -> withText(top(main), "¥200.00") != null);
        tap(withText(top(main), "¥200.00"));
        Activity detail = next(main);
        assertEquals(ReimburseApproveDetailActivity.class, detail.getClass());
        // The main looper is run for 300 ms so the detail screen's delayed loading runs before the
        // wait.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        waitFor(() -> "一号楼 ¥200.00".equals(((TableLinearLayout) detail.findViewById(R.id.tll_project_name)).getRightText()
                + " " + ((TableLinearLayout) detail.findViewById(R.id.tll_fee)).getRightText()));
        assertTrue(withText(detail.findViewById(R.id.recycler), "车票") != null);
    }

    /**
     * Builds one report entry; the key named by kind gets project plus time as its value, which
     * differs across the seeded entries. 一号楼 maps to projectId p1, any other name to p2.
     */
    static Map<String, Object> cost(String kind, String project, String time, int amount, String supplierId) {
        Map<String, Object> cost = new HashMap<>();
        cost.put(kind, project + time);
        cost.put("projectId", project.equals("一号楼") ? "p1" : "p2");
        cost.put("projectName", project);
        cost.put("createTime", time);
        cost.put("costAmount", amount);
        cost.put("createUser", "张三");
        cost.put("supplierId", supplierId);
        cost.put("workMode", 1);
        cost.put("workTypeName", "木工");
        return cost;
    }

    /** The view of the fragment shown on top. */
    static View top(PCMainActivity main) {
        // The fragment currently in fl_content; after back navigation this is the previous page.
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the view, or the nearest parent that takes clicks (a list row). */
    static void tap(View view) throws Exception {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // The loop above climbs parents until one has click listeners, so a tap on a row's label
        // reaches the row.
        view.performClick();
        // An always-true condition, so this wait checks nothing itself and only follows the click
        // with waitFor's own pass.
        waitFor(() -> true);
    }

}
