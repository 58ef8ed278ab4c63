/*
 * Tests WorkFlowManager, the approver strip of a form, inside a minimal host activity. Form builds
 * the approver count text and the strip list by id, then creates the manager and forwards every
 * activity result to it. Each test logs in, seeds workflow records on the test server, calls
 * getFlowQuery with an amount and a menu id, and waits for the asynchronous load before asserting.
 * addApprover drives the picker screen and hands its result back through Form.onActivityResult, so
 * the manager must exist before any result arrives.
 */
package com.garleza.workflow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garleza.AppTestCase;
import com.garleza.qdbb.LoginTest;
import com.garleza.ui.views.refresh.LoadPullRefreshLayout;
import com.garleza.workflow.bean.FlowQueryNodeBean;
import com.garleza.workflow.bean.NodeListUploadBean;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The approver strip of a form (WorkFlowManager). */
@RunWith(RobolectricTestRunner.class)
public class WorkFlowManagerTest extends AppTestCase {

    /** A form with an approver strip, as the submit screens host it. */
    public static class Form extends Activity {
        /**
         * Package-private so that tests can reach the manager's adapter, node lists and ids
         * directly.
         */
        WorkFlowManager manager;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            TextView count = new TextView(this);
            // The customApproversAreAddedAndRemoved test reads the approver count back from the
            // view with this id.
            count.setId(R.id.tv_approval);
            RecyclerView strip = new RecyclerView(this);
            strip.setId(R.id.recyclerView_flow);
            root.addView(count);
            // A fixed 300-pixel height gives the strip room to lay out its rows, which the tests
            // count through getChildCount.
            root.addView(strip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
            setContentView(root);
            // Created last, after setContentView, so the views with the ids above are already in
            // place.
            manager = new WorkFlowManager(this);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Without this forwarding, the picker's result would never reach the manager.
            manager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds an insertion-ordered map from alternating keys and values, so rec("a", 1, "b", 2)
     * gives {a=1, b=2}. A key must be a String, and an odd-length argument list throws on the last
     * key.
     */
    static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * For example, node("n1", "经理") gives defAuditUserId "n1u", which
     * amountRulesPickTheApproversOfTheAmount checks.
     */
    static Map<String, Object> node(String id, String user) {
        return rec("nodeId", id, "defAuditUserId", id + "u", "defAuditUser", user, "nodeType", 1);
    }

    /** Taps "+", picks the user shown as name in the approver picker and hands it back to the form. */
    static void addApprover(Form form, String name) throws Exception {
        // Child 0 of the adapter's footer is the "+" button that opens the picker.
        form.manager.mAdapter.getFooterLayout().getChildAt(0).performClick();
        // The intent is peeked rather than consumed, so next can still open the picker, and it is
        // kept to pair with the picker's result.
        Intent asked = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity picker = next(form);
        RecyclerView list = ((LoadPullRefreshLayout) picker.findViewById(R.id.refresh)).getRecyclerView();
        waitFor(() -> list.getChildCount() == 3);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a name view give null here and are skipped.
            TextView user = list.getChildAt(i).findViewById(R.id.tv_approver_name);
            if (user != null && user.getText().toString().equals(name)) list.getChildAt(i).performClick();
        }
        // Replays the picker's result code and data into Form.onActivityResult as the answer to
        // the intent that started it.
        shadowOf(form).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void customApproversAreAddedAndRemoved() throws Exception {
        LoginTest.logIn("13800000021", "123456");
        // The only seeded flow for menu 2040701 has audit type 3 and no rules; the test expects
        // the manager to offer the "+" footer for picking approvers.
        server.add("oa/workflow", rec("menuId", 2040701, "flowAuditType", 3, "cid", "c1"));
        server.add("usercent/company/org", rec("userId", "u7", "userName", "张三", "orgName", "工程部"));
        server.add("usercent/company/org", rec("userId", "u8", "userName", "李四", "orgName", "财务部"));
        Form form = Robolectric.buildActivity(Form.class).setup().visible().get();
        form.manager.getFlowQuery(0, 2040701);
        // The footer appearing is the sign that the flow has loaded.
        waitFor(() -> form.manager.mAdapter.getFooterLayoutCount() == 1);

        addApprover(form, "张三");
        addApprover(form, "李四");
        RecyclerView strip = (RecyclerView) form.findViewById(R.id.recyclerView_flow);
        waitFor(() -> strip.getChildCount() == 3);
        // The strip holds three children, the two picked approvers and the footer. Clicking the
        // first one removes 张三, which leaves only 李四 (u8).
        strip.getChildAt(0).performClick();

        List<NodeListUploadBean> nodes = form.manager.getmNodeListUploadBeenList();
        assertEquals(1, nodes.size());
        // A custom approver is uploaded with nodeId "0" and the picked user's id.
        assertEquals("{\"nodeId\":\"0\",\"auditUserId\":\"u8\"}", new Gson().toJson(nodes.get(0)));
        assertEquals("审批人已选1人", ((TextView) form.findViewById(R.id.tv_approval)).getText().toString());
        assertEquals("c1", form.manager.getCid());
    }

    @Test
    public void amountRulesPickTheApproversOfTheAmount() throws Exception {
        LoginTest.logIn("13800000022", "123456");
        server.add("oa/workflow", rec("menuId", 2040200, "flowAuditType", 1, "flowCondtionType", 1, "cid", "c2",
                "flowQueryRule", Arrays.asList(
                        rec("ruleId", "r1", "ruleExp", "x<2*10^4", "flowQueryNode", Arrays.asList(node("n1", "经理"))),
                        rec("ruleId", "r2", "ruleExp", "x>=2*10^4", "flowQueryNode", Arrays.asList(node("n2", "经理"), node("n3", "总经理"))))));
        Form form = Robolectric.buildActivity(Form.class).setup().visible().get();
        // 20000 fails x<2*10^4 and meets x>=2*10^4, so rule r2 and its two nodes are picked.
        form.manager.getFlowQuery(20000, 2040200);
        waitFor(() -> form.manager.getFlowId() != null);
        assertEquals("r2", form.manager.getFlowId());
        assertEquals(2, form.manager.getmNodeListBeenList().size());

        form.manager.getFlowQuery(500, 2040200);
        // The test waits for r1 itself, because getFlowId is already non-null from the first
        // query; 500 meets only x<2*10^4.
        waitFor(() -> "r1".equals(form.manager.getFlowId()));
        List<FlowQueryNodeBean> nodes = form.manager.getmNodeListBeenList();
        assertEquals("n1u", nodes.get(0).getDefAuditUserId());
    }

    @Test
    public void aSecondMenuLoadsItsOwnFlow() throws Exception {
        LoginTest.logIn("13800000023", "123456");
        server.add("oa/workflow", rec("menuId", 2040701, "flowAuditType", 3, "cid", "c1"));
        server.add("oa/workflow", rec("menuId", 2040702, "flowAuditType", 3, "cid", "c2"));
        Form form = Robolectric.buildActivity(Form.class).setup().visible().get();
        form.manager.getFlowQuery(0, 2040701);
        // The test waits on the cid before asking for the second menu, so the two loads cannot be
        // told apart by order alone.
        waitFor(() -> "c1".equals(form.manager.getCid()));
        form.manager.getFlowQuery(0, 2040702);
        waitFor(() -> "c2".equals(form.manager.getCid()));
    }
}
