package com.garleza.pay;

import android.app.Activity;

import com.garleza.base.contract.ShowLoadView;

import rx.Observable;

public interface PayContract {

    /**
     * The paymentSuccess type uses the values of PayUtil.ALI_PAY (1) and PayUtil.WX_PAY (2).
     */
    interface View extends ShowLoadView {
        /**
         * 支付成功
         *
         * @param type        1 支付宝 2 微信
         * @param orderNumber 订单编号
         */
        void paymentSuccess(int type, String orderNumber);
    }

    /**
     * The Observable overload creates the order first. Its response data is either the order id
     * string or an object holding orderId and orderFee. The orderId overload skips creation and
     * goes straight to prepay.
     */
    interface Presenter {

        /**
         * 对外支付
         * 1.创建订单
         * 2. 支付
         *
         * @param amount 支付金额
         */
        void payment(Activity activity, Observable observable, String amount, int channelId);

        /**
         * 支付
         *
         * @param orderId
         * @param amount
         * @param channelId
         */
        void payment(Activity activity, String orderId, String amount, int channelId);

        /**
         * 显示支付方式时，使用该方法
         *
         * @param activity 支付页面
         * @param listener 选择支付方式的监听
         * @param fee      总的费用
         */
        void showPayDialog(Activity activity, PayDialog.OnChoosePayWayListener listener, String fee);

        /**
         * 显示支付方式时，使用该方法
         *
         * @param activity 支付页面
         * @param listener 选择支付方式的监听
         * @param fee      总的费用
         */
        void showPayDialog(Activity activity, PayDialog.OnChoosePayWayListener listener, String fee, PayDialog.OnCancelClickListener onCancelClickListener);
    }
}
