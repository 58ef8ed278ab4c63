/*
 * MVP contract for picking an industry: the presenter's queryIndustryList loads the entries and
 * passes them to the view's initIndustryData.
 */
package com.garleza.store.auth.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.store.auth.bean.StoreQueryIndustryListBean;

import java.util.List;

public interface StoreChooseIndustryContract {

    interface Presenter {
        void queryIndustryList();
    }

    interface View extends ShowLoadView {

        /**
         * 初始化行业信息
         * @param data
         */
        void initIndustryData(List<StoreQueryIndustryListBean> data);
    }
}
