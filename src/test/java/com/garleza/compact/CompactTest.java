/*
 * Drives the contract screens under Robolectric on a 2000dp-tall screen, opening each through the
 * router the way the home menu does. A payment is applied for: the form's fields are filled,
 * suppliers are picked and a file is attached, then it is signed. The request posted to the server
 * is checked, its record is given a workflow instance, and it is approved with a final amount.
 * Receipts are recorded in two stages: the first goes straight to the record; the signing stage
 * needs approvers and a signature. The settlement list opens a contract and its apply intent. The
 * helpers settle the main looper before waiting, space taps apart in real time, and hand activity
 * results back by hand.
 */
package com.garleza.compact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garleza.AppTestCase;
import com.garleza.base.util.RouterUtil;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.LoginTest;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.refresh.LoadPullRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Contracts — a payment applied for, signed and approved; a receipt; the settlement list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CompactTest extends AppTestCase {

    static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Keys must be strings and values may be anything. An odd count makes kv[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Opens a route as the home menu does, with its menu name and id. */
    static Activity open(String route, String menuName, int menuId) {
        Intent intent = RouterUtil.getIntent(RuntimeEnvironment.getApplication(), route)
                .putExtra("menuName", menuName).putExtra("menuId", menuId);
        // The route's class is cast unchecked; a route that does not name an Activity fails only
        // here, at the cast.
        Class<? extends Activity> type = (Class<? extends Activity>) RouterUtil.getUrlClass(route);
        // visible() attaches the window, so lists lay out their rows; the tall screen qualifier
        // lets more rows fit.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Runs the main looper past the screens' short start delays, then waits for the condition. */
    static void await(Callable<Boolean> condition) throws Exception {
        // Advances the paused main looper by 300 ms first, so delayed posts up to that length run
        // before the condition is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(condition);
    }

    /** Taps a view the way a user would: apart from the previous tap. */
    static void tap(View v) throws Exception {
        // Thread.sleep passes real time rather than looper time, so back-to-back taps are 600 ms
        // apart by the wall clock.
        Thread.sleep(600);
        v.performClick();
        waitFor(() -> true);
    }

    static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    static RecyclerView rows(Activity a) {
        return ((LoadPullRefreshLayout) a.findViewById(R.id.refresh)).getRecyclerView();
    }

    /** The row of a list that shows text. */
    static View row(RecyclerView list, String text) {
        // Unlike an exact match, this finds any row with a view containing the text, ignoring
        // case.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return list.getChildAt(i);
        }
        return null;
    }

    /** Attaches a file to the form's file field as the cloud-disk picker hands it back. */
    static void attach(Activity form, String name) throws Exception {
        // The file is written into the form's cache directory with its own name as content, so the
        // path in the bean points at a real file.
        File file = new File(form.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        FileBean bean = new FileBean();
        bean.setFileUrl(file.getPath());
        bean.setFileName(name);
        // Delivered as the result of request 101, with the bean list under the "bean" extra.
        shadowOf(form).callOnActivityResult(101, Activity.RESULT_OK,
                new Intent().putExtra("bean", new ArrayList<>(Arrays.asList(bean))));
    }

    /** Picks the row showing text in the picker `from` started for a result, and hands the result back. */
    static void pick(Activity from, String text) throws Exception {
        // Works only if `from` has a pending request; the picker is built with that request's
        // intent, and its result is passed back to `from` by hand.
        IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
                .asSubclass(Activity.class), started.intent).setup().visible().get();
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.recycler);
        await(() -> row(list, text) != null);
        row(list, text).performClick();
        shadowOf(from).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void paymentIsAppliedForSignedAndApprovedByTheLastApprover() throws Exception {
        LoginTest.logIn("13800000091", "123456");
        String me = SpUtil.getUserId();
        // One approval node whose default approver is the logged-in user; its menuId matches the
        // id passed to open below.
        server.add("oa/workflow", rec("menuId", 2040200, "flowAuditType", 2, "cid", "c9", "flowQueryNode",
                Arrays.asList(rec("nodeId", "n1", "defAuditUserId", me, "defAuditUser", "李四", "nodeType", 1))));
        server.add("officeWork/contract", rec("contractId", "k91", "contractName", "主体结构分包合同", "contractType", 1,
                "sumTotal", "100000", "payTotal", "20000", "noPayTotal", "80000", "balanceState", 0,
                "balanceStateName", "未付清", "createUser", "张三", "projectId", "p9", "aprovalFlag", 0));
        server.add("mc/supplyChainManage/supplierManage", rec("supplierId", "s1", "supplierName", "宏达劳务", "supplierType", 1));

        Activity list = open("contractPaymentList", "合同付款", 2040200);
        await(() -> row(rows(list), "主体结构分包合同") != null);
        row(rows(list), "主体结构分包合同").performClick();
        Activity info = next(list);
        await(() -> text(info, R.id.tv_title).equals("主体结构分包合同"));
        assertEquals("申请付款", text(info, R.id.tv_submit));
        tap(info.findViewById(R.id.tv_submit));

        Activity add = next(info);
        RecyclerView approvers = (RecyclerView) add.findViewById(R.id.recyclerView_flow);
        // One approver row for the single seeded node.
        await(() -> approvers.getChildCount() == 1);
        ((TableLinearLayout) add.findViewById(R.id.tll_payee)).setRightText("王五");
        ((TableLinearLayout) add.findViewById(R.id.tll_opening_bank)).setRightText("建设银行");
        ((TableLinearLayout) add.findViewById(R.id.tll_account)).setRightText("6217000011112222");
        // a digit typed over a selected part of the amount replaces it, in the whole part and in the cents
        EditText amount = (EditText) ((TableLinearLayout) add.findViewById(R.id.tll_payment_amount)).getRightView();
        // Selecting the "9" at 1..2 and typing 0 gives "5000.19". Selecting the "19" at 5..7 and
        // typing 5 then gives "5000.5".
        amount.setText("5900.19");
        amount.setSelection(1, 2);
        amount.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0));
        amount.setSelection(5, 7);
        amount.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5));
        assertEquals("5000.5", amount.getText().toString());
        // digits pasted before an amount with cents are checked as the whole new amount
        amount.setText("5.25");
        // Inserting "12" at the start of "5.25" is accepted as the whole amount "125.25".
        amount.getText().insert(0, "12");
        assertEquals("125.25", amount.getText().toString());
        ((TableLinearLayout) add.findViewById(R.id.tll_payment_amount)).setRightText("5000");
        tap(add.findViewById(R.id.tll_payment_date));
        // The date picker dialog lives in the form's window and is submitted with its current
        // date.
        add.getWindow().getDecorView().findViewById(R.id.ui_picker_submit).performClick();
        // labour suppliers picked twice: the second pick replaces the first
        for (int i = 0; i < 2; i++) {
            tap(add.findViewById(R.id.l1));
            Activity suppliers = next(add);
            await(() -> row(rows(suppliers), "宏达劳务") != null);
            row(rows(suppliers), "宏达劳务").performClick();
            tap(suppliers.findViewById(R.id.tv_submit));
        }
        attach(add, "invoice.pdf");
        tap(add.findViewById(R.id.tv_submit));
        // The signature is captured after submit, before the form finishes.
        sign(add);
        await(() -> add.isFinishing());
        assertEquals("你的合同支付已提交，请等待审批", ShadowToast.getTextOfLatestToast());

        Map<String, Object> pay = server.records("finance/feeContractPay").get(0);
        assertEquals("王五", pay.get("receiveName"));
        assertEquals("5000", pay.get("currentPayTotal"));
        assertEquals("k91", pay.get("contractId"));
        // The signature file must be stored on the test server and referenced by its URL.
        assertTrue(String.valueOf(pay.get("autographFile")).startsWith(server.url()));
        assertEquals("invoice.pdf", ((Map) ((List) pay.get("payFileList")).get(0)).get("fileName"));
        // The approver comes from the seeded node's default approver.
        assertEquals(me, ((Map) ((List) pay.get("nodeList")).get(0)).get("auditUserId"));
        // A single entry after the two picks, which proves the second pick replaced the first.
        assertEquals(Arrays.asList(rec("costType", "1", "supplierId", "s1", "supplierName", "宏达劳务")), pay.get("supplierList"));
        // what the server's workflow makes of the approver list: the last node waits for me
        pay.put("flowInstance", rec("flowState", 1, "nodeInstanceList", Arrays.asList(
                rec("auditUserId", me, "auditUserName", "李四", "auditResult", 1, "nextNodeInstanceId", 0))));

        // The detail screen is started by the finished form and reads the record that now carries
        // the flow instance.
        Activity detail = next(add);
        await(() -> detail.findViewById(R.id.et_fund) != null);
        assertTrue(text(detail, R.id.tv_payee).startsWith("王五\n6217000011112222"));
        TextView fund = (TextView) detail.findViewById(R.id.et_fund);
        // An amount of zero is refused with a toast asking for the final payment amount.
        fund.setText("0");
        tap(detail.findViewById(R.id.tv_agree));
        assertEquals("请输入最终付款金额", ShadowToast.getTextOfLatestToast());
        fund.setText("4800");
        tap(detail.findViewById(R.id.tv_agree));
        sign(detail);
        // The approval counts as done once the detail screen sets an OK result and the confirm
        // request has reached the server.
        await(() -> shadowOf(detail).getResultCode() == Activity.RESULT_OK);
        assertTrue(server.requests.contains("finance/feeContractPay/operatorConfirm"));
    }

    @Test
    public void receiptsOutsideAndInTheApprovalStageAreRecordedAndShown() throws Exception {
        LoginTest.logIn("13800000092", "123456");
        // The menu id again matches the one passed to open, so the receipt form finds its approval
        // node.
        server.add("oa/workflow", rec("menuId", 2070200, "flowAuditType", 2, "cid", "c9", "flowQueryNode",
                Arrays.asList(rec("nodeId", "n1", "defAuditUserId", SpUtil.getUserId(), "defAuditUser", "李四", "nodeType", 1))));
        server.add("officeWork/contract", rec("contractId", "k92", "contractName", "设计服务合同", "contractType", 0,
                "sumTotal", "30000", "payTotal", "0", "balanceState", 0, "balanceStateName", "未收清", "aprovalFlag", 0));
        // Type 1 entries feed the receipt type picker; type 2 entries feed the stage picker.
        server.add("finance/feeContractReceipt", rec("type", 1, "dictItemValue", "r1", "dictItemName", "进度款"));
        server.add("finance/feeContractReceipt", rec("type", 2, "dictItemValue", "410001", "dictItemName", "合同签订"));
        server.add("finance/feeContractReceipt", rec("type", 2, "dictItemValue", "410004", "dictItemName", "签章确认"));

        Activity list = open("contractPaymentList", "合同收款", 2070200);
        await(() -> row(rows(list), "设计服务合同") != null);
        row(rows(list), "设计服务合同").performClick();
        Activity info = next(list);
        await(() -> text(info, R.id.tv_title).equals("设计服务合同"));
        assertEquals("记录收款", text(info, R.id.tv_submit));
        tap(info.findViewById(R.id.tv_submit));

        Activity add = next(info);
        tap(add.findViewById(R.id.tll_receipt_type));
        pick(add, "进度款");
        tap(add.findViewById(R.id.tll_stage));
        pick(add, "合同签订");
        // In this stage the part with id ll_receipt stays hidden, and the form submits without a
        // signature.
        assertEquals(View.GONE, add.findViewById(R.id.ll_receipt).getVisibility());
        ((TableLinearLayout) add.findViewById(R.id.tll_money)).setRightText("3000");
        ((TableLinearLayout) add.findViewById(R.id.tll_remark)).setRightText("首期");
        attach(add, "receipt.jpg");
        tap(add.findViewById(R.id.tv_submit));
        await(() -> add.isFinishing());

        // Indexes 0 to 2 hold the three seeded dictionary records, so the posted receipt is the
        // fourth.
        Map<String, Object> receipt = server.records("finance/feeContractReceipt").get(3);
        assertEquals("k92", receipt.get("contractId"));
        assertEquals("r1", receipt.get("receiptType"));
        assertEquals("3000", receipt.get("currentReceiptTotal"));
        Activity detail = next(add);
        await(() -> ((TableLinearLayout) detail.findViewById(R.id.tll_stage)).getRightText().equals("合同签订"));
        assertEquals("进度款", ((TableLinearLayout) detail.findViewById(R.id.tll_receipt_type)).getRightText());
        assertEquals("首期", ((TableLinearLayout) detail.findViewById(R.id.tll_remark)).getRightText());
        assertEquals("3000", ((TableLinearLayout) detail.findViewById(R.id.tll_this_receipt_money)).getRightText());

        // in the signing stage the receipt is signed and goes for approval
        tap(info.findViewById(R.id.tv_submit));
        Activity signed = next(info);
        tap(signed.findViewById(R.id.tll_receipt_type));
        pick(signed, "进度款");
        tap(signed.findViewById(R.id.tll_stage));
        pick(signed, "签章确认");
        RecyclerView approvers = (RecyclerView) signed.findViewById(R.id.recyclerView_flow);
        // The approver row appears only once the signing stage is chosen.
        await(() -> approvers.getChildCount() == 1);
        ((TableLinearLayout) signed.findViewById(R.id.tll_money)).setRightText("12800");
        attach(signed, "receipt2.jpg");
        tap(signed.findViewById(R.id.tv_submit));
        sign(signed);
        await(() -> signed.isFinishing());
        assertEquals("你的合同收款已提交，请等待审批", ShadowToast.getTextOfLatestToast());
        Activity approval = next(signed);
        // The approval screen is checked only for showing the amount.
        await(() -> withText(approval.getWindow().getDecorView(), "12800") != null);
    }

    @Test
    public void settlementListOpensTheContractWithItsSettlements() throws Exception {
        LoginTest.logIn("13800000093", "123456");
        server.add("officeWork/contract", rec("contractId", "k93", "contractName", "幕墙分包合同", "contractType", 1,
                "sumTotal", "50000", "createUser", "赵六", "createTime", "2024-03-01", "settlementState", 0, "settlementMoney", "0"));
        server.add("officeWork/contract/settlement", rec("settlementId", "s1", "contractId", "k93", "settlementMoney", "48000",
                "difference", "2000", "createUser", "赵六", "createTime", "2024-03-02", "settlementState", 0, "settlementStateName", "待结算"));

        Activity main = open("compactClearMain", "合同结算", 2070100);
        tap(main.findViewById(R.id.tv_payment));
        Activity list = next(main);
        ArrayList<View> title = new ArrayList<>();
        // Exactly one view in the title must show the payment contract text.
        list.findViewById(R.id.titleView).findViewsWithText(title, "付款合同", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
        await(() -> row(rows(list), "幕墙分包合同") != null);
        row(rows(list), "幕墙分包合同").performClick();
        Activity info = next(list);
        await(() -> row(rows(info), "待结算") != null);
        assertEquals("幕墙分包合同", text(info, R.id.tv_title));
        assertEquals("结算状态：  待结算", text(info, R.id.tv_status));
        tap(info.findViewById(R.id.tv_submit));
        // The apply screen is not launched; its intent is only checked for the contract id.
        Intent apply = shadowOf(info).getNextStartedActivity();
        assertEquals("k93", apply.getStringExtra("contractId"));
    }
}
