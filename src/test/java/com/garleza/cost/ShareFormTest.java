/*
 * Checks that a work-sheet row from the cost list fills the sheet's web page with the row's values
 * and lets its creator send it, and that the unsent-sheets list opens the same sheet again. The
 * row is seeded on the test server together with a correction record under the same id, the page's
 * load is signalled by hand, and the call the sheet evaluates in the WebView is compared character
 * for character. find walks the window's view tree to reach that WebView.
 */
package com.garleza.cost;

import static com.garleza.cost.CostListTest.P;
import static com.garleza.cost.CostListTest.TODAY;
import static com.garleza.cost.CostListTest.rec;
import static com.garleza.cost.CostListTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garleza.AppTestCase;
import com.garleza.cost.activity.ShareFormActivity;
import com.garleza.cost.activity.UpdateNoSendActivity;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.LoginTest;
import com.garleza.ui.views.TitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The work sheet (route costShareForm) filled in for sending, and the unsent sheets that open it. */
@RunWith(RobolectricTestRunner.class)
public class ShareFormTest extends AppTestCase {

    @Test
    public void sheetIsFilledForSendingAndUnsentSheetsOpenIt() throws Exception {
        LoginTest.logIn("13800000307", "123456");
        // Two technical workers and one general worker give the list text 技术工2人 , 普工1人;
        // createUserId is the logged-in user, the creator who may send the sheet.
        server.add(P, rec("costPersonnelId", "s1", "costCode", "RG001", "projectName", "一号楼", "supplierName", "甲劳务",
                "workMode", 1, "state", 2, "businessDate", TODAY, "createUserId", SpUtil.getUserId(), "mechanicNumber", "2",
                "mechanicPrice", "300", "mechanicSumCost", "600", "generalNumber", "1", "generalPrice", "200",
                "generalSumCost", "200", "sumCost", "800", "useRemark", "浇筑", "sendFlag", 0));
        server.add("mc/constructManage/fourcost/costCorrect", rec("costId", "s1", "costCode", "RG001", "fromSouce", 1,
                "fee", "800", "typeName", "人工", "supplyName", "甲劳务"));
        Activity cost = CostListTest.open();
        // The row reads 计时 for this record's work mode, followed by the two worker counts and the
        // supplier.
        CostListTest.assertRows("一号楼 计时 技术工2人 , 普工1人 甲劳务", cost);
        // the calendar folds to its week when the search field is tapped, leaving room for the rows
        cost.findViewById(R.id.ll_lyxq).performClick();
        tap(cost.findViewById(R.id.recycler), "一号楼");
        ShareFormActivity sheet = (ShareFormActivity) next(cost);
        // The sheet's WebView is not reached through an id here but by searching its window.
        WebView web = find(sheet.getWindow().getDecorView());
        // Signalling the finished load by hand makes the sheet push its data into the page.
        web.getWebViewClient().onPageFinished(web, "file:///android_asset/index.html");
        // Waits until an artificialForecast call has been evaluated before comparing it whole.
        waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("javascript:artificialForecast("));
        // Arguments run code, date, project, supplier, then count, price and total for each worker
        // kind, the sum and the remark; prices gain two decimals (300 becomes 300.00), and the
        // date's first dash becomes 年, its second 月, with 日 appended.
        assertEquals("javascript:artificialForecast(\"RG001\",\"" + TODAY.replaceFirst("-", "年").replace("-", "月") + "日\",\"一号楼\","
                + "\"甲劳务\",\"2\",\"300.00\",\"600.00\",\"1\",\"200.00\",\"200.00\",\"800.00\",\"浇筑\",\"\",\"\",\"\")",
                shadowOf(web).getLastEvaluatedJavascript());

        // the creator may send the sheet to the supplier
        View send = sheet.findViewById(R.id.tv_submit);
        assertEquals(View.VISIBLE, send.getVisibility());
        assertTrue(send.isEnabled());

        ((TitleView) cost.findViewById(R.id.titleView)).getRightImageView().performClick();
        // The title's right icon opens a popup whose 未发工单 entry lists the unsent sheets.
        tap(CostListTest.popup(), "未发工单");
        Activity unsent = next(cost);
        assertTrue(unsent instanceof UpdateNoSendActivity);
        tap(unsent.getWindow().getDecorView(), "RG001");
        ShareFormActivity again = (ShareFormActivity) next(unsent);
        // Opening RG001 from that list passes the row's id s1 and menuId 3020101 to the sheet.
        assertEquals("s1", again.getIntent().getStringExtra("ID"));
        assertEquals(3020101, again.getIntent().getIntExtra("menuId", 0));
    }

    /**
     * Depth-first search from view: returns view itself if it is a WebView, otherwise the first
     * WebView found among its children in order, or null when the tree holds none.
     */
    public static WebView find(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
