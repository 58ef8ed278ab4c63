/*
 * Follows one contract-labour record (workMode 2) from the daily cost list to its detail screen
 * and on to the month's summary, reusing CostListTest's helpers and its endpoint P. Two records go
 * on P: the day's sheet that the list and detail read, and a month summary keyed by TODAY's
 * year-month prefix, supplier u9 and work type 3. The detail's totals come out of the sheet's
 * counts and prices.
 */
package com.garleza.cost;

import static com.garleza.cost.CostListTest.P;
import static com.garleza.cost.CostListTest.TODAY;
import static com.garleza.cost.CostListTest.list;
import static com.garleza.cost.CostListTest.rec;
import static com.garleza.cost.CostListTest.right;
import static com.garleza.cost.CostListTest.tap;
import static com.garleza.cost.CostListTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.garleza.AppTestCase;
import com.garleza.artificial.activity.ContractorSummaryActivity;
import com.garleza.cost.activity.ContractorDetailActivity;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.LoginTest;
import com.garleza.ui.views.TitleView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A contract labour sheet (route costContractorDetail) and its monthly summary. */
@RunWith(RobolectricTestRunner.class)
public class ContractorDetailTest extends AppTestCase {

    @Test
    public void contractSheetShowsItsTotalsAndOpensTheMonthsSummary() throws Exception {
        LoginTest.logIn("13800000308", "123456");
        server.add("mc/coordinateManage/manageProject", rec("projectId", "p1", "projectName", "一号楼", "projectUser", "张三", "createUser", "李四"));
        // createUserId is read from SpUtil after logIn, so the login has to come before this
        // record is built.
        server.add(P, rec("costPersonnelId", "k1", "projectId", "p1", "projectName", "一号楼", "supplierId", "u9",
                "supplierName", "甲劳务", "workMode", 2, "state", 2, "businessDate", TODAY, "createUserId", SpUtil.getUserId(),
                "rootScheduleName", "主体结构", "workType", 3, "workTypeName", "木工", "mechanicNumber", "2.5", "mechanicPrice", "300",
                "generalNumber", "3", "generalPrice", "200", "estimateMoney", "1500", "personnelCostDetailList",
                list(rec("schedulingName", "白班", "workNumber", "5", "createTime", TODAY + " 08:00:00",
                        "remarks", "支模", "costAttachList", list()))));
        // TODAY.substring(0, 7) is the yyyy-MM part of the ISO date, the month the summary screen
        // asks for.
        server.add(P, rec("businessDate", TODAY.substring(0, 7), "supplierId", "u9", "workType", "3",
                "sumWorkHours", "40", "summarySheetDetailList", list(rec("businessDate", TODAY, "sumWorkingHours", "8",
                        "oneDaySummarySheetDetail", rec("sumCost", "5.5", "mechanicNumber", "2.5", "generalNumber", "3",
                                "sumEstimateMoney", "1500")))));
        Activity cost = CostListTest.open();
        CostListTest.search(cost, "一号楼");
        tap(CostListTest.popup(), "一号楼");
        // The list row shows 包工 for workMode 2, then 2.5 skilled and 3 general workers, then the
        // supplier.
        CostListTest.assertRows("一号楼 包工 技术工2.5人 , 普工3人 甲劳务", cost);
        tap(cost.findViewById(R.id.recycler), "一号楼");
        ContractorDetailActivity detail = (ContractorDetailActivity) next(cost);
        // The detail loads after opening, so the test waits on the project name before reading the
        // other rows.
        waitFor(() -> "一号楼".equals(right(detail, R.id.tll_project_name)));
        assertEquals("包工 木工 甲劳务", right(detail, R.id.tll_use_type) + " " + right(detail, R.id.tll_use_name) + " " + right(detail, R.id.tll_provider_user));
        // 2.5 skilled × 300 gives ¥750.00 and 3 general × 200 gives ¥600.00; 5.5 equals 2.5 + 3,
        // and 1500 is estimateMoney.
        assertEquals("¥750.00 ¥600.00 5.5 1500", right(detail, R.id.tll_skilled_total) + " " + right(detail, R.id.tll_general_total)
                + " " + right(detail, R.id.tll_total_day) + " " + right(detail, R.id.tll_fee));
        // One schedule entry, from the single personnelCostDetailList item.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_schedule_type)).getAdapter().getItemCount());

        ((TitleView) detail.findViewById(R.id.titleView)).getRightImageView().performClick();
        // The title bar's right icon opens a popup menu, which is read through the latest popup.
        tap(CostListTest.popup(), "包工汇总单");
        Activity summary = next(detail);
        assertEquals(ContractorSummaryActivity.class, summary.getClass());
        // the screen asks for the month a moment after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // 40 is sumWorkHours from the month record.
        waitFor(() -> "40".equals(text(summary.findViewById(R.id.tv_total_time))));
        assertEquals("甲劳务 木工 一号楼", text(summary.findViewById(R.id.tv_team_name)) + " "
                + text(summary.findViewById(R.id.tv_work_type)) + " " + text(summary.findViewById(R.id.tv_project_name)));
        // One row, from the single summarySheetDetailList entry.
        assertEquals(1, ((RecyclerView) summary.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }
}
