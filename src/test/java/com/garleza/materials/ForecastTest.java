/*
 * Drives the material and fee forecast screens under Robolectric against the shared test server,
 * checking what each screen submits and what the server then holds. The first test creates a
 * material forecast, signs it, reads it back through the sheet, detail and edit screens, files a
 * correction, then keeps and reworks a draft. The second builds a one-off reimbursement paid from
 * petty cash with one paper invoice row, signs and files it, checks the record and withdraws it.
 * Both use one pattern: tap a row, take the activity started for result with asked, and hand back
 * a result built by hand with reply. Most pickers are therefore answered through intent extras
 * without being run.
 */
package com.garleza.materials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.AppTestCase;
import com.garleza.cost.CostListTest;
import com.garleza.cost.R;
import com.garleza.cost.ShareFormTest;
import com.garleza.materials.activity.AddInvoiceInfoActivity;
import com.garleza.materials.activity.AddOnceOrChargePredictActivity;
import com.garleza.materials.activity.AddPredictionActivity;
import com.garleza.materials.activity.ChooseSpareGoldActivity;
import com.garleza.materials.activity.CostUpdateApproveActivity;
import com.garleza.materials.activity.MaterialsSelectActivity;
import com.garleza.materials.activity.PredictionDetailsActivity;
import com.garleza.materials.activity.ReimburseApproveDetailActivity;
import com.garleza.materials.activity.UpdatePredictionActivity;
import com.garleza.materials.model.bean.PredictionUploadBean;
import com.garleza.payee.PayeeListBean;
import com.garleza.qdbb.LoginTest;
import com.garleza.takephotoview.TakePhotoView;
import com.garleza.ui.views.TableLinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Material and fee forecasts — add, one-off with payee and petty cash, edit, detail, correction. */
@RunWith(RobolectricTestRunner.class)
public class ForecastTest extends AppTestCase {
    /**
     * Endpoint under which the server keeps both the material category entries and filed forecast
     * records, so record counts and indexes below are taken on this one list.
     */
    private static final String MT = "mc/constructManage/fourcost/costMaterial";

    @Test
    public void materialForecastIsCreatedEditedShownAndCorrected() throws Exception {
        LoginTest.logIn("13800000041", "123456");
        // The category picker in fillForecast takes item 0, so this entry must be added first; its
        // value 12 reappears as the bean's materialType.
        server.add(MT, map("dictItemName", "钢材", "dictItemValue", "12"));
        server.add(MT, map("dictItemName", "模板材料", "dictItemValue", "13"));
        // The workflow for menu 3020105 carries the one approver node that the correction flow
        // loads and later passes on as menuId.
        server.add("oa/workflow", flow(3020105));
        // type 1 and selectDate come back in the submitted bean as costType 1 and businessDate.
        Activity add = open(AddPredictionActivity.class, new Intent().putExtra("type", 1).putExtra("selectDate", "2024-05-06"));
        fillForecast(add, "2");
        // The total is number times price: 2 × 3.5 gives 7, shown with two decimals as 7.00.
        assertEquals("7.00", row(add, R.id.tll_total).getRightText());
        ((TakePhotoView) add.findViewById(R.id.tpv_entity_upload)).addImageData(photo());
        // Earlier starts from the pickers are dropped, so the next started activity read after
        // submit is the signing screen.
        shadowOf(add).clearNextStartedActivities();
        tap(add, R.id.tv_submit);
        Intent signing = shadowOf(add).getNextStartedActivity();
        // Submit posts nothing yet: it passes the filled bean to the signing screen, and a new
        // forecast has no requestType.
        PredictionUploadBean bean = (PredictionUploadBean) signing.getSerializableExtra("bean");
        assertEquals("2024-05-06", bean.businessDate);
        assertEquals(1, bean.costType);
        assertNull(bean.requestType);
        assertEquals("12", bean.detailList.get(0).materialType);

        // Signed: the signature and photo are uploaded and the forecast is filed under its day.
        int before = server.records(MT).size();
        com.garleza.cost.activity.ApplySignActivity sign = (com.garleza.cost.activity.ApplySignActivity) open(signing);
        sign.confirm(new File(photo()));
        waitFor(() -> server.records(MT).size() > before);
        // The record carries the project chosen in fillForecast, and the signature image has been
        // uploaded, since its URL is the server's.
        Map<String, Object> filed = server.records(MT).get(before);
        assertEquals("p1", filed.get("projectId"));
        assertTrue(String.valueOf(filed.get("autoGraphImg")).startsWith(server.url()));

        // The app then shows the filed sheet; its detail, edit and correction read the same record.
        waitFor(() -> shadowOf(sign).peekNextStartedActivity() != null);
        Activity sheet = next(sign);
        // The sheet's ID extra is the record id that the detail, edit and correction screens below
        // open by.
        String id = sheet.getIntent().getStringExtra("ID");
        WebView web = ShareFormTest.find(sheet.getWindow().getDecorView());
        // Robolectric's WebView loads no page, so the page-finished callback is invoked by hand to
        // make the sheet push its data as JavaScript.
        web.getWebViewClient().onPageFinished(web, "file:///android_asset/index.html");
        waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("\"华东建材\",\"螺纹钢\",\"HRB400\""));
        // Filed by this user: the sheet has a code of its own and offers its creator the send button.
        assertTrue(!shadowOf(web).getLastEvaluatedJavascript().contains("materialForecast(\"\""));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tv_submit).getVisibility());
        Activity shown = open(PredictionDetailsActivity.class, new Intent().putExtra("ID", id));
        waitFor(() -> "螺纹钢".equals(row(shown, R.id.tll_materials_name).getRightText()));
        // The detail screen shows the same 2 × 3.5 total with a currency sign, where the add
        // screen showed it bare.
        assertEquals("¥7.00", row(shown, R.id.tll_total).getRightText());

        Activity edit = open(UpdatePredictionActivity.class, new Intent().putExtra("ID", id));
        waitFor(() -> "螺纹钢".equals(row(edit, R.id.tll_material_name).getRightText()));
        // a digit typed over a selected part of the number replaces it, pasted digits count in full
        EditText number = (EditText) row(edit, R.id.tll_number).getRightView();
        // Trace: selecting [1,2) covers the 9, so key 0 gives 5000.19. Inserting 12 at the front
        // gives 125000.19 with nothing dropped. Selecting [7,9) covers 19, so key 5 gives
        // 125000.5.
        number.setText("5900.19");
        number.setSelection(1, 2);
        number.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0));
        number.getText().insert(0, "12");
        assertEquals("125000.19", number.getText().toString());
        number.setSelection(7, 9);
        number.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5));
        assertEquals("125000.5", number.getText().toString());
        // The value 4 is what the correction screen must later load from the saved record.
        row(edit, R.id.tll_number).setRightText("4");
        tap(edit, R.id.tll_material_type);
        // Category 13 replaces 12, and the fresh detail screen must show the new name.
        reply(edit, asked(edit), new Intent().putExtra("materials_type", "模板材料").putExtra("materials_id", "13"));
        tap(edit, R.id.tv_submit);
        waitFor(edit::isFinishing);
        // A successful save ends the edit screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        Activity edited = open(PredictionDetailsActivity.class, new Intent().putExtra("ID", id));
        waitFor(() -> "模板材料".equals(row(edited, R.id.tll_materials_type).getRightText()));

        // Correction: a reason and the flow's approver, then the correction's approval screen.
        Activity fix = open(UpdatePredictionActivity.class, new Intent().putExtra("ID", id).putExtra("isApprove", true));
        waitFor(() -> "4".equals(row(fix, R.id.tll_number).getRightText()));
        ((TextView) fix.findViewById(R.id.cee_remark)).setText("数量录错");
        // The submit is tapped only after the approver rows of the flow list have loaded.
        waitForFlow(fix);
        shadowOf(fix).clearNextStartedActivities();
        tap(fix, R.id.tv_submit);
        waitFor(fix::isFinishing);
        Intent approval = shadowOf(fix).getNextStartedActivity();
        assertEquals(CostUpdateApproveActivity.class.getName(), approval.getComponent().getClassName());
        // The approval screen receives the menu id of the workflow registered at the start of the
        // test.
        assertEquals(3020105, approval.getIntExtra("menuId", 0));

        // A draft is kept with any one field filled, no supplier picked.
        Activity draft = open(AddPredictionActivity.class, new Intent().putExtra("type", 1));
        row(draft, R.id.tll_material_name).setRightText("螺纹钢");
        // The waitFor matches this exact toast text.
        tap(draft, R.id.tv_draft);
        waitFor(() -> "暂存成功!".equals(ShadowToast.getTextOfLatestToast()));

        // Reopened and kept again, the draft is changed, not filed twice.
        String draftId = (String) server.records(MT).get(server.records(MT).size() - 1).get("id");
        Activity again = open(UpdatePredictionActivity.class, new Intent().putExtra("ID", draftId).putExtra("editType", 1));
        waitFor(() -> "螺纹钢".equals(row(again, R.id.tll_material_name).getRightText()));
        row(again, R.id.tll_material_name).setRightText("盘螺");
        // The first save left the same toast text, so it is cleared so that the wait sees only the
        // second save's toast.
        ShadowToast.reset();
        tap(again, R.id.tv_draft);
        waitFor(() -> "暂存成功!".equals(ShadowToast.getTextOfLatestToast()));
        Activity cost = CostListTest.open();
        ((TabLayout) cost.findViewById(R.id.vPager)).getTabAt(2).select();
        // Tab index 2 of the cost list must show a single row carrying the renamed material.
        CostListTest.assertRows("材料预报销 盘螺0", cost);
    }

    @Test
    public void oneOffReimbursementTakesPettyCashAndAnInvoiceToItsApproval() throws Exception {
        // A second user, so records and state left by the first test don't match this one's.
        LoginTest.logIn("13800000042", "123456");
        server.add("oa/workflow", flow(3020103));
        // Clearing makes the reimbursement the only record, so get(0) below is it and the withdraw
        // check can expect an empty list.
        server.records(MT).clear();
        // Petty cash application 88, which the filed record must reference after it is picked.
        server.add("mc/constructManage/projectcashapply", map("cashApplyId", "88", "cashTitle", "五月备用金", "applyMoney", "5000"));
        // menuId 3020103 matches the workflow just registered, so the flow list can load its
        // approver.
        Activity once = open(AddOnceOrChargePredictActivity.class, new Intent().putExtra("menuId", 3020103).putExtra("tabName", 3).putExtra("selectDate", "2024-05-06"));
        tap(once, R.id.tll_program_name);
        reply(once, asked(once), new Intent().putExtra("projectId", "p1").putExtra("projectName", "一号楼"));

        // A payee is picked, then petty cash replaces it.
        tap(once, R.id.tll_payment);
        PayeeListBean payee = new PayeeListBean();
        payee.receiveId = "r1";
        payee.receiveUserName = "王五";
        reply(once, asked(once), new Intent().putExtra("bean", payee));
        // The payment row shows the payee's name followed by a full-width opening parenthesis.
        assertTrue(row(once, R.id.tll_payment).getRightText().startsWith("王五（"));
        ((RadioButton) once.findViewById(R.id.rb_byj_pay)).setChecked(true);
        // Choosing petty cash empties the payment row, and the filed record later has no
        // receiveAccountId.
        assertEquals("", row(once, R.id.tll_payment).getRightText());
        tap(once, R.id.tll_into_gold);
        IntentForResult req = asked(once);
        // Unlike most pickers, the petty cash list is actually run: it waits for its loaded data,
        // picks item 0, confirms, and its own result intent is relayed.
        ChooseSpareGoldActivity gold = (ChooseSpareGoldActivity) open(req.intent);
        waitFor(() -> ((BaseQuickAdapter) ((RecyclerView) gold.findViewById(R.id.recycler)).getAdapter()).getData().size() > 0);
        gold.onItemClick(null, null, 0);
        tap(gold, R.id.tv_submit);
        reply(once, req, shadowOf(gold).getResultIntent());

        // A paper invoice row: its photos are uploaded by the row editor.
        tap(once, R.id.tv_add_detail);
        // click matches by text, so the dialog's paper invoice entry is tapped wherever it sits in
        // the view tree.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "纸质发票");
        req = asked(once);
        // The row editor is opened from the exact intent the reimbursement screen started for
        // result.
        Activity row = open(req.intent);
        tap(row, R.id.tll_type);
        reply(row, asked(row), new Intent().putExtra("materials_type", "钢材").putExtra("materials_id", "12"));
        row(row, R.id.tll_name).setRightText("螺纹钢");
        tap(row, R.id.tll_supplier);
        reply(row, asked(row), new Intent().putExtra("supplierId", "31").putExtra("supplierName", "华东建材"));
        // The amount is filed as the string 12.5 and shown on the approval side as ¥12.50.
        row(row, R.id.tll_money).setRightText("12.5");
        ((TakePhotoView) row.findViewById(R.id.tpv_invoice_upload)).addImageData(photo());
        ((TakePhotoView) row.findViewById(R.id.tpv_entity_upload)).addImageData(photo());
        tap(row, R.id.tv_submit);
        waitFor(row::isFinishing);
        // The row editor's result adds the row, and the detail counter reads 1.
        reply(once, req, shadowOf(row).getResultIntent());
        assertEquals("报销明细（1）", ((TextView) once.findViewById(R.id.tv_detail_num)).getText().toString());

        // Signed and saved: the record carries the petty cash and the row, and its approval opens.
        shadowOf(once).clearNextStartedActivities();
        waitForFlow(once);
        tap(once, R.id.tv_submit);
        View pad = once.findViewById(R.id.signView);
        long t = SystemClock.uptimeMillis();
        // ACTION_DOWN, MOVE and UP are 0, 2 and 1, so the stroke touches (10,10), (12,12) and
        // (11,11) on the signature pad.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10 + action, 10 + action, 0));
        }
        // Lets a second of queued main-looper work run before the signature is confirmed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(once, R.id.tv_sure);
        waitFor(once::isFinishing);
        Map<String, Object> filed = server.records(MT).get(0);
        assertEquals("88", filed.get("cashApplyId"));
        assertNull(filed.get("receiveAccountId"));
        Map<?, ?> invoice = (Map<?, ?>) ((List<?>) filed.get("detailList")).get(0);
        assertEquals("12.5", invoice.get("feeTotal"));
        // The invoice photo was uploaded by the row editor, so its first fileUrl is a server URL.
        assertTrue(String.valueOf(((Map<?, ?>) ((List<?>) invoice.get("materialBillImg")).get(0)).get("fileUrl")).startsWith(server.url()));
        // Finishing starts the reimbursement approval detail screen, which is then opened to read
        // the record back.
        Intent approval = shadowOf(once).getNextStartedActivity();
        assertEquals(ReimburseApproveDetailActivity.class.getName(), approval.getComponent().getClassName());
        Activity detail = open(approval);
        waitFor(() -> "一号楼".equals(row(detail, R.id.tll_project_name).getRightText()));
        // Tapping the invoice row by its text opens that row's detail screen.
        com.garleza.cost.CostListTest.tap(detail.findViewById(R.id.recycler), "螺纹钢");
        Activity invoiceRow = next(detail);
        // Name, category, supplier and total are joined with spaces so one wait covers all four
        // rows.
        waitFor(() -> "螺纹钢 钢材 华东建材 ¥12.50".equals(row(invoiceRow, R.id.tll_program_name).getRightText() + " "
                + row(invoiceRow, R.id.tll_type).getRightText() + " " + row(invoiceRow, R.id.tll_supplier).getRightText()
                + " " + row(invoiceRow, R.id.tll_total).getRightText()));

        // Just filed, it waits for its approver, so its creator can back it out.
        click(detail.findViewById(R.id.titleView), "撤销");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(detail::isFinishing);
        assertTrue(server.records(MT).isEmpty());
    }

    /**
     * Builds a map from alternating keys and values in the given order. Keys must be Strings; an
     * odd count fails on the missing value.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * A workflow entry for one menu whose single query node holds a default approver, enough for
     * the flow lists to show a row.
     */
    private static Map<String, Object> flow(int menuId) {
        return map("menuId", menuId, "flowAuditType", 2, "cid", "c1", "flowQueryNode",
                Arrays.asList(map("nodeId", "1", "nodeName", "审批", "defAuditUser", "李四", "defAuditUserId", "u9")));
    }

    /** Project, supplier and category as the pickers answer them; number and price give the total. */
    private static void fillForecast(Activity a, String number) throws Exception {
        // Project and supplier are answered with crafted results, while the category goes through
        // the real picker.
        tap(a, R.id.tll_program_name);
        reply(a, asked(a), new Intent().putExtra("projectId", "p1").putExtra("projectName", "一号楼"));
        tap(a, R.id.tll_supplier_name);
        reply(a, asked(a), new Intent().putExtra("supplierId", "s1").putExtra("supplierName", "华东建材").putExtra("supplierContacts", "张三"));
        tap(a, R.id.tll_material_type);
        IntentForResult req = asked(a);
        MaterialsSelectActivity types = (MaterialsSelectActivity) open(req.intent);
        // 300 ms of main-looper time are run before polling the picker for its list data.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        waitFor(() -> types.getAdapter().getData().size() > 0);
        // Item 0 is the first category registered, so the row must then read that category's name.
        types.onItemClick(null, null, 0);
        reply(a, req, shadowOf(types).getResultIntent());
        assertEquals("钢材", row(a, R.id.tll_material_type).getRightText());
        row(a, R.id.tll_material_name).setRightText("螺纹钢");
        row(a, R.id.tll_model).setRightText("HRB400");
        row(a, R.id.tll_number).setRightText(number);
        row(a, R.id.tll_unit).setRightText("吨");
        row(a, R.id.tll_price).setRightText("3.5");
    }

    private static void waitForFlow(Activity a) throws Exception {
        // The flow list is filled asynchronously, so callers wait for at least one item before
        // they submit.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recyclerView_flow)).getAdapter().getItemCount() > 0);
    }

    /**
     * Casts without a check; an id of another view type fails with ClassCastException.
     */
    private static TableLinearLayout row(Activity a, int id) {
        return (TableLinearLayout) a.findViewById(id);
    }

    private static Activity open(Class<? extends Activity> type, Intent intent) {
        // Runs the activity up to resumed and makes it visible, so clicks and visibility checks
        // act as on a shown screen.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static Activity open(Intent intent) throws Exception {
        // Needs an explicit component in the intent, since the activity class is loaded from its
        // class name.
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Clicks a view and lets the main looper run, which also re-arms ButterKnife's debounced clicks. */
    private static void tap(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        waitFor(() -> true);
    }

    private static IntentForResult asked(Activity a) {
        // Takes and removes the next for-result start, so each request is answered once; with none
        // pending it returns null and reply would fail.
        return shadowOf(a).getNextStartedActivityForResult();
    }

    private static void reply(Activity a, IntentForResult req, Intent data) {
        // Every reply is RESULT_OK; cancelled pickers are not exercised.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, data);
    }

    private static void click(View v, String text) {
        // Depth-first over the whole tree: every TextView with an exactly equal text is clicked,
        // not only the first one found.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) v.performClick();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) click(((ViewGroup) v).getChildAt(i), text);
    }

    private static String photo() throws Exception {
        // A throwaway .jpg holding three arbitrary bytes; the tests check only that its upload
        // yields a server URL.
        File f = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        return f.getPath();
    }
}
