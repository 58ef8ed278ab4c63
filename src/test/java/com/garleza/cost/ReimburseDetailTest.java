/*
 * Drives the cost list through two approval details and their invoice rows, against records seeded
 * on the test server. A one-off reimbursement is seeded both as a list row and as its detail with
 * one fee row, and a fee forecast is seeded with a payee account it references only by id. The
 * test opens the one-off row, checks the detail's header and the invoice screen of its fee row,
 * then switches tabs to the forecast, checks its header and payee, and opens its last fee row.
 * Each screen is reached with next from the one before, so the steps must run in this order.
 */
package com.garleza.cost;

import static com.garleza.cost.CostListTest.F;
import static com.garleza.cost.CostListTest.P;
import static com.garleza.cost.CostListTest.TODAY;
import static com.garleza.cost.CostListTest.list;
import static com.garleza.cost.CostListTest.rec;
import static com.garleza.cost.CostListTest.right;
import static com.garleza.cost.CostListTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.garleza.AppTestCase;
import com.garleza.materials.activity.InvoiceInfoActivity;
import com.garleza.materials.activity.ReimburseApproveDetailActivity;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.LoginTest;
import com.garleza.ui.views.TableLinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A one-off reimbursement's and a fee forecast's approval detail (route costOneForecastDetail) and one of its invoice rows. */
@RunWith(RobolectricTestRunner.class)
public class ReimburseDetailTest extends AppTestCase {

    @Test
    public void oneOffRowOpensItsApprovalDetailAndItsInvoice() throws Exception {
        LoginTest.logIn("13800000305", "123456");
        // The list renders this row as 一号楼 一次性报销 with sumCost 260 formatted to two decimals,
        // ¥260.00.
        server.add(P, rec("costPersonnelId", "o1", "personType", 2, "projectName", "一号楼", "sumCost", "260",
                "stateResult", 1, "businessDate", TODAY));
        // The detail shares costId o1 with the list row's costPersonnelId, and its creator is the
        // logged-in user; its one fee row carries billCount 2, read back later as 2张.
        server.add("mc/constructManage/fourcost/personmachinefee", rec("costId", "o1", "projectName", "一号楼",
                "rootScheduleName", "主体结构", "remarks", "临时搬运", "sumCost", "260", "createUser", "张三",
                "createTime", TODAY + " 09:00", "createUserId", SpUtil.getUserId(), "state", 1, "detailList",
                list(rec("costDetailId", "x1", "feeTitle", "搬运", "feeTypeName", "杂工",
                        "supplierName", "甲劳务", "reimburseFee", "260", "billCount", 2, "invoiceType", 1,
                        "materialBillImg", list(), "materialPracticalImg", list()))));
        // a fee forecast as filed: its rows carry no ids of their own, its payee only its id
        String payee = server.add("finance/oaReceiveAccount", rec("receiveUserName", "王五", "accountNumber", "6217000011112222",
                "bankName", "建设银行", "subBankName", "城南支行"));
        server.add(F, rec("projectName", "二号楼", "feeSumMoney", "80", "businessDate", TODAY, "receiveAccountId", payee, "projectFeeDetailVoList",
                list(rec("feeTypeName", "差旅费", "feeName", "车票", "feeTotal", "80", "billCount", 1, "invoiceType", 1,
                        "tickAttachList", list(), "practicalAttachList", list()))));
        Activity cost = CostListTest.open();
        CostListTest.assertRows("一号楼 一次性报销 ¥260.00", cost);
        // Clicking ll_lyxq before the tap folds the calendar to its week, as the work-sheet test
        // notes, so the rows have room to be tapped.
        cost.findViewById(R.id.ll_lyxq).performClick();
        tap(cost.findViewById(R.id.recycler), "一号楼");
        // next hands back the screen the tap started, which must be the approval detail.
        Activity detail = next(cost);
        assertEquals(ReimburseApproveDetailActivity.class, detail.getClass());
        // Waiting on the project name first means the reads below see the loaded record rather
        // than empty fields.
        waitFor(() -> "一号楼".equals(right(detail, R.id.tll_project_name)));
        // rootScheduleName, remarks and sumCost land in the order, remark and fee fields, with 260
        // shown as ¥260.00.
        assertEquals("主体结构 临时搬运 ¥260.00", right(detail, R.id.tll_order_name) + " " + right(detail, R.id.tll_remark)
                + " " + right(detail, R.id.tll_fee));

        tap(detail.findViewById(R.id.recycler), "搬运");
        Activity invoice = next(detail);
        assertEquals(InvoiceInfoActivity.class, invoice.getClass());
        // The fields come from feeTitle, feeTypeName, supplierName, reimburseFee and billCount, so
        // 2 bills read as 2张.
        assertEquals("搬运 杂工 甲劳务 ¥260.00 2张", right(invoice, R.id.tll_program_name) + " " + right(invoice, R.id.tll_type)
                + " " + right(invoice, R.id.tll_supplier) + " " + right(invoice, R.id.tll_total) + " "
                + right(invoice, R.id.tll_document_number));

        // the fee forecast's approval shows its header before any flow exists, and opens its invoice row
        ((TabLayout) cost.findViewById(R.id.vPager)).getTabAt(3).select();
        // With tab 3 selected the list holds the forecast, so the tap finds 二号楼 there.
        tap(cost.findViewById(R.id.recycler), "二号楼");
        Activity fee = next(cost);
        waitFor(() -> "二号楼".equals(right(fee, R.id.tll_project_name)));
        assertTrue(fee.findViewById(R.id.tll_project_name).isShown());
        // The payee line is built from the finance/oaReceiveAccount record reached through
        // receiveAccountId, so the seeded account number appears in it.
        assertTrue(right(fee, R.id.tll_pay_type).contains("6217000011112222"));
        // the payee's lines wrap, not cut to one
        assertTrue(((TableLinearLayout) fee.findViewById(R.id.tll_pay_type)).getRightView().getMaxLines() > 1);
        RecyclerView feeRows = fee.findViewById(R.id.recycler);
        // Scrolling to the last position binds the final fee row so tap can find its text; with
        // one row this is position 0.
        feeRows.scrollToPosition(feeRows.getAdapter().getItemCount() - 1);
        tap(feeRows, "车票");
        Activity feeRow = next(fee);
        // feeTypeName, feeName and feeTotal fill the row screen's fields, 80 showing as ¥80.00,
        // and the check waits because they fill after the screen opens.
        waitFor(() -> "差旅费 车票 ¥80.00".equals(right(feeRow, R.id.tll_program_name) + " " + right(feeRow, R.id.tll_type)
                + " " + right(feeRow, R.id.tll_total)));
    }
}
