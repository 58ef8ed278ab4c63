package com.garleza.store.goods.contract;

import com.garleza.base.contract.BaseRequestPermissionView;
import com.garleza.base.contract.ShowErrorView;
import com.garleza.store.goods.bean.StoreGoodsDetailBean;
import com.garleza.store.goods.bean.StorePublishUserBean;
import com.garleza.store.logistics.bean.StoreLogisticsDetailBean;
import com.garleza.store.logistics.bean.StorePublishInfoDetailBean;
import com.garleza.store.purchase.bean.StorePurchaseDetailBean;

/**
 * Contract for the goods detail page: the presenter loads one item by id and state, and the view
 * is filled through the callbacks below.
 */
public interface StoreGoodsDetailContract {


    interface Presenter {

        /**
         * 获取商品详情
         *
         * @param goodsId 商品id
         * @param goodsState 商品状态
         */
        void getGoodsById(String goodsId,int goodsState);
    }


    /**
     * The page is filled in parts: goods, publisher, logistics, publish info and tender each
     * arrive as their own bean, through separate callbacks.
     */
    interface View extends ShowErrorView, BaseRequestPermissionView {

        void initDetailData(StoreGoodsDetailBean goodsDetailBean);

        void initPublishInfo(StorePublishUserBean data);

        void initTransportInfo(StoreLogisticsDetailBean data);

        void initInfoData(StorePublishInfoDetailBean data);

        void initTenderData(StorePurchaseDetailBean data);
    }
}
