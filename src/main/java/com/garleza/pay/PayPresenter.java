/*
 * Runs a two-step payment: the server prepares the order, then the Alipay or WeChat SDK is invoked
 * and success is reported to the view. Both public payment overloads build a prepay Observable and
 * pass it to the private payment, which does the work for each channel. The first overload first
 * chains an order-creation request that supplies the order id. Alipay's blocking payV2 and the
 * server sign check run on the io thread, while WeChat is launched from the main-thread
 * subscriber. WeChat's outcome arrives later as a PayWxEventBean over EventBus. mOrderId and
 * mPayDialog are shared between these calls and cleared in detach.
 */
package com.garleza.pay;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.garleza.base.contract.BaseLoadDialogView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.EventBusUtil;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.HttpRequestUtil;
import com.garleza.model.util.StringUtil;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PayPresenter extends BasePresenter<PayContract.View>
        implements PayContract.Presenter {
    /**
     * One dialog is reused across showPayDialog calls and built with the first activity passed in.
     */
    private PayDialog mPayDialog;


    @Override
    public void attach(PayContract.View view) {
        super.attach(view);
        // Registration lets onEventWxPay receive WeChat results; detach unregisters.
        EventBusUtil.register(this);
    }

    /**
     * Overwritten by each payment call and read when success is reported, so a newer payment
     * replaces the id an older one reports.
     */
    private String mOrderId;

    /**
     * @param observable observable
     * @param amount     支付的金额 单位元
     * @param channelId  支付的方式 1 支付宝 2 微信
     */
    @Override
    public void payment(Activity activity, Observable observable, String amount, int channelId) {
        // The pending chain holds the activity only weakly, so ref.get() may be null by the time
        // an SDK needs it.
        WeakReference<Activity> ref = new WeakReference<>(activity);
        Observable prepay = observable
                .subscribeOn(Schedulers.io())
                .concatMap(new Func1<BaseResponse<Object>, Observable<BaseResponse<String>>>() {
                    @Override
                    public Observable<BaseResponse<String>> call(BaseResponse<Object> objectBaseResponse) {
                        // A failed order-creation response is forwarded unchanged, so prepay and
                        // the SDKs are skipped and the subscriber receives the original code.
                        if (!HttpRequestUtil.isRequestSuccess(objectBaseResponse.code)) {
                            return Observable.just((BaseResponse<String>) (BaseResponse) objectBaseResponse);
                        }

                        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
                        Object resultStr = objectBaseResponse.data;


                        String amountNext;
                        // The data is either a bare order id, which uses the caller's amount, or
                        // an object whose orderId and orderFee are used. For example,
                        // {"orderId":"A1","orderFee":"9.90"} sends amount 9.90 whatever amount was
                        // passed.
                        if (resultStr instanceof String) {
                            mOrderId = (String) resultStr;
                            amountNext = amount;
                        } else {
                            Map<String, Object> resultMap = GsonUtil.object2Map(resultStr);
                            mOrderId = StringUtil.getNotNullString(resultMap.get("orderId"));
                            amountNext = StringUtil.getNotNullString(resultMap.get("orderFee"));
                        }

                        map.put("orderId", mOrderId);
                        map.put("amount", amountNext);
                        map.put("channelId", channelId);
                        // The prepay request is issued inside concatMap, so it runs only after
                        // order creation succeeds.
                        return getApiService(PayApiService.class).defaultRequest(map, PayApiService.PRE_PAY);
                    }
                });
        payment(channelId, ref, prepay);
    }

    @NonNull
    private BaseSubsribe<BaseResponse<String>, PayContract.View> getSubscriber(int channelId, WeakReference<Activity> ref) {
        return new BaseSubsribe<BaseResponse<String>, PayContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<String> objectBaseResponse) {
                if (channelId == PayUtil.WX_PAY) {//微信
                    PayWxPayBean payWxPayBean = GsonUtil.getJson(objectBaseResponse.data, PayWxPayBean.class);
                    boolean b = PayUtil.wxPay((Context) ref.get(), payWxPayBean);
                    if (!b) {
                        if (mView instanceof BaseLoadDialogView) {
                            ((BaseLoadDialogView) mView).hideProgressDialog();
                        }
                        mView.hideLoading();
                    }
                } else {
                    mView.paymentSuccess(channelId, mOrderId);
                }
            }

        };
    }


    @Override
    public void payment(Activity activity, String orderId, String amount, int channelId) {

        WeakReference<Activity> ref = new WeakReference<>(activity);
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // Stored so that the success callbacks and onEventWxPay report this id.
        mOrderId = orderId;
        map.put("orderId", mOrderId);
        map.put("amount", amount);
        map.put("channelId", channelId);
        // subscribeOn(io) also moves the concatMap in the private payment, including Alipay's
        // payV2, off the main thread.
        Observable<BaseResponse<String>> prepay = getApiService(PayApiService.class)
                .defaultRequest(map, PayApiService.PRE_PAY).subscribeOn(Schedulers.io());
        payment(channelId, ref, prepay);
    }

    private void payment(int channelId, WeakReference<Activity> ref, Observable<BaseResponse<String>> observable) {
        Subscription subscribe = observable
                .concatMap(new Func1<BaseResponse<String>, Observable<BaseResponse<String>>>() {
                    @Override
                    public Observable<BaseResponse<String>> call(BaseResponse<String> aliPayResultBaseResponse) {
                        Observable<BaseResponse<String>> observable = null;
                        // Only a successful Alipay prepay is acted on here; a WeChat prepay passes
                        // straight to the subscriber, which launches the app.
                        if (HttpRequestUtil.isRequestSuccess(aliPayResultBaseResponse.code)) {//预支付成功
                            if (channelId == PayUtil.ALI_PAY) {//支付宝
                                //唤起支付宝支付界面
                                PayTask alipay = new PayTask(ref.get());
                                // payV2 opens Alipay and blocks until the user finishes, which is
                                // why this step runs on the io thread.
                                Map<String, String> aliPayResult = alipay.payV2(aliPayResultBaseResponse.data, true);
                                String resultStatus = aliPayResult.get("resultStatus");
                                // On success the whole result map goes to the server as JSON in
                                // payStr, and the sign-check response replaces the prepay
                                // response.
                                if (TextUtils.equals(resultStatus, PayUtil.ALI_PAY_SUCCESS_CODE)) {
                                    Map<String, Object> defultMap = HttpParamUtil.getParamDefultMap();
                                    defultMap.put("payStr", GsonUtil.getJson(aliPayResult));
                                    defultMap.put("channelId", channelId);
                                    observable = getApiService(PayApiService.class).defaultRequest(defultMap, PayApiService.ALIPAY_VALIDATE_PAY_SIGN);
                                } else {
                                    //支付失败
                                    aliPayResultBaseResponse.msg = aliPayResult.get("memo");
                                    // The subscriber then sees Alipay's status and memo in place
                                    // of the prepay success.
                                    aliPayResultBaseResponse.code = resultStatus;
                                }

                            }
                        }
                        // Any response not replaced above is forwarded unchanged: failures, WeChat
                        // prepays and Alipay cancellations.
                        if (observable == null) {
                            observable = Observable.just(aliPayResultBaseResponse);
                        }
                        return observable;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubsribe<BaseResponse<String>, PayContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<String> objectBaseResponse) {
                        // Here the data is the JSON of a PayWxPayBean. Loading stays visible until
                        // onEventWxPay, unless wxPay returns false because WeChat is not
                        // installed.
                        if (channelId == PayUtil.WX_PAY) {//微信
                            PayWxPayBean payWxPayBean = GsonUtil.getJson(objectBaseResponse.data, PayWxPayBean.class);
                            boolean b = PayUtil.wxPay((Context) ref.get(), payWxPayBean);
                            if (!b) {
                                PayPresenter.this.hideLoading();
                            }
                        } else {
                            // For Alipay this point is reached with the sign-check response, so
                            // the payment is reported as done.
                            PayPresenter.this.hideLoading();
                            payDialogDismiss();
                            mView.showErrorInfo("支付成功");
                            mView.paymentSuccess(channelId, mOrderId);
                        }
                    }

                    @Override
                    protected void onFailed(BaseResponse<String> stringBaseResponse) {
                        super.onFailed(stringBaseResponse);
                        // Failures also clear both loading indicators.
                        PayPresenter.this.hideLoading();
                    }
                });

        // Kept in getCompositeSub() with the presenter's other subscriptions.
        getCompositeSub().add(subscribe);
    }

    @Override
    public void showPayDialog(Activity activity, PayDialog.OnChoosePayWayListener listener, String fee) {
        showPayDialog(activity, listener, fee, null);
    }

    /**
     * 隐藏加载框
     */
    private void hideLoading() {
        // Clears the progress dialog when the view supports one, and always the regular loading
        // state.
        PayContract.View view = getView();
        if (view instanceof BaseLoadDialogView) {
            ((BaseLoadDialogView) view).hideProgressDialog();
        }
        view.hideLoading();
    }

    @Override
    public void showPayDialog(Activity activity, PayDialog.OnChoosePayWayListener listener, String fee, PayDialog.OnCancelClickListener onCancelClickListener) {
        // The reference is read straight away, so activity1 is null only when activity was null.
        WeakReference ref = new WeakReference(activity);
        Activity activity1 = (Activity) ref.get();
        if (activity1 != null) {
            // Later calls reuse the existing dialog, even with another activity; only its
            // listeners and amount are refreshed.
            if (mPayDialog == null) {
                mPayDialog = new PayDialog(activity1);
            }
            mPayDialog.setOnChoosePayWayListener(listener);
            mPayDialog.setMoney(fee);
            // The three-argument overload passes null here, so the close button then only
            // dismisses.
            mPayDialog.setOnCancelClickListener(onCancelClickListener);
            mPayDialog.show();
        }

    }

    /**
     * Delivered on the main thread; loading is hidden for every result, but only errCode 0 closes
     * the dialog and reports success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWxPay(PayWxEventBean payWxEventBean) {

        int errCode = payWxEventBean.errCode;


        PayContract.View view = getView();
        hideLoading();

        if (errCode == 0) {//支付成功
            payDialogDismiss();
            view.showErrorInfo("支付成功");
            if (view != null) {
                view.paymentSuccess(PayUtil.WX_PAY, mOrderId);
            }
        }
    }

    @Override
    public void detach() {
        // Dismisses the dialog, drops it, stops receiving WeChat events and clears the order id
        // before the base class detaches.
        payDialogDismiss();
        mPayDialog = null;
        EventBusUtil.unregister(this);
        mOrderId = null;
        super.detach();
    }

    private void payDialogDismiss() {
        if (mPayDialog != null) {
            mPayDialog.dismiss();
        }
    }
}
