/*
 * Two tests of buying, run against the fake server as the admin of company c1 and using
 * MyTestCase's open, started and text helpers. The first buys a package and tries to pay. It picks
 * the second price in the wheel picker and sets 5 users, then checks the order record the server
 * stores. After a failed payment it checks that the order is still unpaid. The second seeds a paid
 * order SN100 and checks that the order list and order detail show it. It then places an add-users
 * order and a renewal from the company detail screen. It checks each new order's type, price id
 * and dates in the server's pay/order records.
 */
package com.garleza.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garleza.my.companyapproval.activity.OrderListActivity;
import com.garleza.ui.views.pickerview.lib.WheelView;
import com.garleza.ui.views.refresh.LoadPullRefreshLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying the service and adding users: packages, prices, orders left unpaid; the orders list and detail. */
@RunWith(RobolectricTestRunner.class)
public class BuyServiceTest extends MyTestCase {
    /**
     * Price records that the product record lists and that the seeded order reuses as its items.
     * Each has an id, a title, a price and a period.
     */
    static final Map<String, Object> BASIC = map("productPriceId", "11", "productId", "1", "productPriceTitle", "标准版", "productPrice", "100", "productPricePeriod", 1);
    static final Map<String, Object> PRO = map("productPriceId", "12", "productId", "1", "productPriceTitle", "专业版", "productPrice", "300", "productPricePeriod", 2);

    @Test
    public void boughtPackageMakesAnUnpaidOrder() throws Exception {
        // The product record returns both prices, with a minimum user count of 3.
        server.add("usercent/product", map("productId", "1", "data", map("companyMinUserCount", 3, "proProductPriceList", Arrays.asList(BASIC, PRO))));
        Activity buy = open("mineServiceBuy");
        // The prices load asynchronously, and the first one, 标准版, is shown by default.
        waitFor(() -> "标准版".equals(text(buy, R.id.tv_buytype)));
        buy.findViewById(R.id.tv_buytype).performClick();
        View decor = buy.getWindow().getDecorView();
        // The picker is added to the window's decor view rather than the activity content, so the
        // wheel is looked for there.
        waitFor(() -> decor.findViewById(R.id.ui_wheel_1) != null);
        ((WheelView) decor.findViewById(R.id.ui_wheel_1)).setCurrentItem(1);
        decor.findViewById(R.id.ui_picker_submit).performClick();
        ((TextView) buy.findViewById(R.id.et_buy_num)).setText("5");
        assertEquals("专业版", text(buy, R.id.tv_buytype));
        // The expected total of 3000 matches 300 (price) × 2 (period) × 5 (users).
        assertEquals(true, text(buy, R.id.tv_allmoney).contains("3000"));

        buy.findViewById(R.id.tv_buysubmit).performClick();
        // The confirmation screen is started for a result only once the order has been created.
        waitFor(() -> shadowOf(buy).peekNextStartedActivityForResult() != null);
        Activity sure = started(buy);
        Map<String, Object> order = server.records("pay/order").get(0);
        waitFor(() -> order.get("sn").equals(text(sure, R.id.tv_ordernumber)));
        assertEquals("12", order.get("productPriceId"));
        // The server stores the total as a string with two decimals.
        assertEquals("3000.00", order.get("orderTotal"));
        assertEquals("5人", text(sure, R.id.tv_buy_count));

        sure.findViewById(R.id.tv_allowpay).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_zfb).performClick();
        Thread.sleep(600);
        dialog.findViewById(R.id.tv_pay).performClick();
        // A failed payment leaves the confirmation screen open.
        waitFor(() -> "订单支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sure.isFinishing());
        // String.valueOf compares the state whatever type the record holds; it must still be "1",
        // the same as before paying.
        assertEquals("1", String.valueOf(order.get("orderState")));
    }

    @Test
    public void paidOrderIsListedShownAndUsersAreAddedToIt() throws Exception {
        // A paid new-purchase order for c1, with 10 users, ending 2099-01-01, and BASIC as its
        // only item.
        server.add("pay/order", map("sn", "SN100", "companyId", "c1", "companyName", "测试企业", "orderState", 2, "orderStateName", "已支付", "orderType", 1,
                "orderTypeName", "新购", "orderName", "标准版", "clientNum", 10, "orderTotal", "1000.00", "proStartDate", "2024-01-01", "proEndDate", "2099-01-01",
                "orderEndTime", "2099-01-01", "createTime", "2024-01-01 10:00:00", "orderItems", Arrays.asList(BASIC)));
        Activity detail = open("my_act_company_detail");
        // The admin rows appear once the company record, seeded with adminFlag 1, has loaded.
        waitFor(() -> detail.findViewById(R.id.ll_is_admin).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.fl_order_list).performClick();
        OrderListActivity list = (OrderListActivity) next(detail);
        RecyclerView rows = ((LoadPullRefreshLayout) list.findViewById(R.id.refresh)).getRecyclerView();
        // Rows are bound asynchronously, so the test waits until the first row has its order
        // number view.
        waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_order_account) != null);
        assertEquals("SN100", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_order_account)).getText().toString());
        rows.getChildAt(0).performClick();
        Activity shown = next(list);
        waitFor(() -> "SN100".equals(text(shown, R.id.tv_ordernumber)));
        // clientNum 10 is shown as "10人".
        assertEquals("10人", text(shown, R.id.tv_buy_count));

        detail.findViewById(R.id.fl_additional_quota).performClick();
        Activity add = next(detail);
        // Drops the add screen's start from detail's queue, so the renew check below sees only the
        // renewal's start.
        shadowOf(detail).clearNextStartedActivities();
        // The current package comes from the paid order's BASIC item.
        waitFor(() -> "标准版".equals(text(add, R.id.tv_now_service)));
        ((TextView) add.findViewById(R.id.et_addnum)).setText("2");
        add.findViewById(R.id.tv_buysubmit).performClick();
        waitFor(() -> shadowOf(add).peekNextStartedActivityForResult() != null);
        Activity sure = started(add);
        // The last record is the order just created.
        Map<String, Object> order = server.records("pay/order").get(server.records("pay/order").size() - 1);
        waitFor(() -> order.get("sn").equals(text(sure, R.id.tv_ordernumber)));
        // An add-users order is expected as a Long 2, against type 1 in the seeded purchase.
        assertEquals(2L, order.get("orderType"));
        assertEquals("11", order.get("productPriceId"));
        assertEquals("增购人数", text(sure, R.id.tv_count_left));

        // Added again because the renew screen loads the product prices as well.
        server.add("usercent/product", map("productId", "1", "data", map("companyMinUserCount", 3, "proProductPriceList", Arrays.asList(BASIC, PRO))));
        detail.findViewById(R.id.fl_renew).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        Activity renew = started(detail);
        // The count is preset to 3, which matches companyMinUserCount.
        waitFor(() -> "3".equals(text(renew, R.id.et_buy_num)));
        renew.findViewById(R.id.tv_buysubmit).performClick();
        List<Map<String, Object>> orders = server.records("pay/order");
        waitFor(() -> "续费".equals(orders.get(orders.size() - 1).get("orderTypeName")));
        assertEquals("11", orders.get(orders.size() - 1).get("productPriceId"));
        // The renewal starts on the paid order's end date and ends one year later, in line with
        // BASIC's period of 1.
        assertEquals("2099-01-01", orders.get(orders.size() - 1).get("proStartDate"));
        assertEquals("2100-01-01", orders.get(orders.size() - 1).get("proEndDate"));
    }
}
