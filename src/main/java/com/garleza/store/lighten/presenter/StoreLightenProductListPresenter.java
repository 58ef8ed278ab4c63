/*
 * Loads lighten price options for a goods item into a list view and turns a chosen option into a
 * paid order. The list response fills the rows and, from its first row, the header and footer. A
 * created order opens a pay dialog through a PayPresenter that lives until detach.
 */
package com.garleza.store.lighten.presenter;

import android.app.Activity;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseErrorSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.pay.PayDialog;
import com.garleza.pay.PayPresenter;
import com.garleza.store.StoreApiService;
import com.garleza.store.lighten.contract.StoreLightenProductListContract;
import com.garleza.store.my.bean.StoreLightenListBean;

import java.util.List;
import java.util.Map;

public class StoreLightenProductListPresenter extends BasePresenter<StoreLightenProductListContract.View> implements StoreLightenProductListContract.Presenter {

    private PayPresenter mPayPresenter;

    @Override
    public void queryGoodsLightProductList(String goodsId, int pushType) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("goodsId", goodsId);
        // The server receives the caller's pushType under the key skipType.
        map.put("skipType", pushType);
        addObservable(getApiService(StoreApiService.class)
                        .queryGoodsLightProductList(map),
                new BaseErrorSubsribe<BaseResponse<List<StoreLightenListBean>>, StoreLightenProductListContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<StoreLightenListBean>> baseResponse) {
                        List<StoreLightenListBean> dataList = baseResponse.data;
                        // refresh runs for every response, including an empty or null list, before
                        // the header or the empty state is chosen.
                        mView.refresh(dataList, false);
                        if (dataList != null && !dataList.isEmpty()) {
                            // Only the first row feeds the header and footer; a three-row list
                            // uses row 0.
                            mView.initHeaderAndFooter(dataList.get(0));
                        } else {
                            mView.showEmpty();
                        }

                    }
                }, true);
    }

    @Override
    public void goodsLightCreateOrder(final Activity activity, int pushType, String goodsId, String proProductPriceId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("goodsId", goodsId);
        map.put("proProductPriceId", proProductPriceId);
        map.put("skipType", pushType);
        // Created lazily on the first order and reused afterwards; it shares this presenter's
        // view.
        if (mPayPresenter == null) {
            mPayPresenter = new PayPresenter();
            mPayPresenter.attach(getView());
        }
        addObservable(getApiService(StoreApiService.class)
                        .goodsLightCreateOrder(map),
                new BaseSubsribe<BaseResponse<Map<String, String>>, StoreLightenProductListContract.View>(getView()) {

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>> baseResponse) {
                        showPayDialog(baseResponse,activity);
                    }
                }, true);
    }

    private void showPayDialog(BaseResponse<Map<String, String>> baseResponse,Activity activity){
        Map<String, String> data = baseResponse.data;
        // The response data is read by the keys orderId and paymentTotal, and both are captured
        // for the pay callback below.
        final String orderId = data.get("orderId");
        final String paymentTotal = data.get("paymentTotal");
        mPayPresenter.showPayDialog(activity, new PayDialog.OnChoosePayWayListener() {
            @Override
            public void onChoose(PayDialog payDialog, int checkPosition) {
                // checkPosition is the pay way chosen in the dialog, passed on with the captured
                // order id and total.
                mPayPresenter.payment(payDialog.getActivity(), orderId, paymentTotal, checkPosition);
            }
        }, paymentTotal);
    }

    @Override
    public void detach() {
        // The view is released first, then the PayPresenter, which is nulled so a later order
        // builds a fresh one.
        super.detach();
        if (mPayPresenter != null) {
            mPayPresenter.detach();
            mPayPresenter = null;
        }
    }
}
