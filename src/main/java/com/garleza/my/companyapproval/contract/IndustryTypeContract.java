/*
 * Pairs a presenter that loads the industry type list with a view that shows loading state and
 * receives the list through onSuccess.
 */
package com.garleza.my.companyapproval.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.my.companyapproval.bean.IndustryTypeBean;

import java.util.List;

public interface IndustryTypeContract {


    interface View extends ShowLoadView {
        void onSuccess(List<IndustryTypeBean> data);
    }

    interface Presenter {
        void getIndustryType();
    }
}
