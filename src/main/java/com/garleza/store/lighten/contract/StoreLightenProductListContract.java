/*
 * Pairs a view and presenter for the lighten product list: the presenter loads options for one
 * goods item and creates orders, while the view shows rows and handles payment.
 */
package com.garleza.store.lighten.contract;

import android.app.Activity;

import com.garleza.base.contract.ListDataView;
import com.garleza.pay.PayContract;
import com.garleza.store.my.bean.StoreLightenListBean;

public interface StoreLightenProductListContract {

    interface View extends ListDataView, PayContract.View {
        void initHeaderAndFooter(StoreLightenListBean headerBean);
    }

    interface Presenter {
        void queryGoodsLightProductList(String goodsId,int pushType);

        void goodsLightCreateOrder(Activity activity, int pushType, String goodsId, String proProductPriceId);
    }
}
