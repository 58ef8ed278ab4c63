/*
 * Three tests of the company screens, each opened as admin 王五 through MyTestCase.open against the
 * fake server. In the first, certification is filled in, with a license photo and two ID card
 * photos taken through the camera picker. After submitting, the test checks the server record and
 * sees the state shown as pending and the form read-only. In the second, the tax invoice info is
 * edited and the new values shown. In the third, a one-member company is dissolved with an SMS
 * code, which ends in a request to log out.
 */
package com.garleza.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;


import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Company detail and certification; tax invoice info; dissolving the company. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTest extends MyTestCase {

    /**
     * Opens company detail and waits for the admin rows, which appear because the seeded company
     * has adminFlag 1. It then checks the name and the member count of 1 seeded in
     * MyTestCase.open.
     */
    static Activity detail() throws Exception {
        Activity detail = open("my_act_company_detail");
        waitFor(() -> detail.findViewById(R.id.ll_is_admin).getVisibility() == View.VISIBLE);
        assertEquals("测试企业", text(detail, R.id.tv_company_name));
        assertEquals("1人", text(detail, R.id.tv_employee_sum));
        return detail;
    }

    /**
     * Sets the value side of a form row directly, as if the user had typed it.
     */
    static void type(Activity a, int id, String value) {
        ((TableLinearLayout) a.findViewById(id)).setRightText(value);
    }

    @Test
    public void certificationIsSubmittedWithPhotosAndShownPending() throws Exception {
        Activity detail = detail();
        detail.findViewById(R.id.ll_my_authentication).performClick();
        Activity auth = next(detail);
        // Waits until the screen has loaded the unverified state before filling the form.
        waitFor(() -> "未认证".equals(text(auth, R.id.tv_auth_state)));
        type(auth, R.id.tll_legal_person_name, "王五");
        type(auth, R.id.tll_legal_person_id_card, "370202199001011234");
        type(auth, R.id.tll_business_license, "91370200MA3C00001X");
        type(auth, R.id.tll_company_reg_address, "青岛市市南区香港中路1号");
        type(auth, R.id.tll_company_tel, "0532-80000000");

        auth.findViewById(R.id.tll_license_pic).performClick();
        // The picture screen is started for a result. photo grants the camera, chooses 拍照 in the
        // dialog and answers the camera screen.
        Activity license = started(auth);
        photo(license, R.id.iv_img);
        license.findViewById(R.id.tv_submit).performClick();
        // Hands the license screen's result back so the certification form picks up the picture.
        result(auth, license);
        auth.findViewById(R.id.tll_id_card_pic).performClick();
        Activity card = started(auth);
        photo(card, R.id.iv_id_card_z);
        card.findViewById(R.id.tv_submit).performClick();
        assertFalse(card.isFinishing()); // the back photo is still missing
        // The screen stays open and shows a toast asking for the ID photos.
        waitFor(() -> "请上传证件照".equals(ShadowToast.getTextOfLatestToast()));
        photo(card, R.id.iv_id_card_f);
        card.findViewById(R.id.tv_submit).performClick();
        result(auth, card);

        auth.findViewById(R.id.tv_submit).performClick();
        // The form finishes only after the server has accepted the submission.
        waitFor(auth::isFinishing);
        Map<String, Object> saved = server.records("usercent/company/companyAuth").get(0);
        assertEquals("王五", saved.get("legalPersonName"));
        assertEquals("91370200MA3C00001X", saved.get("businessLicense"));
        List<Map<String, Object>> cards = (List<Map<String, Object>>) saved.get("idCardAttachList");
        // One attachment each for the front and back ID photos.
        assertEquals(2, cards.size());
        // Uploaded pictures are stored as URLs on the fake server.
        assertTrue(String.valueOf(((List<Map<String, Object>>) saved.get("itemAttachList")).get(0).get("fileUrl")).startsWith(server.url()));
        // The detail screen refreshes and shows the pending state.
        waitFor(() -> "认证中".equals(text(detail, R.id.tv_my_authentication_state)));

        detail.findViewById(R.id.ll_my_authentication).performClick();
        Activity again = next(detail);
        waitFor(() -> "认证中".equals(text(again, R.id.tv_auth_state)));
        assertEquals("王五", ((TableLinearLayout) again.findViewById(R.id.tll_legal_person_name)).getRightText());
        // A pending certification reopens read-only, with the submit button gone.
        assertEquals(View.GONE, again.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void taxInvoiceInfoIsEditedAndShown() throws Exception {
        Activity detail = detail();
        detail.findViewById(R.id.fl_invoice).performClick();
        // Changed before next(detail) creates the info screen, so the info screen's load returns
        // the new bank.
        server.records("usercent/company/company").get(0).put("openingBank", "工商银行");
        Activity info = next(detail);
        waitFor(() -> "工商银行".equals(text(info, R.id.tv_open_bank)));
        ((TitleView) info.findViewById(R.id.titleView)).getRightTextView().performClick();
        Activity edit = started(info);
        // The edit screen starts prefilled with the current values.
        assertEquals("工商银行", ((TableLinearLayout) edit.findViewById(R.id.tll_open_bank)).getRightText());
        type(edit, R.id.tll_company_name, "测试企业");
        type(edit, R.id.tll_duty, "91370200MA3C00001X");
        type(edit, R.id.tll_open_bank, "青岛银行");
        type(edit, R.id.tll_bank, "6222000011112222");
        type(edit, R.id.tll_mobile, "0532-80000000");
        type(edit, R.id.tll_address, "青岛市市南区香港中路1号");
        edit.findViewById(R.id.tv_submit).performClick();
        waitFor(edit::isFinishing);
        // Handing back the edit result makes the info screen load again and show the saved values.
        result(info, edit);
        waitFor(() -> "青岛银行".equals(text(info, R.id.tv_open_bank)));
        assertEquals("6222000011112222", text(info, R.id.tv_bank));
    }

    @Test
    public void singleMemberCompanyIsDissolvedWithTheSmsCode() throws Exception {
        Activity detail = detail();
        detail.findViewById(R.id.fl_dissolve).performClick();
        Activity dissolve = next(detail);
        // The screen names the current company seeded in MyTestCase.open.
        assertEquals("当前企业：测试企业", text(dissolve, R.id.tvContent));
        dissolve.findViewById(R.id.tv_dissolve).performClick();
        // The cause screen is started asynchronously, after the dissolve click is handled.
        waitFor(() -> shadowOf(dissolve).peekNextStartedActivity() != null);
        Activity cause = next(dissolve);
        ((RadioButton) cause.findViewById(R.id.rb_cause_select_2)).setChecked(true);
        ((TitleView) cause.findViewById(R.id.titleView)).getRightTextView().performClick();
        Activity verify = next(cause);
        verify.findViewById(R.id.b_get_verify_code).performClick();
        // Asking for the code sends a verify-code request to the server.
        waitFor(() -> server.requests.contains("usercent/company/company/disbandCompanyVerifyCode"));
        ((TextView) verify.findViewById(R.id.cet_code)).setText("123456");
        // A subscriber from SettingTest that records a logout request posted on the default bus.
        SettingTest.Logout logout = new SettingTest.Logout();
        EventBus.getDefault().register(logout);
        ((TitleView) verify.findViewById(R.id.titleView)).getRightTextView().performClick();
        // The confirm dialog appears only after the dissolve request returns, so the test waits
        // for its "好的" button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好的") != null);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好的").performClick();
        // Confirming posts the logout request that the subscriber recorded.
        assertTrue(logout.asked != null);
        assertTrue(server.requests.contains("usercent/company/company/disbandCompany"));
    }
}
