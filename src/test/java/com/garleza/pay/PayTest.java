package com.garleza.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.garleza.AppTestCase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Paying by the way chosen in the pay dialog; billing (the Alipay stand-in) answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends AppTestCase {

    @Test
    public void alipayAndWechatChosenInTheDialogLeaveTheOrderUnpaid() throws Exception {
        String order = server.add("pay/order", Map.of("orderState", 1));
        List<String> shown = new ArrayList<>();
        List<Integer> paid = new ArrayList<>();
        PayPresenter presenter = new PayPresenter();
        presenter.attach(new PayContract.View() {
            @Override public void paymentSuccess(int type, String orderNumber) { paid.add(type); }
            @Override public void showNetErrorDialog(boolean show) { }
            @Override public void showErrorInfo(String msg) { shown.add(msg); }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        presenter.showPayDialog(activity, (dialog, payWay) -> presenter.payment(dialog.getActivity(), order, "0.01", payWay), "0.01");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_zfb).performClick();
        Thread.sleep(600); // the dialog ignores a second tap within 500 ms
        dialog.findViewById(R.id.tv_pay).performClick();
        waitFor(() -> !shown.isEmpty());
        assertTrue(server.requests.contains(PayApiService.PRE_PAY));
        assertEquals("订单支付失败", shown.get(0));
        assertTrue(paid.isEmpty());
        assertTrue(dialog.isShowing());

        // WeChat: the order's prepay goes to the WeChat SDK, which finds WeChat not installed.
        Thread.sleep(600); // the Alipay answer may come back within 500 ms of the pay tap
        dialog.findViewById(R.id.tv_wx).performClick();
        Thread.sleep(600);
        dialog.findViewById(R.id.tv_pay).performClick();
        waitFor(() -> "未安装微信应用，请选择其他支付方式".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.records("pay/order").get(server.records("pay/order").size() - 1).get("orderState"));
        assertTrue(paid.isEmpty());
    }
}
