/*
 * Drives the labour and machine forecast screens end to end under Robolectric, against the backend
 * server that AppTestCase starts. Helpers act as the user: they tap with a pause, type into rows,
 * answer pickers with ready results or run a real list, and feed a PNG to the camera request.
 * last() reads back what each screen posted. answered() then edits a stored record in place, so
 * the next screen loads its shifts from that record. Each test asserts the posted fields, the
 * computed totals and which screen opens next.
 */
package com.garleza.artificial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garleza.AppTestCase;
import com.garleza.artificial.activity.ArtificialCheckActivity;
import com.garleza.artificial.activity.ArtificialSubmitActivity;
import com.garleza.artificial.activity.ArtificialTimeUpdateActivity;
import com.garleza.artificial.activity.MachineCheckActivity;
import com.garleza.artificial.activity.MachineSubmitActivity;
import com.garleza.base.util.RouterUtil;
import com.garleza.cost.R;
import com.garleza.cost.activity.ShareFormActivity;
import com.garleza.cost.adapter.ExpandAdapter;
import com.garleza.materials.activity.CostUpdateApproveActivity;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.LoginTest;
import com.garleza.ui.views.TableLinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A labour or machine forecast is added, a shift entered with photos, checked and totalled, signed into a sheet that is shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h2000dp")
public class ForecastTest extends AppTestCase {
    /**
     * Resource paths under which the server files labour and machine records; last() reads the
     * newest record for each.
     */
    static final String COST = "mc/fourCost/personnel/personnelCost", MACHINE = "mc/constructManage/fourCost/mcCostMachine";

    /**
     * Builds an insertion-ordered map from alternating keys and values; for example, rec("a", 1,
     * "b", 2) gives {a=1, b=2}. Keys must be Strings, and an odd argument count throws on the
     * missing value.
     */
    static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Taps a view the way a user would: apart from the previous tap. */
    static void tap(View v) throws Exception {
        // 600 ms clears the 500 ms window in which the app ignores a repeat click.
        Thread.sleep(600);
        v.performClick();
        // An always-true condition idles the main looper once, running whatever the click posted.
        waitFor(() -> true);
    }

    /**
     * Sets the row's right-hand field directly, without focus or key events.
     */
    static void type(Activity a, int row, String text) {
        ((TableLinearLayout) a.findViewById(row)).getRightView().setText(text);
    }

    static String text(View v) {
        // Rows report their right-hand text; any other view must be a TextView.
        return v instanceof TableLinearLayout ? ((TableLinearLayout) v).getRightText() : ((TextView) v).getText().toString();
    }

    /** Taps a row that opens a picker and hands back the picker's answer. */
    static void answer(Activity form, int row, Intent result) throws Exception {
        tap(form.findViewById(row));
        // The picker is never built: the request that the tap made is answered at once with
        // RESULT_OK and the given extras. If the tap started nothing, asked is null.
        IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, result);
    }

    /** Taps the clickable view that holds this text, once it shows under root. */
    static void tapText(View root, String text) throws Exception {
        View[] v = new View[1];
        // The one-element array lets the lambda pass the found view out; waiting covers lists that
        // fill only after a load.
        waitFor(() -> (v[0] = withText(root, text)) != null);
        while (!v[0].hasOnClickListeners()) v[0] = (View) v[0].getParent();
        // By this point v[0] is the view itself or its nearest ancestor that has a click listener,
        // such as a list row around its label.
        v[0].performClick();
        waitFor(() -> true);
    }

    /** Taps a row, picks the item showing text in the list it opens, and hands the result back. */
    static void choose(Activity form, int row, String text) throws Exception {
        tap(form.findViewById(row));
        IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        // Unlike answer(), this creates and shows the real list screen from the requested intent,
        // so its data loads from the server.
        Activity list = Robolectric.buildActivity(Class.forName(asked.intent.getComponent().getClassName())
                .asSubclass(Activity.class), asked.intent).setup().visible().get();
        tapText(list.findViewById(R.id.recycler), text);
        // Whatever result code and intent the list set are relayed to the form.
        shadowOf(form).receiveResult(asked.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** Takes a photo with the form's camera. */
    static void photo(Activity form) throws Exception {
        // nanoTime keeps the names distinct, so a second photo in one test gets its own file.
        File file = new File(form.getCacheDir(), "site" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 600 by 800 image. PNG is lossless, so the quality of 100 has no effect.
            Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(form.findViewById(R.id.take_photo_view).findViewById(R.id.image));
        IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        // The camera request is answered with a file URI pointing to that image, set as the
        // result's data.
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The screen of class type that from starts, once started, created and shown. */
    static Activity started(Activity from, Class<? extends Activity> type) throws Exception {
        Intent[] intent = new Intent[1];
        waitFor(() -> {
            // getNextStartedActivity consumes each intent it returns, so intents for other classes
            // started meanwhile are skipped; waitFor gives up after 15 seconds.
            intent[0] = shadowOf(from).getNextStartedActivity();
            return intent[0] != null && intent[0].getComponent().getClassName().equals(type.getName());
        });
        return Robolectric.buildActivity(type, intent[0]).setup().visible().get();
    }

    static Map<String, Object> last(String resource) {
        List<Map<String, Object>> records = server.records(resource);
        // Throws if nothing was posted to the resource, because get(-1) is out of range.
        return records.get(records.size() - 1);
    }

    /** Opens a route with extras, as the cost list does. */
    static Activity open(String route, String id) {
        // RouterUtil turns the route into both an intent and a class; the unchecked cast below
        // takes that class to be an activity.
        Intent intent = RouterUtil.getIntent(RuntimeEnvironment.getApplication(), route).putExtra("ID", id).putExtra("flag", 1);
        Class<? extends Activity> type = (Class<? extends Activity>) RouterUtil.getUrlClass(route);
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Logs in where photos get a place, and opens a forecast form from the cost list's "+", by time, on a project and supplier. */
    static Activity form(Class<? extends Activity> type, String mobile) throws Exception {
        System.setProperty("garleza.location", "36.0671,120.3826");
        System.setProperty("garleza.address", "山东省青岛市市南区香港中路10号");
        LoginTest.logIn(mobile, "123456");
        Activity add = Robolectric.buildActivity(type, new Intent()
                .putExtra("menuId", 3020100).putExtra("selectDate", "2024-05-06")).setup().visible().get();
        answer(add, R.id.tll_paroject_name, new Intent().putExtra("projectId", "p1").putExtra("projectName", "一号楼"));
        answer(add, R.id.tll_provider, new Intent().putExtra("supplierId", "s1").putExtra("supplierName", "甲劳务"));
        // The use type comes from the real list, picked by the row that shows 计时.
        choose(add, R.id.tll_usetype, "计时");
        return add;
    }

    /** What the server answers for a forecast: its id, creator, shift types and the entries so far. */
    static String answered(Map<String, Object> forecast, String idKey, String entries) {
        String id = (String) forecast.get("id");
        // Copies the server's id for the record under idKey, sets the creator to the logged-in
        // user, offers two shift types (上工 as 1, 收工 as 2), and stores one opening shift of 3
        // workers under entries. The record map is changed in place.
        forecast.putAll(rec(idKey, id, "createUserId", SpUtil.getUserId(),
                "schedulingTypeList", Arrays.asList(rec("dictItemName", "上工", "dictItemValue", "1"), rec("dictItemName", "收工", "dictItemValue", "2")),
                entries, Arrays.asList(rec("schedulingName", "上工", "workNumber", "3", "createTime", "2024-05-06 08:00:00"))));
        return id;
    }

    /** Enters the closing shift of the forecast with a photo and generates its sheet. */
    static void closeShift(Activity shift) throws Exception {
        // Waits until the loaded record fills the type row with 上工 before opening that row's
        // popup.
        waitFor(() -> "上工".equals(text(shift.findViewById(R.id.tll_arrangetype))));
        tap(shift.findViewById(R.id.tll_arrangetype));
        // The type row opens a popup window rather than a screen, so the latest popup's content is
        // searched for 收工, whose value is 2.
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "收工");
        type(shift, R.id.tll_count, "3");
        photo(shift);
        tap(shift.findViewById(R.id.tv_generate_workform));
    }

    /** Signs the sheet on the screen the check screen opened; the sheet is shown. */
    static Activity signed(Activity check, String toast) throws Exception {
        Activity signing = next(check);
        // Advances the main looper clock by 300 ms, so tasks delayed by up to that much run before
        // the pad is touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        sign(signing);
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // The signing screen, not the check screen, starts the sheet screen.
        return started(signing, ShareFormActivity.class);
    }

    @Test
    public void labourForecastIsEnteredCheckedSignedAndCorrected() throws Exception {
        Activity add = form(ArtificialSubmitActivity.class, "13800000201");
        // Work type and arrangement come from pickers answered directly: carpenter as 101 and day
        // shift as 1.
        answer(add, R.id.tll_use_name, new Intent().putExtra("name_work_type", "木工").putExtra("value_work_type", "101"));
        answer(add, R.id.tll_type_arrange, new Intent().putExtra("name_arrange_type", "白班").putExtra("value_arrange_type", "1"));
        type(add, R.id.tll_count, "3");
        photo(add);
        tap(add.findViewById(R.id.tv_submit));
        waitFor(() -> "人工预报提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> forecast = last(COST);
        // menuId comes back as the string "3020101" here but as a Long in the machine test, so the
        // two forms send it with different types.
        assertEquals(Arrays.asList("2024-05-06", "1", "101", "1", "3", "3020101"), Arrays.asList(forecast.get("businessDate"),
                forecast.get("workMode"), forecast.get("workType"), forecast.get("schedulingType"), forecast.get("workNumber"), forecast.get("menuId")));
        assertEquals(1, ((List<?>) forecast.get("costAttachList")).size());

        String id = answered(forecast, "costPersonnelId", "personnelCostDetailList");
        // The shift screen loads the answered record, which holds only the opening shift.
        Activity shift = open("costArtificialAddDetail", id);
        closeShift(shift);
        Activity check = started(shift, ArtificialCheckActivity.class);
        Map<String, Object> entry = last(COST);
        // The closing shift was posted against the forecast with type 2 for 收工 and 3 workers.
        assertEquals(Arrays.asList(id, "2", "3"), Arrays.asList(entry.get("costPersonnelId"), entry.get("schedulingType"), entry.get("workNumber")));
        assertEquals(2, ((ExpandAdapter) ((RecyclerView) check.findViewById(R.id.recyclerView)).getAdapter()).getData().size());
        type(check, R.id.tbl_mechanicNumber, "2");
        type(check, R.id.tbl_mechanicPrice, "300");
        type(check, R.id.tbl_generalNumber, "1");
        type(check, R.id.tbl_generalPrice, "200");
        type(check, R.id.tbl_other_money, "50");
        // The total is 2 × 300 (mechanic) + 1 × 200 (general) + 50 (other) = 850, shown to two
        // decimals.
        assertEquals("合计：¥850.00", text(check.findViewById(R.id.tv_total_fee)));
        tap(check.findViewById(R.id.tv_generate));
        Activity shown = signed(check, "用工单已生成");
        assertEquals(id, shown.getIntent().getStringExtra("ID"));
        Map<String, Object> sheet = last(COST);
        // The posted sheet carries the same total and other fee as strings without decimals.
        assertEquals(Arrays.asList(id, "850", "50"), Arrays.asList(sheet.get("costPersonnelId"), sheet.get("sumCost"), sheet.get("otherFee")));

        // the server keeps the sheet on its forecast; the sheet is corrected and goes for approval
        sheet.forEach((k, v) -> { if (!k.equals("id")) forecast.put(k, v); });
        // Workflow setup for menu 3020109, which ApproveUtil routes to CostUpdateApproveActivity:
        // one node n1 whose default approver is u9.
        server.add("oa/workflow", rec("menuId", 3020109, "flowAuditType", 2, "cid", "c1", "flowQueryNode",
                Arrays.asList(rec("nodeId", "n1", "defAuditUserId", "u9", "defAuditUser", "王经理", "nodeType", 1))));
        ArtificialTimeUpdateActivity.startActivityForResult(shown, id, 2, 2);
        // next() builds the correction screen that the sheet screen just started.
        Activity correct = next(shown);
        RecyclerView approvers = correct.findViewById(R.id.recyclerView_flow);
        // The approver list fills from the workflow setup, which has a single node.
        waitFor(() -> approvers.getChildCount() == 1);
        // Raises the general count from 1 to 2 and gives a reason for the change.
        type(correct, R.id.tbl_generalNumber, "2");
        type(correct, R.id.tll_edit_remark, "普工少记一个工日");
        tap(correct.findViewById(R.id.tv_submit));
        waitFor(correct::isFinishing);
        Map<String, Object> fix = last("mc/constructManage/fourcost/costCorrect");
        // menuId arrives here as a Long, while the other values are strings.
        assertEquals(Arrays.asList(id, "2", "普工少记一个工日", 3020109L), Arrays.asList(fix.get("costId"), fix.get("generalNumber"), fix.get("correctReason"), fix.get("menuId")));
        Intent approval = shadowOf(correct).getNextStartedActivity();
        assertEquals(CostUpdateApproveActivity.class.getName(), approval.getComponent().getClassName());
        // The approval screen opens for the correction record's id, not the forecast's id.
        assertEquals(fix.get("id"), approval.getStringExtra("ID"));
    }

    @Test
    public void forecastWithoutShiftsOpensForItsFirstShift() throws Exception {
        System.setProperty("garleza.location", "36.0671,120.3826");
        System.setProperty("garleza.address", "山东省青岛市市南区香港中路10号");
        LoginTest.logIn("13800000203", "123456");
        // A record with no entry list; server.add returns the id it was stored under.
        String id = server.add(COST, rec("projectName", "一号楼", "workMode", "1", "createUserId", SpUtil.getUserId()));
        Activity shift = open("costArtificialAddDetail", id);
        waitFor(() -> "一号楼".equals(text(shift.findViewById(R.id.tll_project_name))));
        // With no shift recorded yet, the count row is shown so that the first shift can be
        // entered.
        assertEquals(View.VISIBLE, shift.findViewById(R.id.tll_count).getVisibility());
    }

    @Test
    public void machineForecastIsEnteredCheckedAndSigned() throws Exception {
        Activity add = form(MachineSubmitActivity.class, "13800000202");
        // The machine name is typed in, not picked.
        type(add, R.id.tll_machine_name, "挖掘机");
        answer(add, R.id.tll_type_arrange, new Intent().putExtra("name_arrange_type", "白班").putExtra("value_arrange_type", "1"));
        type(add, R.id.tll_count, "1");
        photo(add);
        tap(add.findViewById(R.id.tv_submit));
        waitFor(() -> "机械预报提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> forecast = last(MACHINE);
        // Here the mode field is machineWorkMode and menuId is a Long, unlike in the labour
        // record.
        assertEquals(Arrays.asList("2024-05-06", "1", "挖掘机", "1", "1", 3020102L), Arrays.asList(forecast.get("businessDate"),
                forecast.get("machineWorkMode"), forecast.get("machineName"), forecast.get("schedulingType"), forecast.get("workNumber"), forecast.get("menuId")));
        assertEquals(1, ((List<?>) forecast.get("costAttachList")).size());

        String id = answered(forecast, "costMachineId", "mcCostMachineDetailList");
        Activity shift = open("costMachineAddDetail", id);
        closeShift(shift);
        Activity check = started(shift, MachineCheckActivity.class);
        Map<String, Object> entry = last(MACHINE);
        assertEquals(Arrays.asList(id, "2", "3"), Arrays.asList(entry.get("costMachineId"), entry.get("schedulingType"), entry.get("workNumber")));
        assertEquals(2, ((ExpandAdapter) ((RecyclerView) check.findViewById(R.id.recyclerView)).getAdapter()).getData().size());
        type(check, R.id.tbl_machine_num, "8");
        type(check, R.id.tbl_machine_price, "150");
        type(check, R.id.tbl_other_money, "50");
        // 8 × 150 + 50 = 1250, shown as ¥1250.00.
        assertEquals("合计：¥1250.00", text(check.findViewById(R.id.tv_total_fee)));
        tap(check.findViewById(R.id.tv_generate));
        Activity shown = signed(check, "机械单已生成");
        assertEquals(id, shown.getIntent().getStringExtra("ID"));
        Map<String, Object> sheet = last(MACHINE);
        // The sheet posts the machine count and the total as strings: 8 and 1250.
        assertEquals(Arrays.asList(id, "8", "1250", "50"), Arrays.asList(sheet.get("costMachineId"), sheet.get("machineNumber"), sheet.get("machineSumCost"), sheet.get("otherFee")));

        // a record with all four shifts opens its check screen straight away, and asks nothing more
        forecast.put("mcCostMachineDetailList", Collections.nCopies(4, rec("schedulingName", "上工", "workNumber", "3", "createTime", "2024-05-06 08:00:00")));
        // Reopened with four stored shifts in place of one.
        Activity full = open("costMachineAddDetail", id);
        // A full record hides the count row, leaving nothing to enter.
        waitFor(() -> full.findViewById(R.id.tll_count).getVisibility() == View.GONE);
        // Counts the dialogs shown so far; an equal count after the tap means no dialog appeared.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(full.findViewById(R.id.tv_generate_workform));
        started(full, MachineCheckActivity.class);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
