/*
 * View and presenter pair for creating a shop from a name, an entry type and a description, with
 * success reported through addShopSuccess.
 */
package com.garleza.store.shop.contract;

import com.garleza.base.contract.ShowLoadView;

/**
 * 创建店铺
 */

public interface StoreSetShopContract {

    interface View extends ShowLoadView {

        void addShopSuccess();
    }

    interface Presenter {

        void addShop(String shopName, int enterType, String shopDesc);
    }
}
