/*
 * Seeds three payees for a logged-in user and starts the payee list through PayeeUtil with one of
 * them passed as the current choice. It deletes that payee and then another by long-press and
 * confirm, and checks that leaving returns RESULT_OK with no payee in the result. A second list,
 * built directly, picks a payee by tap, and the result intent is read back into a PayeeListBean.
 * Rows are found by their account-name text among the list's attached children.
 */
package com.garleza.payee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garleza.AppTestCase;
import com.garleza.qdbb.LoginTest;
import com.garleza.ui.views.refresh.LoadPullRefreshLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The payee list picks a payee back to the caller and deletes one. */
@RunWith(RobolectricTestRunner.class)
public class PayeeTest extends AppTestCase {

    /**
     * Server path under which payee records are stored and counted.
     */
    private static final String ACCOUNTS = "finance/oaReceiveAccount";

    /** Adds a payee as the add screen files it. */
    private static String addPayee(String name, String account) {
        // The map holds the fields the add screen files; receiveType is always 2 here.
        Map<String, Object> payee = new LinkedHashMap<>();
        payee.put("receiveUserName", name);
        payee.put("accountNumber", account);
        payee.put("bankName", "建设银行");
        payee.put("subBankName", "城南支行");
        payee.put("receiveType", 2);
        // Returns the id the server gives the new record.
        return server.add(ACCOUNTS, payee);
    }

    /** The row showing name, or null. */
    private static View row(RecyclerView list, String name) {
        // Only attached child views are searched, so a row not laid out is reported as null just
        // like a missing one.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_account_name);
            if (text != null && text.getText().toString().equals(name)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void payeeIsPickedAndDeleted() throws Exception {
        LoginTest.logIn("13800000041", "123456");
        // The first payee's id is passed to the list as the current choice.
        String wang = addPayee("王五", "6217000011112222");
        addPayee("赵六", "6217000033334444");
        addPayee("李四", "6217000055556666");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PayeeUtil.start(caller, wang, 7);
        Activity payees = next(caller);
        RecyclerView list = ((LoadPullRefreshLayout) payees.findViewById(R.id.refresh)).getRecyclerView();
        // Waiting on two rows makes sure the loaded list is on screen before the long-press.
        waitFor(() -> row(list, "王五") != null && row(list, "赵六") != null);

        // the chosen payee is deleted, then another: leaving the list then hands back no payee
        row(list, "王五").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        // Both the server count (3 down to 2) and the list must change; the third payee has to be
        // shown before it can be deleted next.
        waitFor(() -> server.records(ACCOUNTS).size() == 2 && row(list, "王五") == null && row(list, "李四") != null);
        row(list, "李四").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        waitFor(() -> server.records(ACCOUNTS).size() == 1 && row(list, "李四") == null);
        payees.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(payees).getResultCode());
        // With the chosen payee deleted, going back still sets RESULT_OK but the result holds no
        // payee.
        assertNull(PayeeUtil.getResultDate(shadowOf(payees).getResultIntent()));

        // Built directly rather than through PayeeUtil, so a tap's result is read straight from
        // this activity.
        Activity again = Robolectric.buildActivity(PayeeListActivity.class).setup().visible().get();
        RecyclerView rows = ((LoadPullRefreshLayout) again.findViewById(R.id.refresh)).getRecyclerView();
        waitFor(() -> row(rows, "赵六") != null);
        row(rows, "赵六").performClick();
        // The tapped row's result carries the full record, including account number and sub-bank
        // name.
        PayeeListBean picked = PayeeUtil.getResultDate(shadowOf(again).getResultIntent());
        assertEquals("6217000033334444", picked.accountNumber);
        assertEquals("城南支行", picked.subBankName);
    }
}
