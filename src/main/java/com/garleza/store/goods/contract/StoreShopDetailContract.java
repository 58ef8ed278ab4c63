/*
 * Declares the shop detail screen's contract: the presenter loads one shop by its id and pages
 * through that shop's goods, while the view receives the shop bean and, through its inherited list
 * and loading callbacks, each page of goods.
 */
package com.garleza.store.goods.contract;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.store.goods.bean.StoreShopDetailBean;

public interface StoreShopDetailContract {

    interface Presenter {
        /**
         * 查询商店下所有的商品信息
         *
         * @param page   页码
         * @param shopId 商店id
         */
        void queryShopGoodsListPage(int page, String shopId);

        /**
         * 获取商店信息
         *
         * @param shopId 商店id
         */
        void getShopById(String shopId);
    }

    interface View extends ListDataView, ShowLoadView {

        void initShopDetail(StoreShopDetailBean data);
    }
}
