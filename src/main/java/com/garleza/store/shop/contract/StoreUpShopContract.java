/*
 * View and presenter pair that acts on a shop by its id and reports success through upShopSuccess.
 */
package com.garleza.store.shop.contract;

import com.garleza.base.contract.ShowLoadView;

public interface StoreUpShopContract {

    interface View extends ShowLoadView {

        void upShopSuccess();
    }

    interface Presenter {

        void upShop(String shopId);
    }
}
