/*
 * Tests the settings screen, a FragmentActivity that swaps pages as fragments; in(activity,
 * fragmentClass, id) looks a view up inside the named fragment. One test toggles notices and
 * checks the stored flag and status label, opens the user agreement, runs the update check and
 * logs out, catching the relogin event on EventBus. Another seeds one industry, fills the
 * create-company form from the industry list and a hand-made city result, creates the company and
 * enters it. The last seeds a second company and switches the main company to it.
 */
package com.garleza.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garleza.city.activity.CityActivity;
import com.garleza.city.bean.CityAreaBean;
import com.garleza.model.eventbean.ReLoginEventBean;
import com.garleza.model.util.SpUtil;
import com.garleza.my.setting.activity.MyChangeCompanyActivity;
import com.garleza.my.setting.fragment.MyCreateCompanyFragment;
import com.garleza.my.setting.fragment.MyCreateSuccessFragment;
import com.garleza.my.setting.fragment.MySettingFragment;
import com.garleza.my.setting.fragment.MySettingMsgFragment;
import com.garleza.ui.views.TableLinearLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings: notices, update check, creating a company, logging out; switching the main company. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends MyTestCase {

    @Test
    public void noticesUpdateCheckAndLogout() throws Exception {
        FragmentActivity set = (FragmentActivity) open("mineUsercentsetting");
        waitFor(() -> in(set, MySettingFragment.class, R.id.tv_state) != null);
        TextView state = (TextView) in(set, MySettingFragment.class, R.id.tv_state);
        // The flag is read before toggling, so the test works from whichever value is stored; the
        // message page's button must flip it.
        boolean open = SpUtil.isOpenNotice();
        state.performClick();
        waitFor(() -> in(set, MySettingMsgFragment.class, R.id.btn_go_open) != null);
        in(set, MySettingMsgFragment.class, R.id.btn_go_open).performClick();
        assertEquals(!open, SpUtil.isOpenNotice());
        set.onBackPressed();
        waitFor(() -> true);
        // Back on the main page the label shows the new state: if notices were open before, the
        // toggle closed them and the text is 已关闭.
        assertEquals(open ? "已关闭" : "已开启", state.getText().toString());
        in(set, MySettingFragment.class, R.id.tv_user_agreement).performClick();
        // peek waits without consuming the started intent; getNextStartedActivity then consumes it
        // to read the type extra.
        waitFor(() -> shadowOf(set).peekNextStartedActivity() != null);
        assertEquals("qdt_0001", shadowOf(set).getNextStartedActivity().getStringExtra("type"));

        in(set, MySettingFragment.class, R.id.tv_update).performClick();
        // Only that some toast appeared is awaited; its text is not checked.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        // The subscriber is registered before the logout click so the posted relogin event reaches
        // it; asked stays null until onReLogin runs.
        Logout logout = new Logout();
        EventBus.getDefault().register(logout);
        in(set, MySettingFragment.class, R.id.tv_submit).performClick();
        waitFor(() -> logout.asked != null);
        assertTrue(server.requests.contains("usercent/user/loginOut"));
    }

    public static class Logout {
        ReLoginEventBean asked;

        @Subscribe
        public void onReLogin(ReLoginEventBean bean) {
            asked = bean;
        }
    }

    @Test
    public void createsACompanyAndEntersIt() throws Exception {
        // Seeds an industry dictionary with one entry; its item value "11" is what the created
        // company must carry as business.
        server.add("common/item", map("dictType", "900000", "data", Arrays.asList(map("dictItemValue", "11", "dictItemName", "建筑业"))));
        FragmentActivity set = (FragmentActivity) open("mineUsercentsetting");
        waitFor(() -> in(set, MySettingFragment.class, R.id.tv_creat_company) != null);
        in(set, MySettingFragment.class, R.id.tv_creat_company).performClick();
        waitFor(() -> in(set, MyCreateCompanyFragment.class, R.id.tll_company_name) != null);
        ((TableLinearLayout) in(set, MyCreateCompanyFragment.class, R.id.tll_company_name)).setRightText("青岛新建设");

        in(set, MyCreateCompanyFragment.class, R.id.tll_company_industry).performClick();
        // started returns the industry list opened by the click; after its single row is tapped,
        // result hands that activity's result back to the settings activity.
        Activity industry = started(set);
        RecyclerView list = industry.findViewById(R.id.rv_RecyclerView);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        result(set, industry);
        // Reopening the list must show a check image on the one row, proving the earlier pick was
        // kept.
        in(set, MyCreateCompanyFragment.class, R.id.tll_company_industry).performClick();
        RecyclerView again = started(set).findViewById(R.id.rv_RecyclerView);
        waitFor(() -> again.getChildCount() == 1);
        assertNotNull(((ImageView) again.getChildAt(0).findViewById(R.id.item_img_choosetype)).getDrawable());

        in(set, MyCreateCompanyFragment.class, R.id.tll_company_region).performClick();
        // The region row starts CityActivity for a result; the test answers that request with a
        // hand-built city, so no city list is loaded.
        IntentForResult request = request(set);
        assertEquals(CityActivity.class.getName(), request.intent.getComponent().getClassName());
        CityAreaBean city = new CityAreaBean();
        city.provinceId = "370000";
        city.provinceName = "山东省";
        city.cityId = "370200";
        city.cityName = "青岛市";
        shadowOf(set).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(CityActivity.RESULT_DATA, city));
        waitFor(() -> true);

        in(set, MyCreateCompanyFragment.class, R.id.tv_creat).performClick();
        waitFor(() -> in(set, MyCreateSuccessFragment.class, R.id.tv_company_code) != null);
        TextView code = (TextView) in(set, MyCreateSuccessFragment.class, R.id.tv_company_code);
        // The success page fills the code in after loading, so the wait needs non-empty text
        // before it is compared.
        waitFor(() -> code.getText().length() > 0);
        List<Map<String, Object>> companies = server.records("usercent/company/company");
        // The last record under the company path is the one just created.
        Map<String, Object> company = companies.get(companies.size() - 1);
        assertEquals("青岛新建设", company.get("companyName"));
        assertEquals("11", company.get("business"));
        assertEquals("青岛市", company.get("cityName"));
        // The shown text holds the server's identifyNumber within other text, hence contains
        // rather than equals.
        assertTrue(code.getText().toString().contains((String) company.get("identifyNumber")));

        in(set, MyCreateSuccessFragment.class, R.id.btn_enter).performClick();
        // Entering the company finishes settings with RESULT_OK and stores the new company's name
        // and id.
        waitFor(set::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertEquals("青岛新建设", SpUtil.getCompanyName());
        assertEquals(company.get("id"), SpUtil.getCompanyId());
    }

    @Test
    public void mainCompanyIsSwitched() throws Exception {
        open("mineUsercentsetting");
        // A second, non-main company with id c2 is added to the server's company list.
        server.add("usercent/company/company", map("companyId", "c2", "companyName", "青岛分公司", "mainFlag", 0));
        Activity change = Robolectric.buildActivity(MyChangeCompanyActivity.class).setup().visible().get();
        RecyclerView list = change.findViewById(R.id.recycler);
        waitFor(() -> withText(list, "青岛分公司") != null);
        // The row is the parent of the name label; the switch button is looked up inside that row.
        View row = (View) withText(list, "青岛分公司").getParent();
        row.findViewById(R.id.tv_change).performClick();
        // The switch is confirmed in the dialog that the row's button opens.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> "c2".equals(SpUtil.getCompanyId()));
        assertEquals("青岛分公司", SpUtil.getCompanyName());
        // After the switch, the record with companyId c2 must have mainFlag 1 and every other
        // record 0.
        for (Map<String, Object> c : server.records("usercent/company/company")) assertEquals("c2".equals(c.get("companyId")) ? 1 : 0, c.get("mainFlag"));
    }
}
