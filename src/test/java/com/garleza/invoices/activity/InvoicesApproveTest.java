/*
 * Exercises the new-invoice approval screen three times against invoices seeded on the test
 * server: one agreed with an opinion, one refused, one withdrawn by its creator. invoice seeds a
 * record that the logged-in user created and must also approve, open starts the screen by route
 * and waits for its agree button, and answer fills and confirms the opinion sheet. After each
 * action the test reads the server's record back to check what the approval wrote.
 */
package com.garleza.invoices.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garleza.AppTestCase;
import com.garleza.base.util.RouterUtil;
import com.garleza.invoices.R;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.LoginTest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The approval detail of a new invoice: agree with an opinion, refuse, back out. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesApproveTest extends AppTestCase {

    @Test
    public void agreeRefuseAndBackOut() throws Exception {
        LoginTest.logIn("13800000201", "123456");
        // Each call returns the record as held in the server's finance/invoice list, so the checks
        // below read the state it ends in.
        Map<String, Object> agreed = invoice("7001");
        Map<String, Object> refused = invoice("7002");
        Map<String, Object> backedOut = invoice("7003");

        Activity detail = open("7001");
        assertEquals("No.7001", InvoicesTest.right(detail, R.id.tll_code));
        assertEquals("增值税专用发票", InvoicesTest.right(detail, R.id.tll_type));
        answer(detail, R.id.tv_agree, "同意");
        // The agree button leaving the screen marks the action as done.
        waitFor(() -> detail.findViewById(R.id.tv_agree) == null);
        // Agreeing moves state from 1 to 3 and stores the opinion as the approver node's
        // auditDesc.
        assertEquals(3L, ((Number) agreed.get("state")).longValue());
        assertEquals("同意", node(agreed).get("auditDesc"));

        Activity second = open("7002");
        answer(second, R.id.tv_refuse, "金额不符");
        waitFor(() -> second.findViewById(R.id.tv_refuse) == null);
        // Refusing moves state to 4 and changes the node's auditResult from 1 to 2.
        assertEquals(4L, ((Number) refused.get("state")).longValue());
        assertEquals(2L, ((Number) node(refused).get("auditResult")).longValue());

        Activity third = open("7003");
        InvoicesTest.tap(InvoicesTest.withText(third.findViewById(R.id.titleView), "撤销"));
        // Withdrawing goes through a confirmation dialog before the screen finishes.
        InvoicesTest.tap(InvoicesTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor(() -> third.isFinishing());
        // The withdrawn record is gone from finance/invoice.
        assertTrue(!server.records("finance/invoice").contains(backedOut));
        // The refused invoice offers no 撤销 in its title bar.
        assertNull(InvoicesTest.withText(second.findViewById(R.id.titleView), "撤销"));
    }

    /** An invoice of mine waiting for my approval. */
    static Map<String, Object> invoice(String id) {
        // The single flow node names the logged-in user as approver with auditResult 1, and the
        // invoice's creator is that same user.
        Map<String, Object> node = new HashMap<>();
        node.put("auditUserId", SpUtil.getUserId());
        node.put("auditResult", 1);
        Map<String, Object> flow = new HashMap<>();
        flow.put("flowState", 1);
        flow.put("nodeInstanceList", Arrays.asList(node));
        Map<String, Object> invoice = new HashMap<>();
        invoice.put("invoiceId", id);
        invoice.put("invoiceCode", "No." + id);
        invoice.put("docType", 2);
        invoice.put("invoiceType", 1);
        invoice.put("invoiceMoney", "100.00");
        invoice.put("createUserId", SpUtil.getUserId());
        invoice.put("state", 1);
        invoice.put("flowInstance", flow);
        server.add("finance/invoice", invoice);
        // Returns the last record in finance/invoice, the one just added.
        List<Map<String, Object>> invoices = server.records("finance/invoice");
        return invoices.get(invoices.size() - 1);
    }

    static Map<String, Object> node(Map<String, Object> invoice) {
        // First node of the flow; a record without flowInstance throws a NullPointerException, and
        // one with no nodes an IndexOutOfBoundsException.
        return ((List<Map<String, Object>>) ((Map<String, Object>) invoice.get("flowInstance")).get("nodeInstanceList")).get(0);
    }

    /** Opens the approval detail by its route, as the approval messages do. */
    static Activity open(String id) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("ID", id);
        // The menuId extra is 2040701, and a bare host activity starts the route.
        extras.putInt("menuId", 2040701);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterUtil.startActivity(from, RouterUtil.INVOICES_ADD_APPROVE, extras);
        Activity detail = next(from);
        // Returns only once the agree button is shown, so callers act on a loaded screen.
        waitFor(() -> detail.findViewById(R.id.tv_agree) != null);
        return detail;
    }

    /** Agrees or refuses with this opinion. */
    static void answer(Activity detail, int button, String opinion) throws Exception {
        // Clicking first opens the opinion sheet, which then is the latest dialog; et_content
        // takes the opinion and tv_sure sends it.
        detail.findViewById(button).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) sheet.findViewById(R.id.et_content)).setText(opinion);
        sheet.findViewById(R.id.tv_sure).performClick();
    }
}
