/*
 * Drives personal and company authentication against the test server. It builds the My
 * authentication screen, taps a label, and builds the form that label starts by hand from the
 * captured intent. Results that Robolectric does not pass between separately built activities are
 * handed back with receiveResult. back() replays the return to the first screen, which was paused
 * and stopped beforehand. Each submitted form is then checked in the records the server kept, and
 * each label is expected to move from the unverified text to the in-review text.
 */
package com.garleza.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.garleza.city.activity.CityActivity;
import com.garleza.city.bean.CityAreaBean;
import com.garleza.store.auth.activity.StoreChoosePicActivity;
import com.garleza.store.auth.activity.StoreChooseIndustryActivity;
import com.garleza.store.auth.activity.StoreCompanyAuthActivity;
import com.garleza.store.auth.activity.StoreMyAuthenticationActivity;
import com.garleza.store.auth.activity.StorePersonalAuthActivity;
import com.garleza.ui.views.TableLinearLayout;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Personal and company authentication are sent, and My authentication shows them in review. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreAuthTest extends StoreTestCase {

    @Test
    public void personalAndCompanyAuthenticationGoToReview() throws Exception {
        // Camera permission is granted before any screen is built, so the photo steps below run
        // with it already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        logIn("13900000501");
        // The initAuthen answer holds one nature option and one size option. The pickers later
        // have only these to offer, so the form should send codes "2" and "3", as asserted near
        // the end.
        mine("mall/companyAuthen", "initAuthen", rec(
                "companyNature", Arrays.asList(rec("dictItemName", "民营企业", "dictItemValue", "2")),
                "companySize", Arrays.asList(rec("dictItemName", "50-100人", "dictItemValue", "3"))));
        // The company form is expected to send, as business, the value that server.add returns for
        // this parent industry record.
        String building = server.add("mall/publicityCompany", rec("name", "建筑业", "childrenList", Arrays.asList(rec("id", "E47", "name", "房屋建筑业"))));

        ActivityController<StoreMyAuthenticationActivity> screen = Robolectric.buildActivity(StoreMyAuthenticationActivity.class).setup().visible();
        StoreMyAuthenticationActivity my = screen.get();
        TextView personal = my.findViewById(R.id.tv_personal_auth);
        TextView company = my.findViewById(R.id.tv_company_auth);
        // Both labels must show the unverified text before the taps, so the first status load has
        // finished.
        await(() -> "未认证".contentEquals(personal.getText()) && "未认证".contentEquals(company.getText()));

        // Personal: name, ID number, photo and SMS code.
        tap(personal);
        IntentForResult started = shadowOf(my).getNextStartedActivityForResult();
        // The screen is paused and stopped, as the system would do when another screen covers it.
        // back() later restarts it from this state.
        screen.pause().stop();
        StorePersonalAuthActivity form = Robolectric.buildActivity(StorePersonalAuthActivity.class, started.intent).setup().visible().get();
        ((TableLinearLayout) form.findViewById(R.id.tll_name)).setRightText("张三");
        ((TableLinearLayout) form.findViewById(R.id.tll_id_card)).setRightText("370202199001011234");
        tap(form.findViewById(R.id.tll_photo));
        IntentForResult pic = shadowOf(form).getNextStartedActivityForResult();
        StoreChoosePicActivity chooser = Robolectric.buildActivity(StoreChoosePicActivity.class, pic.intent).setup().visible().get();
        tap(chooser.findViewById(R.id.iv_img));
        // After album() with idcard.png, submit sets the chooser's result intent, which is read on
        // the next lines.
        album(chooser, "idcard.png");
        tap(chooser.findViewById(R.id.tv_submit));
        // The chooser's result is handed to the form by hand, since the two activities were built
        // separately.
        shadowOf(form).receiveResult(pic.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        tap(form.findViewById(R.id.tv_get_code));
        // Waiting for the code button's label to change shows that the code request went out
        // before the code is typed.
        await(() -> !"获取验证码".contentEquals(((TextView) form.findViewById(R.id.tv_get_code)).getText()));
        ((TableLinearLayout) form.findViewById(R.id.tll_code)).setRightText("1234");
        assertTrue(form.findViewById(R.id.btn_submit).isEnabled());
        tap(tapForDialog(form.findViewById(R.id.btn_submit)).findViewById(R.id.tv_ok));
        assertTrue(form.isFinishing());
        // The first personAuthen record must carry the typed ID number and code, and a photo URL
        // on the test server.
        Map<String, Object> sent = server.records("mall/personAuthen").get(0);
        assertEquals("370202199001011234", sent.get("userIdCard"));
        assertEquals("1234", sent.get("verifyCode"));
        assertTrue(String.valueOf(sent.get("idCardUrl")).startsWith(server.url()));
        back(screen, started);
        // Once back() has run, the personal label is expected to read the in-review text.
        await(() -> "人工审核中...".contentEquals(personal.getText()));

        // Company: the licence, its area, nature, size and industry.
        tap(company);
        started = shadowOf(my).getNextStartedActivityForResult();
        screen.pause().stop();
        StoreCompanyAuthActivity companyAuth = Robolectric.buildActivity(StoreCompanyAuthActivity.class, started.intent).setup().visible().get();
        // Each one-element array holds one field id, and all five text fields get the same
        // 18-character value.
        for (int[] field : new int[][]{{R.id.tll_enterprise_name}, {R.id.tll_people_name}, {R.id.tll_card_code}, {R.id.tll_license_code}, {R.id.tll_company_address}}) {
            ((TableLinearLayout) companyAuth.findViewById(field[0])).setRightText("370202199001011234");
        }
        ((TextView) companyAuth.findViewById(R.id.et_store_intro)).setText("建筑施工企业");
        tap(companyAuth.findViewById(R.id.tll_photo));
        IntentForResult licence = shadowOf(companyAuth).getNextStartedActivityForResult();
        // The licence photo skips the chooser: the result carries a picPath extra with the path of
        // the file that picture() returns.
        shadowOf(companyAuth).receiveResult(licence.intent, Activity.RESULT_OK, new Intent().putExtra("picPath", picture(companyAuth, "licence.png").getPath()));
        tap(companyAuth.findViewById(R.id.tll_area));
        IntentForResult area = shadowOf(companyAuth).getNextStartedActivityForResult();
        assertEquals(CityActivity.class.getName(), area.intent.getComponent().getClassName());
        CityAreaBean qingdao = new CityAreaBean();
        qingdao.provinceName = "山东省";
        qingdao.cityName = "青岛市";
        // The bean goes back under CityActivity.RESULT_DATA, and its cityName "青岛市" is what the
        // form must later send.
        shadowOf(companyAuth).receiveResult(area.intent, Activity.RESULT_OK, new Intent().putExtra(CityActivity.RESULT_DATA, qingdao));
        for (int option : new int[]{R.id.tll_nature, R.id.tll_scale}) {
            // The picker shows over the form.
            tap(companyAuth.findViewById(option));
            // The submit button can only be found once the picker appears, so the loop waits
            // first. With a single option per picker, submitting right away picks that option.
            await(() -> companyAuth.findViewById(com.garleza.ui.R.id.ui_picker_submit) != null);
            tap(companyAuth.findViewById(com.garleza.ui.R.id.ui_picker_submit));
        }
        tap(companyAuth.findViewById(R.id.tll_class));
        IntentForResult industry = shadowOf(companyAuth).getNextStartedActivityForResult();
        StoreChooseIndustryActivity picker = Robolectric.buildActivity(StoreChooseIndustryActivity.class, industry.intent).setup().visible().get();
        // The industry list loads from the server, so the parent name is awaited before tapping
        // the parent and then the child E47.
        await(() -> find(picker, "建筑业") != null);
        tap(picker, "建筑业");
        tap(picker, "房屋建筑业");
        // Picking the child finishes the picker, and its result intent is then passed back by
        // hand.
        assertTrue(picker.isFinishing());
        shadowOf(companyAuth).receiveResult(industry.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        tap(tapForDialog(companyAuth.findViewById(R.id.tv_submit)).findViewById(R.id.tv_ok));
        Map<String, Object> form2 = server.records("mall/companyAuthen").get(1);
        assertEquals(building, form2.get("business"));
        assertEquals("E47", form2.get("subBusiness"));
        assertEquals("2", form2.get("companyNatureCode"));
        assertEquals("3", form2.get("companySizeCode"));
        assertEquals("青岛市", form2.get("cityName"));
        assertTrue(companyAuth.isFinishing());
        back(screen, started);
        await(() -> "人工审核中...".contentEquals(company.getText()));
    }

    /** Returns to a screen from the one it started, with RESULT_OK, as the system does. */
    static void back(ActivityController<? extends Activity> screen, IntentForResult started) {
        // The data intent is null, so the screen learns only that its request ended with
        // RESULT_OK.
        shadowOf(screen.get()).receiveResult(started.intent, Activity.RESULT_OK, null);
        // Restarting, starting and resuming the stopped controller replays a real return, after
        // which the labels are awaited to change.
        screen.restart().start().resume();
    }
}
