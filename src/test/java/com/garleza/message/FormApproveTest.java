/*
 * Tests approving forms that are opened from a chat message or from an intent like the one a
 * notice sends, against server records the tests seed. form() seeds a payment application and
 * returns its id. openFromChat sends a form message whose url carries that id, then logs in, opens
 * the chat and taps the row, and shown() waits until the detail has loaded. The first test agrees:
 * it fills the approval contract screen through three pickers and an attachment, signs, and checks
 * the fields written onto the record. The second test refuses with a reason, then agrees on a
 * general form whose flow node waits for the signed-in user.
 */
package com.garleza.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garleza.base.util.RouterUtil;
import com.garleza.message.chat.ChatMessageList;
import com.garleza.message.form.AddApproveContractActivity;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.SpUtil;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.refresh.LoadPullRefreshLayout;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A form's approval detail, agreed or refused, and an approval contract added. */
@RunWith(RobolectricTestRunner.class)
public class FormApproveTest extends MsgTestCase {

    /** A payment application 老张 sends in chat, without a flow instance; answers its id. */
    static String form() {
        // The record has no flowInstance, state 1 and an empty supplier list; server.add returns
        // the new record's id, which openFromChat puts into the form url.
        return server.add("common/outreach/operator", fields("paymentTitle", "材料款", "paymentUser", "王五", "paymentMoney", 100,
                "state", 1, "catalogId", "cat1", "outreachBoxId", "box1", "supplierList", new ArrayList<>()));
    }

    /** The form record as the decision sent on it left it. */
    static Map<String, Object> record(String id) {
        // Finds the record by id; Optional.get throws when none matches, so a missing record fails
        // the test.
        return server.records("common/outreach/operator").stream().filter(r -> r.get("id").equals(id)).findFirst().get();
    }

    /** Logs in, opens the chat with 老张 and taps the form row: answers the detail it opens. */
    static Activity openFromChat(String mobile, String id) throws Exception {
        // The url's id selects the seeded record, and its menuId 20001 matches the workflow record
        // the first test seeds for the approver list.
        send("im5", "老张", "im" + mobile, "[表单]", MessageValue.IS_FORM, "1", MessageValue.FORM_TITLE, "材料款",
                MessageValue.FORM_URL, "http://h5/form?id=" + id + "&menuId=20001");
        FragmentActivity main = logIn(mobile);
        tab(main);
        // chatType 1 opens a one-to-one chat with the sender's IM id.
        RouterUtil.startActivity(main, "contactsChat?chatUserNick=老张&chatUserId=im5&chatType=1&chatUserPic=");
        Activity chat = next(main);
        ListView rows = ((ChatMessageList) chat.findViewById(R.id.message_list)).getListView();
        waitFor(() -> rows.getAdapter().getCount() == 1);
        clickRow(rows.getAdapter().getView(0, null, rows), "材料款");
        return shown(next(chat));
    }

    static Activity shown(Activity detail) throws Exception {
        // Waits until the agree button exists, then checks the title row, so callers always get a
        // loaded detail showing the form title.
        waitFor(() -> detail.findViewById(R.id.tv_agree) != null);
        assertEquals("材料款", ((TableLinearLayout) detail.findViewById(R.id.tll_approve_title)).getRightText());
        return detail;
    }

    /** Picks the row showing text in the picker `from` started for a result, and hands the result back. */
    static void pick(Activity from, int field, String text) throws Exception {
        Thread.sleep(600);
        from.findViewById(field).performClick();
        // The intent the field started for a result is kept so that the picker's own result can be
        // delivered back to the screen that asked.
        Intent asked = shadowOf(from).peekNextStartedActivityForResult().intent;
        Activity picker = next(from);
        RecyclerView list = ((LoadPullRefreshLayout) picker.findViewById(R.id.refresh)).getRecyclerView();
        // the pickers load a moment after they open
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> withText(list, text) != null);
        clickRow(list, text);
        // Passes back the result code and intent the picker set when the row was clicked, as a
        // real finish would.
        shadowOf(from).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void agreeingInChatAddsAnApprovalContract() throws Exception {
        String id = form();
        // Flow for menu 20001: audit type 2 and one node whose default auditor is u9, which
        // becomes the single approver and the nodeList sent later.
        server.add("oa/workflow", fields("menuId", 20001, "flowAuditType", 2, "cid", "c5", "flowQueryNode",
                Arrays.asList(fields("nodeId", "n1", "defAuditUserId", "u9", "defAuditUser", "李四", "nodeType", 1))));
        server.add("usercent/company/company", fields("companyId", "co5", "companyName", "宏达建设"));
        // a company's projects are answered as a list: a record kept as {data: list}
        server.add("mc/coordinateManage/manageProject", fields("companyId", "co5", "data",
                Arrays.asList(fields("projectId", "p5", "projectName", "一号楼"))));
        // The contract carries the same company and project ids, so the three pickers can each
        // find their row.
        server.add("officeWork/contract", fields("companyId", "co5", "projectId", "p5", "contractId", "k5", "contractName",
                "钢材采购合同", "contractType", 1, "modelType", 0, "state", 3));
        Activity detail = openFromChat("13900000071", id);

        detail.findViewById(R.id.tv_agree).performClick();
        // On a payment form, agreeing opens the contract screen for a result instead of deciding
        // at once.
        Intent asked = shadowOf(detail).peekNextStartedActivityForResult().intent;
        Activity add = next(detail);
        assertTrue(add instanceof AddApproveContractActivity);
        waitFor(() -> "材料款".equals(((TableLinearLayout) add.findViewById(R.id.tll_approve_title)).getRightText()));
        RecyclerView approvers = add.findViewById(R.id.recyclerView_flow);
        waitFor(() -> approvers.getAdapter().getItemCount() == 1);
        // Pickers run in the order the records link them: company, then project, then contract.
        pick(add, R.id.tll_qy, "宏达建设");
        pick(add, R.id.tll_project, "一号楼");
        pick(add, R.id.tll_compact, "钢材采购合同");
        // A one-byte file in the cache directory is the attachment, delivered as the result of
        // request code 101 with a FileBean list under "bean", so no file chooser is opened.
        File file = new File(add.getCacheDir(), "invoice.pdf");
        Files.write(file.toPath(), new byte[]{1});
        FileBean bean = new FileBean();
        bean.setFileUrl(file.getPath());
        bean.setFileName("invoice.pdf");
        shadowOf(add).callOnActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("bean", new ArrayList<>(Arrays.asList(bean))));
        Thread.sleep(600);
        add.findViewById(R.id.tv_submit).performClick();
        sign(add);
        waitFor(add::isFinishing);

        Map<String, Object> sent = record(id);
        // State 1 means agreed (the refusal below writes 2); the server record holds numbers as
        // Long, hence 1L.
        assertEquals(1L, sent.get("state"));
        assertEquals("k5", sent.get("contractId"));
        assertEquals("box1", sent.get("outreachBoxId"));
        // nodeList is a JSON string pairing the flow's node n1 with its auditor u9.
        assertEquals("[{\"nodeId\":\"n1\",\"auditUserId\":\"u9\"}]", sent.get("nodeList"));
        // The handwritten signature is stored as a url on the test server, so the signature was
        // uploaded before the decision was sent.
        assertTrue(String.valueOf(sent.get("toHandSign")).startsWith(server.url()));
        assertEquals("invoice.pdf", ((Map) ((List) sent.get("payFileList")).get(0)).get("fileName"));
        // The contract screen's result, handed back to the detail, must finish it.
        shadowOf(detail).receiveResult(asked, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void refusingInChatAndAgreeingInTheFlow() throws Exception {
        String id = form();
        Activity detail = openFromChat("13900000072", id);
        detail.findViewById(R.id.tv_refuse).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("金额不对");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(detail::isFinishing);
        Map<String, Object> sent = record(id);
        assertEquals(2L, sent.get("state"));
        assertEquals("金额不对", sent.get("refuseDesc"));

        // a general form whose flow waits for me, opened as a notice opens it
        String general = server.add("common/outreach/operator", fields("formTitle", "材料款", "formContent", "采购钢材",
                "flowInstance", fields("flowState", 1, "nodeInstanceList", Arrays.asList(fields("auditUserId", SpUtil.getUserId(),
                        "auditUserName", "我", "auditResult", 1, "nodeInstanceId", "n7")))));
        // ID selects the general form, and nodeInstanceId n7 matches the node whose auditor is the
        // signed-in user, so the detail offers agree.
        Intent intent = RouterUtil.getIntent(detail, RouterUtil.FORM_ACT_APPROVE_DETAIL)
                .putExtra("ID", general).putExtra("menuId", 20004).putExtra("nodeInstanceId", "n7");
        Class<? extends Activity> type = (Class<? extends Activity>) RouterUtil.getUrlClass(RouterUtil.FORM_ACT_APPROVE_DETAIL);
        // The detail is built directly rather than started, so its result is read from its own
        // shadow below.
        Activity flow = shown(Robolectric.buildActivity(type, intent).setup().visible().get());
        flow.findViewById(R.id.tv_agree).performClick();
        sign(flow);
        // Agreeing on a general form opens no contract screen. It calls operatorConfirm, sets
        // RESULT_OK and shows a success toast.
        waitFor(() -> shadowOf(flow).getResultCode() == Activity.RESULT_OK);
        assertTrue(server.requests.contains("common/outreach/operator/operatorConfirm"));
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
    }
}
