/*
 * Pairs a presenter that loads the cities of one province, chosen by province id, with a view that
 * receives that list and shows loading state.
 */
package com.garleza.my.companyapproval.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.my.companyapproval.bean.CityListItemBean;

import java.util.List;

public interface CitySelectContract {


    interface View extends ShowLoadView {
        void getCitySuccess(List<CityListItemBean> data);
    }

    interface Presenter {
        void getCity(String provinceId);
    }
}
