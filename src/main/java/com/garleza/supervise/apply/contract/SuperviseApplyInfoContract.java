/*
 * Contract for the application detail screen. queryBusinessRegulateDetail takes an id, and the
 * view gets the result through initDetails.
 */
package com.garleza.supervise.apply.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.supervise.info.bean.SuperviseBusinessRegulateDetailBean;

public interface SuperviseApplyInfoContract {

    interface View extends ShowLoadView {

        /**
         * 详情数据
         */
        void initDetails(SuperviseBusinessRegulateDetailBean detailBean);
    }

    interface Presenter {

        /**
         * 详情
         */
        void queryBusinessRegulateDetail(String id);
    }
}
