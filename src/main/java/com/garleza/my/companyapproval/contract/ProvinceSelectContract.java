/*
 * Pairs a presenter that loads every province with no parameters with a view that shows loading
 * and receives the province list.
 */
package com.garleza.my.companyapproval.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.my.companyapproval.bean.ProvinceListItemBean;

import java.util.List;

public interface ProvinceSelectContract {

    interface View extends ShowLoadView {
        void getProvinceSuccess(List<ProvinceListItemBean> bean);
    }

    interface Presenter {
        void getProvince();
    }
}
