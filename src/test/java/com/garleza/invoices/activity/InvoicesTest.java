/*
 * Runs the invoice screens against records seeded on the test server, on a 2000dp-tall screen. The
 * first test reads the list totals, adds a sales invoice through project choice, contract result,
 * amounts, tax rate and photo, filters by its number, opens its detail and voids it through an
 * agreed request. The second opens the add form from a project's folder and submits after each
 * missing field, expecting each refusal in turn and no server request until the form is complete.
 * Screens started for a result are built by hand from the captured intent, their results returned
 * with receiveResult.
 */
package com.garleza.invoices.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garleza.AppTestCase;
import com.garleza.base.util.RouterUtil;
import com.garleza.invoices.R;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.LoginTest;
import com.garleza.takephotoview.TakePhotoView;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;
import com.qdtect.project.ProjectChooseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The invoice list with its totals and filter; adding an invoice; voiding it with a reason. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class InvoicesTest extends AppTestCase {

    @Test
    public void listAddAndVoid() throws Exception {
        LoginTest.logIn("13800000301", "123456");
        // Every form below gets 王审批, the logged-in user, as its approver.
        approvedByMe();
        server.add("mc/coordinateManage/manageProject", map("projectId", "p3", "projectName", "三号楼"));
        // i1 is docType 1 with 1000 and tax 60; i2 is docType 2 with 500 and tax 65.
        server.add("finance/invoice", map("invoiceId", "i1", "docType", "1", "invoiceType", "2", "invoiceCode", "No.1",
                "invoiceMoney", "1000", "taxTateMoney", "60", "dataFlag", "1"));
        server.add("finance/invoice", map("invoiceId", "i2", "docType", "2", "invoiceType", "1", "invoiceCode", "No.2",
                "invoiceMoney", "500", "taxTateMoney", "65", "dataFlag", "1"));

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterUtil.startActivity(from, RouterUtil.INVOICES_MAIN);
        InvoicesMainActivity main = (InvoicesMainActivity) next(from);
        waitFor(() -> withText(main, "发票金额：1000.00  税额：60.00") != null);
        // The sale total is 1000, i1's amount alone, printed with a thousands separator.
        assertEquals("1,000.00", text(main, R.id.tv_sale));
        // 60 less 65 gives the tax due of -5.00.
        assertEquals("应纳税额(元)：-5.00", text(main, R.id.tv_tax_amount));

        // 新增销售发票：项目、合同、金额、照片、审批人
        ((TitleView) main.findViewById(R.id.titleView)).getRightButton().performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "销售发票"));
        // The form is started for a result; building it from the captured intent lets it run, and
        // its result is handed back to main later.
        IntentForResult addStarted = shadowOf(main).getNextStartedActivityForResult();
        AddInvoicesActivity add = Robolectric.buildActivity(AddInvoicesActivity.class, addStarted.intent).setup().visible().get();
        waitFor(() -> withText(add, "王审批") != null);
        ((TableLinearLayout) add.findViewById(R.id.tll_project)).getRightView().performClick();
        IntentForResult projectStarted = shadowOf(add).getNextStartedActivityForResult();
        Activity projects = Robolectric.buildActivity(ProjectChooseActivity.class, projectStarted.intent).setup().visible().get();
        waitFor(() -> withText(projects, "三号楼") != null);
        tap(withText(projects, "三号楼"));
        // The chosen project reaches the form through the chooser's result intent.
        shadowOf(add).receiveResult(projectStarted.intent, Activity.RESULT_OK, shadowOf(projects).getResultIntent());
        // 合同列表属于合同模块：把它的选择交给表单
        add.onActivityResult(AddInvoicesActivity.COMPACT_REQUEST_CODE, Activity.RESULT_OK, new Intent()
                .putExtra("ID", "c7").putExtra("NAME", "钢材合同").putExtra("projectId", "p3").putExtra("projectName", "三号楼"));
        ((TableLinearLayout) add.findViewById(R.id.tll_buy_unit)).setRightText("甲公司");
        ((TableLinearLayout) add.findViewById(R.id.tll_sell_unit)).setRightText("乙公司");
        ((TableLinearLayout) add.findViewById(R.id.tll_number)).setRightText("No.3");
        ((TableLinearLayout) add.findViewById(R.id.tll_money)).setRightText("2000");
        ((SeekBar) add.findViewById(R.id.acs_tax_rate)).setProgress(13);
        // 2000 at a 13 percent rate adds 260, so the total shows 2260.00.
        assertEquals("2260.00", ((TableLinearLayout) add.findViewById(R.id.tll_total)).getRightText());
        takePhoto(add);
        add.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> add.isFinishing());
        // Submitting finishes the form and starts the approval screen of the new invoice.
        InvoicesAddApproveActivity approve = (InvoicesAddApproveActivity) next(add);
        waitFor(() -> "No.3".equals(right(approve, R.id.tll_code)));
        assertEquals("钢材合同", right(approve, R.id.tll_contract));
        assertEquals("三号楼", right(approve, R.id.tll_project));
        // The one photo taken shows as one grid item.
        assertEquals(1, ((GridView) approve.findViewById(R.id.egv_photo)).getAdapter().getCount());
        shadowOf(main).receiveResult(addStarted.intent, Activity.RESULT_OK, null);
        // Once it gets the form's result, main shows a sale total of 1000 plus 2000, 3,000.00.
        waitFor(() -> "3,000.00".equals(text(main, R.id.tv_sale)));

        // 按发票号码筛选，打开详情
        main.findViewById(R.id.ib_selector).performClick();
        IntentForResult filterStarted = shadowOf(main).getNextStartedActivityForResult();
        Activity filter = Robolectric.buildActivity(InvoicesQuerySelectorActivity.class, filterStarted.intent).setup().visible().get();
        ((TableLinearLayout) filter.findViewById(R.id.tll_code)).setRightText("No.3");
        filter.findViewById(R.id.tv_submit).performClick();
        // The filter's result intent carries the number No.3 back to main.
        shadowOf(main).receiveResult(filterStarted.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // After filtering, i1's row must be gone and the new invoice's row, 2000 with 260 tax,
        // present.
        waitFor(() -> withText(main, "发票金额：1000.00  税额：60.00") == null && withText(main, "发票金额：2000.00  税额：260.00") != null);
        tap(withText(main, "发票金额：2000.00  税额：260.00"));
        InvoicesDetailsActivity detail = (InvoicesDetailsActivity) next(main);
        waitFor(() -> "No.3".equals(right(detail, R.id.tll_code)));
        assertEquals("甲公司", right(detail, R.id.tll_buy_company));

        // 作废：填写原因，提交审批
        tap(withText(detail, "申请作废"));
        IntentForResult voidStarted = shadowOf(detail).getNextStartedActivityForResult();
        DelInvoicesActivity del = Robolectric.buildActivity(DelInvoicesActivity.class, voidStarted.intent).setup().visible().get();
        // The void form shows the invoice number and the approver before it is filled.
        waitFor(() -> "发票号码：No.3".equals(text(del, R.id.tv_content)) && withText(del, "王审批") != null);
        ((TextView) del.findViewById(R.id.cee_remark)).setText("开错了");
        del.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> del.isFinishing());
        InvoicesDelApproveActivity voidApprove = (InvoicesDelApproveActivity) next(del);
        // The void approval shows the reason given.
        waitFor(() -> "开错了".equals(right(voidApprove, R.id.tll_remark)));
        assertEquals("发票号码：No.3", text(voidApprove, R.id.tv_content));
        // 审批通过后发票已作废
        InvoicesApproveTest.answer(voidApprove, R.id.tv_agree, "同意");
        waitFor(() -> voidApprove.findViewById(R.id.tv_agree) == null);
        // rl_info opens the invoice's detail from the approval.
        voidApprove.findViewById(R.id.rl_info).performClick();
        InvoicesDetailsActivity voided = (InvoicesDetailsActivity) next(voidApprove);
        // iv_del showing marks the invoice as voided.
        waitFor(() -> voided.findViewById(R.id.iv_del).getVisibility() == View.VISIBLE);
    }

    /**
     * The add form, opened from a project's folder, names the first missing field, in order, and
     * sends nothing until all are there; the folder then lists the invoice.
     */
    @Test
    public void addFormRefusesIncompleteInvoices() throws Exception {
        LoginTest.logIn("13800000302", "123456");
        approvedByMe();
        // A cost type item 材料费 with value 4 is seeded for the cost-type list.
        server.add("finance/invoice", map("dictItemName", "材料费", "dictItemValue", "4"));
        server.add("mc/coordinateManage/manageProject", map("projectId", "p4", "projectName", "四号楼"));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterUtil.startActivity(from, RouterUtil.INVOICES_MAIN);
        Activity main = next(from);
        tap(main.findViewById(R.id.ll_project));
        Activity projects = next(main);
        waitFor(() -> withText(projects, "四号楼") != null);
        tap(withText(projects, "四号楼"));
        Activity folder = next(projects);
        // The cost tab is picked before adding, and 成本发票 is then chosen in the add dialog.
        tap(folder.findViewById(R.id.tv_cost_tab));
        ((TitleView) folder.findViewById(R.id.titleView)).getRightButton().performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "成本发票"));
        IntentForResult addStarted = shadowOf(folder).getNextStartedActivityForResult();
        AddInvoicesActivity add = Robolectric.buildActivity(AddInvoicesActivity.class, addStarted.intent).setup().visible().get();
        // The form is ready once the approver shows and the cost item list has been requested.
        waitFor(() -> withText(add, "王审批") != null && server.requests.contains("finance/invoice/queryCostItemList"));
        // The request count taken here must not grow while the form refuses.
        int requests = server.requests.size();
        // Each submit names the first field still missing, in the order buy unit, sell unit, cost
        // type, number, amount, photo.
        refused(add, "请输入购买单位");
        ((TableLinearLayout) add.findViewById(R.id.tll_buy_unit)).setRightText("甲公司");
        refused(add, "请输入销售单位");
        ((TableLinearLayout) add.findViewById(R.id.tll_sell_unit)).setRightText("乙公司");
        refused(add, "请选择成本类别");
        // The cost types arrive after their request reached the server: tap until the list shows them.
        View[] costTypes = new View[1];
        waitFor(() -> {
            ((TableLinearLayout) add.findViewById(R.id.tll_cost_type)).getRightView().performClick();
            android.widget.PopupWindow popup = shadowOf(add.getApplication()).getLatestPopupWindow();
            costTypes[0] = popup == null ? null : popup.getContentView();
            return costTypes[0] != null && withText(costTypes[0], "材料费") != null;
        });
        tap(withText(costTypes[0], "材料费"));
        refused(add, "请输入发票号码");
        ((TableLinearLayout) add.findViewById(R.id.tll_number)).setRightText("No.9");
        refused(add, "请输入不含税金额");
        // "1." with its digit deleted leaves a bare point, which counts as zero
        ((TableLinearLayout) add.findViewById(R.id.tll_money)).setRightText("1.");
        ((Editable) ((TableLinearLayout) add.findViewById(R.id.tll_money)).getRightView().getText()).delete(0, 1);
        // The amount check therefore fails with 金额不得为0 rather than 请输入不含税金额.
        refused(add, "金额不得为0");
        ((TableLinearLayout) add.findViewById(R.id.tll_money)).setRightText("100");
        refused(add, "请上传发票照片");
        // No refused submit reached the server.
        assertEquals(requests, server.requests.size());
        takePhoto(add);
        ((TableLinearLayout) add.findViewById(R.id.tll_project)).getRightView().performClick();
        IntentForResult projectStarted = shadowOf(add).getNextStartedActivityForResult();
        Activity project = Robolectric.buildActivity(ProjectChooseActivity.class, projectStarted.intent).setup().visible().get();
        waitFor(() -> withText(project, "四号楼") != null);
        tap(withText(project, "四号楼"));
        shadowOf(add).receiveResult(projectStarted.intent, Activity.RESULT_OK, shadowOf(project).getResultIntent());
        add.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> add.isFinishing());
        List<Map<String, Object>> invoices = server.records("finance/invoice");
        // The saved invoice's costType is 4, the value seeded for 材料费.
        assertEquals("4", String.valueOf(invoices.get(invoices.size() - 1).get("costType")));
        // The form's own result code and intent go back to the folder, which then lists the
        // invoice.
        shadowOf(folder).receiveResult(addStarted.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // The tax rate bar was never moved in this test, and the row shows 100.00 with 0.00 tax.
        waitFor(() -> withText(folder, "发票金额：100.00  税额：0.00") != null);
    }

    /** Forms of every menu go to the logged-in user for approval. */
    static void approvedByMe() {
        Map<String, Object> flow = new HashMap<>();
        // The workflow answer holds one node whose default approver is the logged-in user, named
        // 王审批.
        flow.put("flowAuditType", 2);
        flow.put("flowQueryNode", Arrays.asList(map("nodeId", "n1", "defAuditUserId", SpUtil.getUserId(), "defAuditUser", "王审批")));
        server.add("oa/workflow", flow);
    }

    static void refused(Activity form, String message) throws Exception {
        // Submits, lets the form's check run, and expects exactly this message as the latest
        // toast.
        form.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> true);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Takes a photo for the form's photo field, as the camera returns it. */
    static void takePhoto(Activity form) throws Exception {
        ((TakePhotoView) form.findViewById(R.id.tpv_photo)).showChooseCamera();
        // The camera request is left pending; a 400 by 300 PNG written to the cache is returned as
        // its result, with the file's Uri as data.
        File photo = new File(form.getCacheDir(), "invoice.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is paired with the intent the camera request started, so the form takes it as
        // its photo.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    static Map<String, Object> map(String... pairs) {
        Map<String, Object> map = new HashMap<>();
        // Reads the arguments as key then value; an odd count throws
        // ArrayIndexOutOfBoundsException on the missing value.
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String right(Activity activity, int id) {
        // Text of the row's right view, where these screens show a field's value.
        return ((TableLinearLayout) activity.findViewById(id)).getRightText();
    }

    static void tap(View view) throws Exception {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // An always-true wait follows each tap before the caller reads the screen.
        waitFor(() -> true);
    }

    static View withText(Activity activity, String text) {
        // Searches the activity's whole window from its decor view.
        return withText(activity.getWindow().getDecorView(), text);
    }

}
