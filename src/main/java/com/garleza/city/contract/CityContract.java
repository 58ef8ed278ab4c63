/*
 * Pairs the picker's list view with a presenter that loads provinces, or the cities of one
 * province; the fragment passes its type and show-nation options through as the boolean flags.
 */
package com.garleza.city.contract;

import com.garleza.base.contract.ListDataView;

public interface CityContract {

    interface View extends ListDataView {

    }

    interface Presenter {

        /**
         * 获取省数据
         */
        void getProvince(boolean isShowDefault);

        /**
         * 获取城市列表
         *
         * @param provinceid 省份编号
         */
        void getCity(String provinceid, boolean isAreaType, boolean isShowDefault);


    }
}
