/*
 * Backs the purchase confirmation screen. It loads the confirmation details for an order and
 * starts payment through a PayPresenter. That PayPresenter is created on first use and attached to
 * this presenter's own view. Detaching this presenter also detaches and drops that PayPresenter.
 */
package com.garleza.my.companyapproval.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.garleza.base.presenter.BaseUploadDataPresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.SpUtil;
import com.garleza.my.MyApiService;
import com.garleza.my.companyapproval.bean.InitSureBuyInfoBean;
import com.garleza.my.companyapproval.contract.SureBuyInfoContract;
import com.garleza.pay.PayDialog;
import com.garleza.pay.PayPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * @描述 确认购买呢服
 */

public class SureBuyInfoPresenter extends BaseUploadDataPresenter<SureBuyInfoContract.View> implements SureBuyInfoContract.Presenter {
    private PayPresenter mPayPresenter;


    @Override
    public void getbuyInfo(String orderId) {
        // This uses a plain HashMap, not HttpParamUtil's default map, so the request carries only
        // the order id and the stored access token.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("accessToken", SpUtil.getAccessToken());
        addObservable(getHttpsApiService(MyApiService.class).getSureBuyInfo(map), new BaseSubsribe<BaseResponse<InitSureBuyInfoBean>, SureBuyInfoContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<InitSureBuyInfoBean> initSureBuyInfoBean) {
    mView.onGetbuyInfoSuccess(initSureBuyInfoBean.data);

            }
        });
    }

    public void payment(final Activity activity, final String orderId, final String money) {
        // A null or empty amount returns at once, so no dialog appears and no PayPresenter is
        // created.
        if (TextUtils.isEmpty(money)) {
            return;
        }
        // The PayPresenter is built and attached once, then reused for every later payment until
        // detach.
        if (mPayPresenter == null) {
            mPayPresenter = new PayPresenter();
            mPayPresenter.attach(getView());
        }


        // The amount is passed to the dialog. When a pay method is chosen, the dialog's activity,
        // the order id, the amount and that method go to PayPresenter.payment.
        mPayPresenter.showPayDialog(activity, new PayDialog.OnChoosePayWayListener() {
            @Override
            public void onChoose(PayDialog dialog, int payWay) {
                mPayPresenter.payment(dialog.getActivity(), orderId, money, payWay);
            }
        }, money);
    }

    @Override
    public void detach() {
        super.detach();
        // It is nulled after detaching, so a payment call after detach builds and attaches a fresh
        // one.
        if (mPayPresenter != null) {
            mPayPresenter.detach();
            mPayPresenter = null;
        }
    }
}
