/*
 * Exercises supervision screens opened through their route, against records that all sit under one
 * server path, REG, and are told apart by their fields. The first test applies to supervise a
 * company. It walks through the company code lookup and the company's info, picks menus from
 * popups, and checks which menu ids are sent. It then opens an already supervised company down to
 * a project's members, cost statistics and schedule. The second test agrees to an incoming
 * application, changes its opened menus and closes it, then checks that the company's records are
 * gone. Both tests rely on the menu catalogue added once before the class runs.
 */
package com.garleza.supervise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garleza.AppTestCase;
import com.garleza.base.activity.BaseActivity;
import com.garleza.base.util.RouterUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.LoginTest;
import com.garleza.supervise.apply.fragment.SuperviseApplyAuthFragment;
import com.garleza.supervise.apply.fragment.SuperviseApplyInfoModifyFragment;
import com.garleza.supervise.apply.fragment.SuperviseCheckCompanyFragment;
import com.garleza.supervise.apply.fragment.SuperviseCompanyInfoFragment;
import com.garleza.ui.views.TableLinearLayout;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** Supervision (route superviseMain): apply, supervised projects and statistics, an opened supervision. */
@RunWith(RobolectricTestRunner.class)
public class SuperviseTest extends AppTestCase {
    /**
     * One path for companies, applications, members and the menu catalogue alike.
     */
    static final String REG = "mc/completeManage/businessRegulate";

    @Test
    public void applyThenOpenASupervisedProjectAndItsStatistics() throws Exception {
        // me is the logged-in user's id, used below as the applicant of the supervised company.
        String me = logIn("13800000071");
        // The record the code 9137 looks up; companyUserNum 30 is shown as 30人.
        server.add(REG, rec("identifyNumber", "9137", "companyId", "c2", "companyName", "乙建设", "businessName", "建筑业",
                "companyUserNum", 30, "managerId", "u2", "managerName", "王五"));
        server.add("pay/order", rec("data", 1));
        // An accepted supervision (applyState 1) of 丙建设 with menus 3020100 and 3020300, which the
        // catalogue names 成本数据 and 进度计划, and one project p1.
        server.add(REG, rec("regulateId", "g1", "regulateCompanyId", "c3", "regulateCompanyName", "丙建设", "applyUserId", me, "applyState", 1,
                "menuList", Arrays.asList(rec("menuId", 3020100, "rootMenu", 3000000), rec("menuId", 3020300, "rootMenu", 3000000)),
                "projectList", Arrays.asList(rec("projectId", "p1", "projectName", "一号楼", "regulateId", "g1"))));
        // The single member of p1, which the project page counts as 1人.
        server.add(REG, rec("projectUser", "赵六", "projectUserId", "u6", "projectId", "p1", "isManager", 0));
        // Four cost parts of 400, 300, 200 and 100 that sum to the 1000 shown; cost() sets each
        // percent, for example 400 to "40".
        server.add("mc/fourCost/personnel/personnelCost", rec("projectId", "p1", "sumCost", 1000, "person", cost(400),
                "machine", cost(300), "material", cost(200), "fee", cost(100)));
        // Schedule progress 62.5, shown with a percent sign.
        server.add("mc/constructManage/scheduleManage", rec("projectId", "p1", "data", "62.5"));
        Activity main = open();
        waitFor(() -> withText(v(main), "丙建设") != null);
        // The apply screen's own starter opens the apply flow at its first step.
        SuperviseApplyAuthFragment.startActivity(main);
        // The apply flow begins at its company-check step.
        BaseActivity first = (BaseActivity) next(main);
        waitFor(() -> first.getCurrentFragment() instanceof SuperviseCheckCompanyFragment);

        // Apply: company code, the company's info, then the menus to supervise.
        tap(v(main), "+");
        // The started intent is kept so the apply result can be handed back to the list at the
        // end.
        Intent started = shadowOf(main).peekNextStartedActivity();
        BaseActivity add = (BaseActivity) next(main);
        ((TextView) add.findViewById(R.id.et_content)).setText("9137");
        tap(v(add), "下一步");
        waitFor(() -> add.getCurrentFragment() instanceof SuperviseCompanyInfoFragment);
        View info = add.getCurrentFragment().getView();
        assertEquals("乙建设", row(info, R.id.tll_name));
        // 30 staff in the record, shown with the 人 suffix.
        assertEquals("30人", row(info, R.id.tll_number));
        click(info.findViewById(R.id.tv_submit));
        waitFor(() -> add.getCurrentFragment() instanceof SuperviseApplyAuthFragment);
        View auth = add.getCurrentFragment().getView();
        click(auth.findViewById(R.id.tll_office_data));
        // 考勤, catalogued as 2010100 under root 2000000.
        pick("考勤");
        click(auth.findViewById(R.id.tll_control_data));
        // 成本数据, catalogued as 3020100 under root 3000000.
        pick("成本数据");
        ((TextView) auth.findViewById(R.id.et_remark)).setText("季度检查");
        click(auth.findViewById(R.id.tv_submit));
        waitFor(add::isFinishing);
        List<Map<String, Object>> all = server.records(REG);
        // The last REG record holds the submitted menus, with the control menu listed before the
        // office menu.
        assertEquals("[{menuId=3020100, rootMenu=3000000}, {menuId=2010100, rootMenu=2000000}]",
                String.valueOf(all.get(all.size() - 1).get("menuList")));
        // Handing RESULT_OK back to the list makes it show the new application as 申请中.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, null);
        waitFor(() -> withText(v(main), "乙建设") != null);
        assertNotNull(withText(v(main), "监管状态：申请中"));

        // A supervised company: its projects, a project's members and menus, the statistics they open.
        tap(v(main), "丙建设");
        Activity projects = next(main);
        waitFor(() -> withText(v(projects), "一号楼") != null);
        tap(v(projects), "一号楼");
        Activity project = next(projects);
        waitFor(() -> withText(v(project), "进度计划") != null);
        // Taps the member count to open the members screen.
        tap(v(project), "1人");
        Activity members = next(project);
        waitFor(() -> withText(v(members), "赵六") != null);
        tap(v(project), "成本数据");
        Activity cost = next(project);
        // One row per cost part, so four rows.
        waitFor(() -> ((ViewGroup) cost.findViewById(R.id.ll_content)).getChildCount() == 4);
        // The sum of 1000 is shown with two decimals.
        assertEquals("成本总支出 ¥1000.00元", ((TextView) cost.findViewById(R.id.tv_pay_out)).getText().toString());
        // Picking a month reloads the statistics; its rows replace the ones shown.
        TextView payOut = (TextView) cost.findViewById(R.id.tv_pay_out);
        // Cleared so the wait below can tell when the reload writes it again.
        payOut.setText("");
        tap(v(cost), "选择月份");
        // Submits the month picker with its default month.
        click(v(cost).findViewById(R.id.ui_picker_submit));
        waitFor(() -> payOut.length() > 0);
        // Still four rows after the reload, so new rows replace the old ones instead of being
        // added.
        assertEquals(4, ((ViewGroup) cost.findViewById(R.id.ll_content)).getChildCount());
        tap(v(project), "进度计划");
        Activity schedule = next(project);
        waitFor(() -> "62.5%".equals(((TextView) schedule.findViewById(R.id.tv_project_progress)).getText().toString()));
    }

    @Test
    public void applicationIsAgreedThenItsOpeningChangedAndClosed() throws Exception {
        String me = logIn("13800000072");
        // Project 二号楼 of company c1, the one picked when agreeing.
        server.add(REG, rec("projectName", "二号楼", "projectId", "p2", "companyId", "c1"));
        // An incoming, pending application (applyState 0) from 张三 to this user, asking for the
        // office menu 2010100.
        server.add(REG, rec("regulateCompanyId", "c1", "regulateUserId", me, "applyUserName", "张三", "applyDesc", "请开放",
                "applyState", 0, "applyType", 1, "menuList", Arrays.asList(rec("menuId", 2010100, "rootMenu", 2000000))));
        Activity main = open();
        View list = v(main);
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(1).select();
        // The application is looked for on the second tab, by its applicant's name.
        waitFor(() -> withText(list, "张三") != null);
        tap(list, "张三");
        Intent started = shadowOf(main).peekNextStartedActivity();
        BaseActivity apply = (BaseActivity) next(main);
        // Menu 2010100 shows as 考勤 in the office row.
        waitFor(() -> "考勤".equals(row(v(apply), R.id.tll_office)));
        click(apply.findViewById(R.id.tv_submit));
        waitFor(() -> apply.getCurrentFragment() instanceof SuperviseApplyInfoModifyFragment);
        View modify = apply.getCurrentFragment().getView();
        click(modify.findViewById(R.id.tll_project));
        pick("二号楼");
        click(modify.findViewById(R.id.btn_agree));
        waitFor(() -> withText(v(apply), "同意申请") != null);
        // RESULT_OK back to the list makes the company show as 开放中.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, null);
        waitFor(() -> withText(list, "监管状态：开放中") != null);

        tap(list, "张三");
        Activity open = next(main);
        // Agreeing and changing keep office menus under the office root, control menus under the control root.
        waitFor(() -> "考勤".equals(row(v(open), R.id.tll_office)));
        tap(v(open), "修改");
        started = shadowOf(open).peekNextStartedActivity();
        Activity change = next(open);
        // Adds 成本数据 to the control menus of the opened supervision.
        click(change.findViewById(R.id.tll_control));
        pick("成本数据");
        click(change.findViewById(R.id.tv_submit));
        waitFor(change::isFinishing);
        shadowOf(open).receiveResult(started, Activity.RESULT_OK, null);
        waitFor(() -> "成本数据".equals(row(v(open), R.id.tll_control)));
        // Changing the control menus leaves the office row as it was.
        assertEquals("考勤", row(v(open), R.id.tll_office));

        click(open.findViewById(R.id.tv_submit));
        // Closing needs the confirm dialog's OK.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        waitFor(open::isFinishing);
        // After closing, no REG record refers to company c1.
        assertTrue(server.records(REG).stream().noneMatch(r -> "c1".equals(r.get("regulateCompanyId"))));
    }

    @BeforeClass
    public static void menus() {
        // Menu catalogue mapping ids to names under their root menus, added once before the
        // class's tests and kept for both.
        server.add(REG, rec("menuId", 2010100, "menuName", "考勤", "rootMenu", 2000000));
        server.add(REG, rec("menuId", 3020100, "menuName", "成本数据", "rootMenu", 3000000));
        server.add(REG, rec("menuId", 3020300, "menuName", "进度计划", "rootMenu", 3000000));
    }

    static String logIn(String mobile) throws Exception {
        LoginTest.logIn(mobile, "123456");
        // Returns the id that login stored, read back through SpUtil.
        return SpUtil.getUserId();
    }

    /** The supervision list, opened by its route. */
    static Activity open() throws Exception {
        // A plain Activity serves only as the context the route starts from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterUtil.startActivity(from, RouterUtil.SUPERVISE_ACT_MAIN);
        return next(from);
    }

    static View v(Activity a) {
        return a.getWindow().getDecorView();
    }

    static Map<String, Object> cost(int amount) {
        // percent uses integer division by 10: 400 gives "40", 100 gives "10".
        return rec("costAmount", amount, "percent", String.valueOf(amount / 10));
    }

    /**
     * Pairs alternate keys and values in insertion order; a repeated key keeps its last value.
     */
    static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String row(View root, int id) {
        // Right-hand text of a TableLinearLayout row found by id.
        return ((TableLinearLayout) root.findViewById(id)).getRightText();
    }

    /** Checks these items in the multi-choice popup shown last and confirms. */
    static void pick(String... items) throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Waits until the latest popup known to the application shadow is showing.
        waitFor(() -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing());
        View popup = app.getLatestPopupWindow().getContentView();
        // Taps each item by text, then confirms with the popup's submit button.
        for (String item : items) tap(popup, item);
        click(popup.findViewById(R.id.tv_submit));
    }

    /** Taps the clickable view that holds this text. */
    static void tap(View root, String text) throws Exception {
        // From the view holding the text, climbs to the nearest ancestor that has click listeners
        // and clicks that.
        View v = withText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    static void click(View v) throws Exception {
        v.performClick();
        // An always-true waitFor, used as a settle step after the click.
        waitFor(() -> true);
    }

}
