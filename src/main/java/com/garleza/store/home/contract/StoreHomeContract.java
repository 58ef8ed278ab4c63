/*
 * Pairs the store home presenter with its view: the presenter issues two independent requests, one
 * for module data and one for region-specific banners, and the view receives each result on its
 * own, with error display inherited from ShowErrorView.
 */
package com.garleza.store.home.contract;

import com.garleza.base.contract.ShowErrorView;
import com.garleza.store.home.bean.StoreHomeBean;

import java.util.List;

public interface StoreHomeContract {
    interface Presenter {
        /**
         * 获取集采商城首页数据
         */
        void queryGoodsTypeList();

        /**
         * 获取集采商城首页轮播图
         *
         * @param regionId 省市ID
         * @param cityId   城市ID
         */
        void queryMallBanner(String regionId, String cityId);
    }

    interface View extends ShowErrorView {
        /**
         * 显示首页数据
         */
        void initHomeData(StoreHomeBean data);

        /**
         * 显示轮播图
         */
        void initBanner(List<String> data);
    }
}
