/*
 * Pairs the view and presenter interfaces for the my-shop screen, which lists published listings
 * and acts on them. Presenter methods start operations such as listing by state, shelving, taking
 * off shelf, deleting, checking free lighting, paying and updating the shop. View methods receive
 * their outcomes. The View also inherits list, payment and loading-dialog behavior from its parent
 * interfaces.
 */
package com.garleza.store.shop.contract;

import android.app.Activity;

import com.garleza.base.contract.BaseLoadDialogView;
import com.garleza.base.contract.ListDataView;
import com.garleza.pay.PayContract;

public interface StoreMyShopContract {

    interface View extends ListDataView, PayContract.View, BaseLoadDialogView {

        void shelvesSuccess();

        void initCurrentGoodsState(int workState);

        void freeLighten(String goodsId, int skipType);

        /**
         * Carries the payment key and type the view needs to start paying; Presenter.payment also
         * takes a payKey.
         */
        void noFreeLighten(String payKey, int payType);

        void showEditDialog(String content, int title, int maxLength, int inputType);

        void changeShopDescSuccess();

        void soldOutSuccess();

        void deleteSuccess();
    }

    interface Presenter {
        void queryMyPublishPageListPage(int state);

        void shelvesGoods(String goodsId, int skipType);

        void queryInfoType(String goodsId, String shopId, int skipType, int infoType);

        void queryGoodsCurrentState(String goodsId, String shopId, int skipType, boolean needJump);

        void queryIsFreeLight(String goodsId, int skipType);

        void payment(Activity activity, String payKey, int payWayCode, String goodsId);

        void updateShop(String shopId, String shopName, String shopDesc);

        void offShelfGoods(String goodsId, int skipType);

        void deleteGoods(String goodsId, int skipType);
    }
}
